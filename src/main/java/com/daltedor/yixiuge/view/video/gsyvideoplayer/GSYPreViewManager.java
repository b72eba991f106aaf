package com.daltedor.yixiuge.view.video.gsyvideoplayer;

import android.media.MediaPlayer;

/**
 * Owner of the second, preview media player of the video pages. The screens release it together
 * with the players when they close.
 */
public class GSYPreViewManager {

    private static GSYPreViewManager videoManager;

    private MediaPlayer mediaPlayer;

    public static synchronized GSYPreViewManager instance() {
        if (videoManager == null) {
            videoManager = new GSYPreViewManager();
        }
        return videoManager;
    }

    private GSYPreViewManager() {
    }

    public void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
