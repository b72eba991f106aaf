/*
 * Draws section labels over a 24 dp strip at the list's right edge, after the list itself, sharing
 * the padded height evenly among the sections. A down touch in that strip is intercepted and
 * starts indexing. Later moves keep jumping until up or cancel, even if the finger leaves the
 * strip. Nothing of this happens unless setFastScrollEnabled(true) was called and the adapter
 * returns a non-empty sections array.
 */
package com.daltedor.yixiuge.view.component.indexableListView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;

/**
 * A ListView with an index bar down its right edge once fast scrolling is enabled. The bar lists
 * the sections of an adapter that is a SectionIndexer (for example the initial letters of a city
 * list); touching or dragging over a section jumps the list to that section's first row.
 */
public class IndexableListView extends ListView {

    private boolean mIsFastScrollEnabled;
    private final Paint mIndexPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Strip width in pixels, measured in from the right edge; used both for drawing and for hit
     * testing.
     */
    private final float mBarWidth;
    /**
     * True from a down in the strip until the gesture ends, so moves outside the strip still
     * index.
     */
    private boolean mIsIndexing = false;

    public IndexableListView(Context context) {
        this(context, null);
    }

    public IndexableListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public IndexableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBarWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        mIndexPaint.setColor(0xFF666666);
        mIndexPaint.setTextAlign(Paint.Align.CENTER);
        mIndexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
    }

    @Override
    public void setFastScrollEnabled(boolean enabled) {
        mIsFastScrollEnabled = enabled;
        // Records the flag without calling the ListView version, so the platform's own fast
        // scroller stays off; the redraw shows or hides the labels.
        invalidate();
    }

    private Object[] getSections() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof SectionIndexer) {
            return ((SectionIndexer) adapter).getSections();
        }
        // Any adapter that is not a SectionIndexer gives null, which turns the bar off.
        return null;
    }

    @Override
    public void draw(Canvas canvas) {
        // Labels are drawn after super so they stay on top of the rows.
        super.draw(canvas);
        Object[] sections = getSections();
        if (!mIsFastScrollEnabled || sections == null || sections.length == 0) {
            return;
        }
        // Example: 520 px of padded height and 26 sections give 20 px per label.
        float sectionHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
        float x = getWidth() - mBarWidth / 2;
        for (int i = 0; i < sections.length; i++) {
            // Centres each label in its slot: ascent is negative, so half of the slot minus ascent
            // plus descent puts the text's middle at the slot's middle.
            float y = getPaddingTop() + sectionHeight * i + (sectionHeight - mIndexPaint.ascent() - mIndexPaint.descent()) / 2;
            canvas.drawText(String.valueOf(sections[i]), x, y, mIndexPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking the down here keeps it from the rows, so onTouchEvent below receives the whole
        // gesture.
        if (isInIndexBar(ev) && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (isInIndexBar(ev)) {
                    mIsIndexing = true;
                    jumpToSection(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mIsIndexing) {
                    jumpToSection(ev.getY());
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsIndexing) {
                    mIsIndexing = false;
                    return true;
                }
                break;
        }
        // Touches outside an indexing gesture scroll and select rows as usual.
        return super.onTouchEvent(ev);
    }

    private boolean isInIndexBar(MotionEvent ev) {
        Object[] sections = getSections();
        return mIsFastScrollEnabled && sections != null && sections.length > 0 && ev.getX() >= getWidth() - mBarWidth;
    }

    private void jumpToSection(float y) {
        Object[] sections = getSections();
        if (sections == null || sections.length == 0) {
            return;
        }
        float sectionHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) sections.length;
        // Example: with 20 px slots and no top padding, y 65 gives section 3; touches above or
        // below the bar are clamped to the first or last section.
        int section = (int) ((y - getPaddingTop()) / sectionHeight);
        section = Math.max(0, Math.min(sections.length - 1, section));
        // getSections gave a non-empty array only for a SectionIndexer adapter, so the cast holds
        // here.
        int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
        setSelection(position);
    }
}
