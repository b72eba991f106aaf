/*
 * Uses a ViewDragHelper to drag only the row child sideways, between 0 and minus the button width,
 * while onLayout pins the button child to the right edge. The status field is the row's target
 * position. Layout places the row from it whenever no drag is running, and a release or setStatus
 * moves the row there. That move is either a settle animation carried on by computeScroll or an
 * immediate offset. Children are picked up in onFinishInflate, so touch handling and setStatus do
 * nothing special unless the layout was inflated with at least two children.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A list row that slides sideways to show buttons. Its first child is the button area, kept at
 * the right edge behind the row; its second child is the row itself. Dragging the row left past
 * half the button width opens it, otherwise it springs back closed. Status changes and the start
 * of each open / close animation are reported to the OnSwipeStatusListener.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    private View hiddenView;
    private View itemView;
    /**
     * Taken from the button child's measured width on each layout; it is 0 until then, which
     * leaves the row no room to drag.
     */
    private int hiddenViewWidth;
    private final ViewDragHelper mDragHelper;
    /**
     * Where the row should rest; onLayout reads it whenever no drag is in progress.
     */
    private Status status = Status.Close;
    private boolean smooth = true;
    private OnSwipeStatusListener listener;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDragHelper = ViewDragHelper.create(this, callback);
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        this.listener = listener;
    }

    /**
     * Opens or closes the row, sliding it when smooth is true.
     */
    public void setStatus(Status status, boolean smooth) {
        // Stored first, so a later layout keeps the row in place and a call made before inflation
        // still applies once laid out. Unlike a release, this does not call onStatusChanged.
        this.status = status;
        this.smooth = smooth;
        if (itemView == null) {
            return;
        }
        if (status == Status.Open) {
            open(smooth);
        } else {
            close(smooth);
        }
    }

    private void open(boolean smooth) {
        if (listener != null) {
            listener.onStartOpenAnimation();
        }
        moveItemTo(-hiddenViewWidth, smooth);
    }

    private void close(boolean smooth) {
        if (listener != null) {
            listener.onStartCloseAnimation();
        }
        moveItemTo(0, smooth);
    }

    private void moveItemTo(int left, boolean smooth) {
        // smoothSlideViewTo returns false when the row is already at the target, and the direct
        // offset path below runs instead. A true result starts a settle that computeScroll
        // continues on each frame.
        if (smooth && mDragHelper.smoothSlideViewTo(itemView, left, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            // Moves by the difference: a row at -40 going to -200 shifts by -160.
            itemView.offsetLeftAndRight(left - itemView.getLeft());
            requestLayout();
        }
    }

    private void changeStatus(Status newStatus) {
        status = newStatus;
        if (listener != null) {
            listener.onStatusChanged(newStatus);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // With fewer than two children both stay null, and the layout behaves as a plain
        // FrameLayout.
        if (getChildCount() >= 2) {
            hiddenView = getChildAt(0);
            itemView = getChildAt(1);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (hiddenView == null || itemView == null) {
            return;
        }
        hiddenViewWidth = hiddenView.getMeasuredWidth();
        // The button area sits at the right edge behind the row.
        int width = getMeasuredWidth() - getPaddingRight();
        hiddenView.layout(width - hiddenViewWidth, hiddenView.getTop(), width, hiddenView.getBottom());
        // A running drag or settle owns the row's position, so the row is only placed while the
        // helper is idle.
        int itemLeft = status == Status.Open ? -hiddenViewWidth : 0;
        if (mDragHelper.getViewDragState() == ViewDragHelper.STATE_IDLE) {
            itemView.layout(itemLeft, itemView.getTop(), itemLeft + itemView.getMeasuredWidth(), itemView.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (itemView == null) {
            return super.onInterceptTouchEvent(ev);
        }
        // The helper intercepts once it detects a drag on the row.
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (itemView == null) {
            return super.onTouchEvent(event);
        }
        mDragHelper.processTouchEvent(event);
        // Returning true keeps the rest of the gesture coming here so the helper can track it.
        return true;
    }

    @Override
    public void computeScroll() {
        // Keeps posting frames until the settle animation reaches its target.
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final ViewDragHelper.Callback callback = new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the row moves; the button area stays fixed.
            return child == itemView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            // A nonzero range lets the helper treat sideways movement of the row as a drag.
            return hiddenViewWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps the row between fully closed at 0 and fully open at minus the button width,
            // for example 0 to -200 for a 200 px button area.
            if (left > 0) {
                return 0;
            }
            if (left < -hiddenViewWidth) {
                return -hiddenViewWidth;
            }
            return left;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            // A row being dragged keeps the list from scrolling.
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            // Uses integer half width: with 200 px buttons the row opens when released left of
            // -100, so -120 opens and -80 closes. Fling speed is not used.
            if (releasedChild.getLeft() < -hiddenViewWidth / 2) {
                open(true);
                // The listener hears of a status change only when the resting state actually
                // flips.
                if (status != Status.Open) {
                    changeStatus(Status.Open);
                }
            } else {
                close(true);
                if (status != Status.Close) {
                    changeStatus(Status.Close);
                }
            }
        }
    };

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }
}
