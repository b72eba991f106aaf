/*
 * Builds in code a centred row holding a small spinner and a text. setLoadState is the only place
 * that changes mState, and it sets the spinner's visibility and the text for that state together.
 * A tap anywhere on the row is forwarded to OnClickLoadListener.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row of a paged RecyclerView. It shows its load state (more to load, loading, no
 * more) and reports a tap through OnClickLoadListener.
 */
public class LoadMoreFootView extends LinearLayout {

    /**
     * LOAD_MORE is the starting state and also the case the switch takes by default.
     */
    public enum State {
        LOAD_MORE, LOADING, LOAD_NOT_MORE
    }

    private final ProgressBar mProgressBar;
    private final TextView mTextView;
    private State mState = State.LOAD_MORE;
    private OnClickLoadListener mOnClickLoadListener;

    public LoadMoreFootView(Context context) {
        // Delegates with null attributes so that all the setup lives in one constructor.
        this(context, null);
    }

    public LoadMoreFootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp converted to pixels for this screen's density. The text's left margin is half of
        // it.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTextView = new TextView(context);
        mTextView.setTextColor(0xFF999999);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.leftMargin = padding / 2;
        addView(mTextView, textParams);
        // The tap is forwarded in every state, including LOADING and LOAD_NOT_MORE, so the
        // listener must check getLoadState itself.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickLoadListener != null) {
                    mOnClickLoadListener.onClickLoad();
                }
            }
        });
        // Shows the idle text with the spinner hidden from the moment the view is created.
        setLoadState(State.LOAD_MORE);
    }

    public State getLoadState() {
        return mState;
    }

    public void setLoadState(State state) {
        mState = state;
        switch (state) {
            case LOADING:
                // The spinner is visible only in LOADING. The other two states hide it with GONE,
                // so the text is centred alone.
                mProgressBar.setVisibility(VISIBLE);
                mTextView.setText("正在加载...");
                break;
            case LOAD_NOT_MORE:
                mProgressBar.setVisibility(GONE);
                mTextView.setText("没有更多了");
                break;
            default:
                mProgressBar.setVisibility(GONE);
                mTextView.setText("点击加载更多");
                break;
        }
    }

    /**
     * A hidden footer takes no room.
     */
    public void setHidden(boolean hidden) {
        setVisibility(hidden ? GONE : VISIBLE);
    }

    public void setOnClickLoadListener(OnClickLoadListener onClickLoadListener) {
        this.mOnClickLoadListener = onClickLoadListener;
    }

    public interface OnClickLoadListener {
        void onClickLoad();
    }
}
