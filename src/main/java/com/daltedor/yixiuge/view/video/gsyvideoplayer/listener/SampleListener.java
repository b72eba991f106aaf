package com.daltedor.yixiuge.view.video.gsyvideoplayer.listener;

/**
 * Playback events of a StandardGSYVideoPlayer; override the ones wanted. objects carries the
 * video title.
 */
public class SampleListener {

    /** The video is ready and starts playing. */
    public void onPrepared(String url, Object... objects) {
    }

    /** The video played to its end. */
    public void onAutoComplete(String url, Object... objects) {
    }

    /** Start was tapped with no video URL set. */
    public void onClickStartError(String url, Object... objects) {
    }

    /** The fullscreen window was closed. */
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
