// Replacement for bm's PhotoView (not served by Maven), written from this app's callers: an ImageView whose enable() turns on pinch / double-tap zoom and panning.
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Until enable() is called it is a plain ImageView. Once enabled, the picture is fitted to the
 * view and can be zoomed (pinch, or double tap between 1x and 2.5x) up to 3x and dragged within
 * its edges.
 */
public class PhotoView extends ImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private boolean enabled;
    private final Matrix base = new Matrix();
    private final Matrix user = new Matrix();
    private final Matrix draw = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void enable() {
        if (enabled) {
            return;
        }
        enabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = currentScale();
                float factor = detector.getScaleFactor();
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                user.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (currentScale() > 1.01f) {
                    user.reset();
                } else {
                    // The zoom to 2.5x happens in one step here, while the library's PhotoView
                    // animates its double-tap zoom.
                    user.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                apply();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                // Panning stops as soon as the finger lifts, with no fling afterwards, unlike the
                // library's PhotoView.
                user.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        setScaleType(ScaleType.MATRIX);
        resetMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (enabled) {
            resetMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (enabled) {
            resetMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabled) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed in, the drag belongs to the picture, not to a pager around it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(currentScale() > 1.01f || event.getPointerCount() > 1);
        }
        return true;
    }

    private float currentScale() {
        float[] v = new float[9];
        user.getValues(v);
        return v[Matrix.MSCALE_X];
    }

    /** Fits the picture inside the view, centred, and drops any zoom. */
    private void resetMatrix() {
        user.reset();
        base.reset();
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            base.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    /** Keeps the picture's edges from moving inside the view, then shows the result. */
    private void apply() {
        Drawable d = getDrawable();
        if (d != null) {
            draw.set(base);
            draw.postConcat(user);
            RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(r);
            int vw = getWidth() - getPaddingLeft() - getPaddingRight();
            int vh = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            if (r.width() <= vw) {
                dx = (vw - r.width()) / 2 - r.left;
            } else if (r.left > 0) {
                dx = -r.left;
            } else if (r.right < vw) {
                dx = vw - r.right;
            }
            if (r.height() <= vh) {
                dy = (vh - r.height()) / 2 - r.top;
            } else if (r.top > 0) {
                dy = -r.top;
            } else if (r.bottom < vh) {
                dy = vh - r.bottom;
            }
            user.postTranslate(dx, dy);
        }
        draw.set(base);
        draw.postConcat(user);
        setImageMatrix(draw);
    }
}
