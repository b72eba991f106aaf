package com.daltedor.yixiuge;

/**
 * Build constants. Written by hand: no build step generates this class here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
