/*
 * Screen width and px-to-dp conversion read from the display metrics.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;

/**
 * 屏幕尺寸与单位转换
 */
public class DensityUtil {

    /**
     * 屏幕宽度(像素)
     */
    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * px转dp
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest, e.g. 50 px at density 3.0 gives 16.67 +
        // 0.5, cast to 17.
        return (int) (pxValue / scale + 0.5f);
    }
}
