/*
 * Keeps the last BAR_COUNT volumes in mVolumes, shifted one place left by each receive. Writes and
 * drawing both lock on that array, and receive requests a redraw with postInvalidate, so it works
 * from any thread. onDraw spreads the bars evenly across the padded width, centres them vertically
 * and scales their height to the volume.
 */
package com.daltedor.yixiuge.view.component.recorder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of bars showing the recent microphone volume: each received volume becomes a new bar at
 * the end and the oldest bar drops off. Volumes may arrive from any thread.
 */
public class VisualizerView extends View {

    private static final int BAR_COUNT = 12;
    private static final int MAX_VOLUME = 90;

    private final int[] mVolumes = new int[BAR_COUNT];
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VisualizerView(Context context) {
        this(context, null);
    }

    public VisualizerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VisualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(0xFFFF8A00);
    }

    public void receive(int volume) {
        synchronized (mVolumes) {
            System.arraycopy(mVolumes, 1, mVolumes, 0, BAR_COUNT - 1);
            // Clamped to 0..90: -5 stores 0, and 120 stores 90.
            mVolumes[BAR_COUNT - 1] = Math.max(0, Math.min(volume, MAX_VOLUME));
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        // Each bar fills 60% of its slot, centred; e.g. 240 px wide gives slots of 20, bars of 12
        // and 4 px on each side.
        float slot = width / BAR_COUNT;
        float barWidth = slot * 0.6f;
        float centerY = getPaddingTop() + height / 2;
        synchronized (mVolumes) {
            for (int i = 0; i < BAR_COUNT; i++) {
                // A bar is never shorter than it is wide, so a silent bar shows as a square; e.g.
                // height 90 and volume 45 give 45.
                float barHeight = Math.max(height * mVolumes[i] / MAX_VOLUME, barWidth);
                float left = getPaddingLeft() + slot * i + (slot - barWidth) / 2;
                canvas.drawRect(left, centerY - barHeight / 2, left + barWidth, centerY + barHeight / 2, mPaint);
            }
        }
    }
}
