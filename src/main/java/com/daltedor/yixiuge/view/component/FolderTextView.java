/*
 * Decides the fold in onMeasure, once the content width is known. applyFold then builds the shown
 * text from the full text with a coloured label. setText tells outside texts from its own inner
 * updates by the mInnerSet flag. onTouchEvent tests taps against the label's character range and
 * toggles mIsUnfold. Resetting mLaidOutWidth to -1 is the one way to force a new fold at the next
 * measure.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A text that folds when it runs past a few lines: it then shows the first lines ending in
 * "...全文", and a tap on "全文" unfolds the whole text followed by "收起", which folds it again.
 * Touches elsewhere are not taken, so the row holding the text still gets its clicks.
 */
public class FolderTextView extends TextView {

    private static final String ELLIPSIS = "...";
    private static final int LINK_COLOR = 0xFF507DAF;

    private int mFoldLine = 5;
    private String mUnfoldText = "全文";
    private String mFoldText = "收起";

    /**
     * The text last set from outside. The displayed text may be a cut copy with a label appended.
     */
    private CharSequence mFullText;
    private boolean mIsUnfold;
    /**
     * True only while applyFold sets the displayed text, so that setText does not take it as a new
     * full text.
     */
    private boolean mInnerSet;
    /**
     * Content width used for the last fold. -1 forces a refold at the next measure.
     */
    private int mLaidOutWidth = -1;
    /**
     * Character range of the tappable label in the displayed text. -1 means no label is shown and
     * taps pass through.
     */
    private int mLinkStart = -1;
    private int mLinkEnd = -1;

    public FolderTextView(Context context) {
        super(context);
    }

    public FolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FolderTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the number of lines shown while folded and the two labels.
     */
    protected void setFoldStyle(int foldLine, String unfoldText, String foldText) {
        mFoldLine = foldLine;
        mUnfoldText = unfoldText;
        mFoldText = foldText;
        mLaidOutWidth = -1;
        requestLayout();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInnerSet) {
            // A new text from outside starts folded and is laid out again.
            mFullText = text;
            mIsUnfold = false;
            mLaidOutWidth = -1;
            mLinkStart = -1;
            mLinkEnd = -1;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        // Refolds only when the width changes or a refold was requested, so repeated measure
        // passes do not rebuild the text. Empty text is never folded.
        if (width > 0 && width != mLaidOutWidth && mFullText != null && mFullText.length() > 0) {
            mLaidOutWidth = width;
            applyFold(width);
            // Measures again because the displayed text, and so the height, has just changed.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void applyFold(int width) {
        Layout full = makeLayout(mFullText, width);
        CharSequence shown;
        // Text that fits in the fold lines is shown unchanged, with no label.
        if (full.getLineCount() <= mFoldLine) {
            shown = mFullText;
            mLinkStart = -1;
            mLinkEnd = -1;
        } else if (mIsUnfold) {
            SpannableStringBuilder builder = new SpannableStringBuilder(mFullText);
            builder.append(' ');
            mLinkStart = builder.length();
            builder.append(mFoldText);
            mLinkEnd = builder.length();
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), mLinkStart, mLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
        } else {
            // Offset just past the last folded line. For example, with a fold of 5 lines it is the
            // end of line index 4.
            int end = full.getLineEnd(mFoldLine - 1);
            SpannableStringBuilder builder;
            // Characters are dropped from the end until the tail fits in the folded lines.
            while (true) {
                builder = new SpannableStringBuilder(mFullText.subSequence(0, end));
                // Trailing newlines are stripped so the ellipsis and label follow the last visible
                // characters instead of starting a new line.
                while (builder.length() > 0 && (builder.charAt(builder.length() - 1) == '\n')) {
                    builder.delete(builder.length() - 1, builder.length());
                }
                builder.append(ELLIPSIS);
                mLinkStart = builder.length();
                builder.append(mUnfoldText);
                mLinkEnd = builder.length();
                // Each pass lays the text out again. end == 0 stops the loop when even an empty
                // prefix plus the label overflows.
                if (end == 0 || makeLayout(builder, width).getLineCount() <= mFoldLine) {
                    break;
                }
                end--;
            }
            builder.setSpan(new ForegroundColorSpan(LINK_COLOR), mLinkStart, mLinkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            shown = builder;
        }
        mInnerSet = true;
        setText(shown);
        mInnerSet = false;
    }

    private Layout makeLayout(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mLinkStart >= 0 && getLayout() != null) {
            // Converts the touch point to layout coordinates by removing padding and adding
            // scroll.
            int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
            int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            // The range test is inclusive. Requiring x to lie within the line's right edge ignores
            // taps past the end of the line, which would otherwise map to the last offset.
            if (offset >= mLinkStart && offset <= mLinkEnd && x <= layout.getLineRight(line)) {
                // Every event inside the label is consumed, including ACTION_DOWN, so that
                // ACTION_UP is delivered. Only ACTION_UP toggles the fold.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mIsUnfold = !mIsUnfold;
                    mLaidOutWidth = -1;
                    requestLayout();
                }
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
