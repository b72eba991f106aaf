// Replacement for SmartRefreshLayout 1.0.x (not served by Maven), written from this app's callers: pull down to refresh, pull up at the end to load more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * Holds one scrolling child and a ClassicsHeader (the one given in the layout file, or a new
 * one). Dragging down while the child is at its top slides both down; let go past the header's
 * height and onRefresh is called, with the header kept in view until finishRefresh(). Dragging up
 * while the child is at its end does the same at the bottom with onLoadmore and finishLoadmore().
 * autoRefresh() / autoLoadmore() do the same as a pull.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private ClassicsHeader header;
    private TextView footer;
    private final int headerHeight;
    private final int footerHeight;
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private int state = IDLE;
    private float downY;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
        setUp();
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        headerHeight = (int) (60 * dp);
        footerHeight = (int) (50 * dp);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setUp();
    }

    /** Takes the header from the children or makes one, and adds the footer. */
    private void setUp() {
        if (header != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ClassicsHeader) {
                header = (ClassicsHeader) getChildAt(i);
                header.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
                break;
            }
        }
        if (header == null) {
            header = new ClassicsHeader(getContext());
            addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        }
        footer = new TextView(getContext());
        footer.setGravity(Gravity.CENTER);
        footer.setTextColor(Color.parseColor("#666666"));
        footer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        setOffset(0);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        refreshListener = listener;
        loadmoreListener = listener;
    }

    public ClassicsHeader getRefreshHeader() {
        setUp();
        return header;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public boolean autoRefresh() {
        setUp();
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        state = REFRESHING;
        header.onRefreshing();
        setOffset(headerHeight);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        return true;
    }

    public boolean autoLoadmore() {
        setUp();
        if (state == REFRESHING || state == LOADING) {
            return false;
        }
        state = LOADING;
        footer.setText("正在加载...");
        setOffset(-footerHeight);
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
        return true;
    }

    @Override
    public void finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            header.onRefreshFinished();
            setOffset(0);
        }
    }

    @Override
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
        setUp();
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
        setUp();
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
                    header.onPulling(offset >= headerHeight);
                } else if (state == PULLING_UP) {
                    setOffset(Math.min(0, dy));
                    footer.setText(-offset >= footerHeight ? "释放立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (state == PULLING_DOWN) {
                    state = IDLE;
                    if (released && offset >= headerHeight) {
                        autoRefresh();
                    } else {
                        setOffset(0);
                    }
                } else if (state == PULLING_UP) {
                    state = IDLE;
                    if (released && -offset >= footerHeight) {
                        autoLoadmore();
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
