package com.daltedor.yixiuge.view.video.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The course page's player. Its fullscreen window is a LandLayoutVideo too, meant to be shown in
 * landscape (the page turns the screen through OrientationUtils).
 */
public class LandLayoutVideo extends StandardGSYVideoPlayer {

    public LandLayoutVideo(Context context) {
        super(context);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LandLayoutVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
