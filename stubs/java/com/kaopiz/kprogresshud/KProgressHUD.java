// Replacement for KProgressHUD (not served by Maven), written from this app's callers: a modal spinner dialog with an optional label over a dimmed screen.
package com.kaopiz.kprogresshud;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class KProgressHUD {

    /**
     * Only the indeterminate spinner exists here, while the library also has determinate styles
     * (pie, annulus and bar) that show a progress value.
     */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Context context;
    private Style style = Style.SPIN_INDETERMINATE;
    private boolean cancellable;
    private int animationSpeed = 1;
    private float dimAmount;
    private String detailsLabel;
    private Dialog dialog;

    private KProgressHUD(Context context) {
        this.context = context;
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        this.style = style;
        return this;
    }

    /** Whether the back key closes the HUD. */
    public KProgressHUD setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** Spinner speed: 1 turn per second times this value. */
    public KProgressHUD setAnimationSpeed(int speed) {
        this.animationSpeed = speed;
        return this;
    }

    /** How far the screen behind is darkened, 0 (not) to 1 (black). */
    public KProgressHUD setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Text shown under the spinner. */
    public KProgressHUD setDetailsLabel(String detailsLabel) {
        this.detailsLabel = detailsLabel;
        return this;
    }

    public KProgressHUD show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        float dp = context.getResources().getDisplayMetrics().density;
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int pad = (int) (20 * dp);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#B0000000"));
        bg.setCornerRadius(10 * dp);
        box.setBackground(bg);
        box.addView(new SpinView(context, animationSpeed), new LinearLayout.LayoutParams((int) (40 * dp), (int) (40 * dp)));
        if (detailsLabel != null) {
            TextView label = new TextView(context);
            label.setText(detailsLabel);
            label.setTextColor(Color.WHITE);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = (int) (10 * dp);
            box.addView(label, lp);
        }
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.setCancelable(cancellable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        window.setGravity(Gravity.CENTER);
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A white arc that turns while it is on screen. */
    private static class SpinView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final ValueAnimator animator;
        private float angle;

        SpinView(Context context, int speed) {
            super(context);
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(1000L / Math.max(1, speed));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (Float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            animator.start();
        }

        @Override
        protected void onDetachedFromWindow() {
            animator.cancel();
            super.onDetachedFromWindow();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float inset = paint.getStrokeWidth();
            oval.set(inset, inset, getWidth() - inset, getHeight() - inset);
            canvas.drawArc(oval, angle, 270f, false, paint);
        }
    }
}
