package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A GridView that measures all of its rows, for use inside a list row or a scrolling parent. A
 * touch that lands outside every cell is offered to the OnTouchInvalidPositionListener first.
 */
public class MessureGridView extends GridView {

    private OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public MessureGridView(Context context) {
        super(context);
    }

    public MessureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessureGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnTouchInvalidPositionListener(OnTouchInvalidPositionListener listener) {
        this.mTouchInvalidPosListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mTouchInvalidPosListener != null) {
            int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
            if (motionPosition == INVALID_POSITION) {
                // The listener decides whether the grid keeps the touch or lets it pass on.
                return mTouchInvalidPosListener.onTouchInvalidPosition(event.getActionMasked());
            }
        }
        return super.onTouchEvent(event);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * @param motionEvent the masked action of the touch
         * @return whether the grid consumes the touch
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
