package com.daltedor.yixiuge.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * Screenshots of the current screen, taken by drawing the window's decor view into a bitmap.
 */
public class CutScreenView {

    /**
     * The screen without the status bar at its top.
     */
    public static Bitmap screenCaptureWithoutStatusBar(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        Rect frame = new Rect();
        decorView.getWindowVisibleDisplayFrame(frame);
        int statusBarHeight = Math.max(frame.top, 0);
        Bitmap full = capture(decorView);
        if (statusBarHeight == 0 || statusBarHeight >= full.getHeight()) {
            return full;
        }
        Bitmap bitmap = Bitmap.createBitmap(full, 0, statusBarHeight, full.getWidth(), full.getHeight() - statusBarHeight);
        full.recycle();
        return bitmap;
    }

    /**
     * The whole window, for screens that have already hidden the status bar (full screen).
     */
    public static Bitmap screenCaptureWithoutStatusBared(Activity activity) {
        return capture(activity.getWindow().getDecorView());
    }

    private static Bitmap capture(View view) {
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
