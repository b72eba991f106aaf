/*
 * Keeps zoom and pan in one Matrix that onDraw applies to the canvas before Fresco draws. Pinch,
 * drag and double tap each change the matrix, then checkBounds shifts it so the picture fills or
 * centres in the view, and a redraw follows. getDisplayRect maps the fitted picture rectangle
 * through the matrix. It serves both checkBounds and the parent-drag decision in onTouchEvent.
 * Until update gives the picture size, the padded view area is used as the picture's area.
 */
package com.daltedor.yixiuge.view.component.photodraweeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A Fresco picture that can be zoomed: pinch to scale between 1x and 3x, double tap to switch
 * between 1x and 2x, drag to move a zoomed picture. The picture is fitted into the view; update()
 * gives the real picture size once it is known. While a zoomed picture can still move sideways the
 * drag is kept from the parent pager.
 */
public class PhotoDraweeView extends SimpleDraweeView {

    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    private final Matrix mMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * -1 until update; any non-positive size makes getDisplayRect use the whole padded view.
     */
    private int mImageWidth = -1;
    private int mImageHeight = -1;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PhotoDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        if (hierarchy != null) {
            hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
        }
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the factor so the result lands exactly on the limit: at 2.5x, a factor of
                // 1.5 would give 3.75x, so it becomes 1.2 and the zoom stops at 3x.
                float scale = getScale();
                float factor = detector.getScaleFactor();
                if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                } else if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                }
                // Scaling around the focus point keeps the spot between the fingers still.
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                checkBounds();
                invalidate();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Moves the picture only when zoomed and not during a pinch; at 1x a drag changes
                // nothing here.
                if (getScale() > MIN_SCALE && !mScaleDetector.isInProgress()) {
                    // The distances are previous minus current position, hence the negation.
                    mMatrix.postTranslate(-distanceX, -distanceY);
                    checkBounds();
                    invalidate();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2x goes to 2x, otherwise back to 1x; e.g. from 3x the factor is 1/3.
                float target = getScale() < MID_SCALE ? MID_SCALE : MIN_SCALE;
                float factor = target / getScale();
                mMatrix.postScale(factor, factor, e.getX(), e.getY());
                // Scaling around the tap point can leave gaps at the edges, which this closes.
                checkBounds();
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    /**
     * Takes the real size of the loaded picture and shows it unzoomed.
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        mImageWidth = imageInfoWidth;
        mImageHeight = imageInfoHeight;
        mMatrix.reset();
        invalidate();
    }

    /**
     * Reads the horizontal scale; the matrix only gets uniform scales and translations, so this is
     * also the vertical scale.
     */
    private float getScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** The picture's area on screen, under the current zoom. */
    private RectF getDisplayRect() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = viewWidth;
        float height = viewHeight;
        if (mImageWidth > 0 && mImageHeight > 0 && viewWidth > 0 && viewHeight > 0) {
            // Fit-centre size, matching FIT_CENTER set in init: a 2000x1000 picture in a 1000x1000
            // area uses fit 0.5, giving 1000x500 centred vertically.
            float fit = Math.min(viewWidth / mImageWidth, viewHeight / mImageHeight);
            width = mImageWidth * fit;
            height = mImageHeight * fit;
        }
        float left = getPaddingLeft() + (viewWidth - width) / 2;
        float top = getPaddingTop() + (viewHeight - height) / 2;
        mRect.set(left, top, left + width, top + height);
        // mRect is reused, so the returned rectangle is overwritten by the next call.
        mMatrix.mapRect(mRect);
        return mRect;
    }

    /** Keeps the picture covering the view where it is larger, and centred where it is smaller. */
    private void checkBounds() {
        RectF rect = getDisplayRect();
        float dx = 0;
        float dy = 0;
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // A side no larger than the view is centred; a larger side is moved only when a gap opens
        // at one edge. Example: in a view 1000 wide, a picture 800 wide at left 50 gives dx 50,
        // moving it to left 100.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        mMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewParent parent = getParent();
        if (parent != null) {
            // A zoomed picture keeps the drag unless it already shows its left or right edge.
            RectF rect = getDisplayRect();
            // The half-pixel margin absorbs float rounding, so a picture resting on its edge still
            // lets the pager take the drag.
            boolean canMove = getScale() > MIN_SCALE && rect.left < -0.5f && rect.right > getWidth() + 0.5f;
            // Two or more fingers always keep the gesture here, the same rule MultiTouchViewPager
            // follows.
            parent.requestDisallowInterceptTouchEvent(canMove || event.getPointerCount() > 1);
        }
        boolean handled = mScaleDetector.onTouchEvent(event);
        // Both detectors see every event: the gesture detector is called first in the expression,
        // so the OR never skips it.
        handled = mGestureDetector.onTouchEvent(event) || handled;
        return handled || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        // The matrix is applied to the canvas only, so the view's own size is unchanged; save and
        // restore keep it from affecting later drawing.
        canvas.concat(mMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
