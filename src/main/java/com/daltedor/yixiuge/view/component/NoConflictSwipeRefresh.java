/*
 * Tracks each gesture from its down point and stops intercepting once the move is mostly sideways,
 * so horizontal scrollers inside keep the touch. In every other case the refresh layout's own
 * interception decides.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves sideways drags to its children (banners, pagers, swipe rows)
 * and only takes drags that are mainly vertical.
 */
public class NoConflictSwipeRefresh extends SwipeRefreshLayout {

    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    /**
     * Stays set for the rest of the gesture once a sideways drag is seen; cleared on down, up and
     * cancel.
     */
    private boolean mHorizontalDrag;

    public NoConflictSwipeRefresh(Context context) {
        this(context, null);
    }

    public NoConflictSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mHorizontalDrag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mHorizontalDrag) {
                    // Stays horizontal even if the finger later turns vertical, so the refresh
                    // cannot take the gesture partway through.
                    return false;
                }
                float dx = Math.abs(ev.getX() - mStartX);
                float dy = Math.abs(ev.getY() - mStartY);
                // Needs both: past the touch slop, and more sideways than vertical. With a 16 px
                // slop, dx 20 and dy 10 count as horizontal, but dx 20 and dy 30 do not.
                if (dx > mTouchSlop && dx > dy) {
                    mHorizontalDrag = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mHorizontalDrag = false;
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
