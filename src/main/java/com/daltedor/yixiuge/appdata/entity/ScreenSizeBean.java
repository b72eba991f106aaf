package com.daltedor.yixiuge.appdata.entity;

/**
 * 手机屏幕尺寸(像素), measured once by AppApplication and kept by SharePreferenceManager.
 * A screenDensityDpi of 0 means not measured yet.
 */
public class ScreenSizeBean {
    public int screenWidth;
    public int screenHeight;
    public int screenDensityDpi;
}
