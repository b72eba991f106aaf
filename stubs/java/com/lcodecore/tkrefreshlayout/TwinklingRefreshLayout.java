// Replacement for TwinklingRefreshLayout (not served by Maven), written from this app's callers: pull down to refresh, pull up at the end to load more.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Holds one scrolling child. Dragging down while the child is at its top moves it down and shows a
 * header; let go past the header's height and onRefresh is called, with the header kept in view
 * until finishRefreshing(). Dragging up while the child is at its end does the same at the bottom
 * with onLoadMore and finishLoadmore(). startRefresh() / startLoadMore() do the same as a pull.
 */
public class TwinklingRefreshLayout extends FrameLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final TextView header;
    private final TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    /**
     * Only onRefresh and onLoadMore are ever called on this listener, while the library's adapter
     * is also told about pulling progress, releases, finished refreshes and loads, and cancels.
     */
    private RefreshListenerAdapter listener;
    private int state = IDLE;
    private float downY;
    private float offset;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float dp = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * dp);
        footerHeight = (int) (50 * dp);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = indicator(context);
        footer = indicator(context);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        setOffset(0);
    }

    private static TextView indicator(Context context) {
        TextView v = new TextView(context);
        v.setGravity(Gravity.CENTER);
        v.setTextColor(Color.parseColor("#999999"));
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return v;
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
    }

    public void startRefresh() {
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        state = REFRESHING;
        header.setText("正在刷新...");
        setOffset(headerHeight);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void startLoadMore() {
        if (state == REFRESHING || state == LOADING) {
            return;
        }
        state = LOADING;
        footer.setText("正在加载...");
        setOffset(-footerHeight);
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishRefreshing() {
        if (state == REFRESHING) {
            state = IDLE;
            setOffset(0);
        }
    }

    public void finishLoadmore() {
        if (state == LOADING) {
            state = IDLE;
            setOffset(0);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScroll(int direction) {
        View content = content();
        return content != null && content.canScrollVertically(direction);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        View content = content();
        if (content != null) {
            content.setTranslationY(offset);
        }
        header.setTranslationY(offset - headerHeight);
        footer.setTranslationY(footerHeight + offset);
        header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
    }

    /** Starts a pull when a drag from downY has gone past the touch slop in a free direction. */
    private boolean beginPull(float y) {
        float dy = y - downY;
        if (dy > touchSlop && !contentCanScroll(-1)) {
            state = PULLING_DOWN;
        } else if (dy < -touchSlop && !contentCanScroll(1)) {
            state = PULLING_UP;
        } else {
            return false;
        }
        downY = y;
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return state == IDLE && beginPull(ev.getY());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    beginPull(ev.getY());
                }
                float dy = (ev.getY() - downY) / 2;
                if (state == PULLING_DOWN) {
                    setOffset(Math.max(0, dy));
                    header.setText(offset >= headerHeight ? "释放刷新" : "下拉刷新");
                } else if (state == PULLING_UP) {
                    setOffset(Math.min(0, dy));
                    footer.setText(-offset >= footerHeight ? "释放加载更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULLING_DOWN) {
                    state = IDLE;
                    if (released && offset >= headerHeight) {
                        startRefresh();
                    } else {
                        setOffset(0);
                    }
                } else if (state == PULLING_UP) {
                    state = IDLE;
                    if (released && -offset >= footerHeight) {
                        startLoadMore();
                    } else {
                        setOffset(0);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
