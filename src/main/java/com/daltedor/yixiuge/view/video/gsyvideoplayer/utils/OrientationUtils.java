package com.daltedor.yixiuge.view.video.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.daltedor.yixiuge.view.video.gsyvideoplayer.GSYVideoPlayer;

/**
 * Turns the video page between portrait and landscape. While enabled it follows the device: held
 * sideways the page turns to landscape, held upright back to portrait (not while the player's
 * fullscreen window is locked to landscape or set not to rotate). resolveByClick turns the page
 * by hand; the device then has to reach that orientation before the sensor takes over again.
 */
public class OrientationUtils {

    private final Activity activity;
    private final GSYVideoPlayer gsyVideoPlayer;
    private OrientationEventListener orientationEventListener;
    private boolean mEnable = true;
    /** 0 portrait, 1 landscape, 2 reverse landscape. */
    private int mIsLand = 0;
    /** Set by a turn by hand until the device's orientation matches it. */
    private boolean mClick = false;

    public OrientationUtils(Activity activity, GSYVideoPlayer gsyVideoPlayer) {
        this.activity = activity;
        this.gsyVideoPlayer = gsyVideoPlayer;
        init();
    }

    private void init() {
        orientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int rotation) {
                if (!mEnable || rotation == ORIENTATION_UNKNOWN) {
                    return;
                }
                boolean fullscreen = gsyVideoPlayer.isIfCurrentIsFullscreen();
                if (fullscreen && !gsyVideoPlayer.isRotateViewAuto()) {
                    return;
                }
                if (rotation <= 30 || rotation >= 330) {
                    if (mClick) {
                        if (mIsLand == 0) {
                            mClick = false;
                        }
                        return;
                    }
                    if (mIsLand > 0 && !(fullscreen && gsyVideoPlayer.isLockLand())) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        mIsLand = 0;
                    }
                } else if (rotation >= 240 && rotation <= 300) {
                    if (mClick) {
                        if (mIsLand > 0) {
                            mClick = false;
                        }
                        return;
                    }
                    if (mIsLand != 1) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        mIsLand = 1;
                    }
                } else if (rotation >= 60 && rotation <= 120) {
                    if (mClick) {
                        if (mIsLand > 0) {
                            mClick = false;
                        }
                        return;
                    }
                    if (mIsLand != 2) {
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        mIsLand = 2;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    /**
     * Turns the page to landscape, or back to portrait when it is in landscape.
     */
    public void resolveByClick() {
        mClick = true;
        if (mIsLand == 0) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mIsLand = 1;
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    /**
     * Turns the page back to portrait if it is in landscape.
     */
    public void backToProtVideo() {
        if (mIsLand > 0) {
            mClick = true;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mIsLand = 0;
        }
    }

    public void setEnable(boolean enable) {
        this.mEnable = enable;
        if (enable) {
            orientationEventListener.enable();
        } else {
            orientationEventListener.disable();
        }
    }

    public void releaseListener() {
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }
}
