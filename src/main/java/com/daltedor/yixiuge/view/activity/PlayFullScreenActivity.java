/*
 * onCreate sets the fullscreen window flag, inflates the layout and reads the video address. It
 * then attaches a media controller, registers a start-on-prepared listener and finally gives the
 * address to the VideoView. onPause and onDestroy pause and stop playback.
 */
package com.daltedor.yixiuge.view.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.VideoView;

import com.daltedor.yixiuge.R;

/**
 * 全屏播放一节课的视频，地址在 "string" 里。
 */
public class PlayFullScreenActivity extends BaseActivity {

    VideoView videoView;
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the window is already fullscreen when the layout is first
        // drawn.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_play_full_screen);
        videoView = (VideoView) findViewById(R.id.video_view);
        url = getIntent().getStringExtra("string");
        setupViews();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {

    }

    @Override
    protected void setupViews() {
        videoView.setMediaController(new MediaController(this));
    }

    @Override
    protected void setListeners() {
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Playback starts only once the video is prepared; starting right after
                // setVideoURI could come before loading finishes.
                videoView.start();
            }
        });
    }

    @Override
    protected void initData() {
        // With a missing or empty address no video is loaded, and the screen shows only the empty
        // view.
        if (!TextUtils.isEmpty(url)) {
            videoView.setVideoURI(Uri.parse(url));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here keeps the video from playing on while the screen is in the background.
        videoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback and lets the VideoView drop its player when the activity ends.
        videoView.stopPlayback();
    }
}
