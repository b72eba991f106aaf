package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioPlayManager;

/**
 * The voice clip of a course or post being published. A tap plays the clip's URL through the
 * shared AudioPlayManager, with the sound-wave animation running until it ends; a tap while any
 * clip plays pauses it. When the shared player is switched to another clip while this one plays,
 * this one stops and its ResTeed is told, so the row can go back to its record button.
 */
public class AudioPlayItemPublishCourse extends LinearLayout {

    private ImageView mImgPlay;
    private TextView mTvPlaytime;
    private LinearLayout rlPlayLayout;
    private String audioUrl;
    private int length;
    private boolean isPlaying;
    private ResTeed resTeed;

    public AudioPlayItemPublishCourse(Context context) {
        super(context);
        init(context);
    }

    public AudioPlayItemPublishCourse(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioPlayItemPublishCourse(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        View view = View.inflate(context, R.layout.audio_play_item_layout, this);
        mImgPlay = (ImageView) view.findViewById(R.id.img_spoken_net_play);
        mTvPlaytime = (TextView) view.findViewById(R.id.tv_spoken_net_playtime);
        rlPlayLayout = (LinearLayout) view.findViewById(R.id.spoken_net_play_rl);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.spoken_net_progress);
        progressBar.setVisibility(GONE);
        mImgPlay.setBackgroundResource(R.drawable.voice_play);
    }

    public void setResTeed(ResTeed resTeed) {
        this.resTeed = resTeed;
    }

    /**
     * Sets the clip URL and its length in seconds; the clip's width grows with its length.
     */
    public void setAudioDate(String audioUrl, int length) {
        this.audioUrl = audioUrl;
        this.length = length;
        LayoutParams params = (LayoutParams) rlPlayLayout.getLayoutParams();
        params.width = (int) (100 + length * 6 / 1.4f);
        rlPlayLayout.setLayoutParams(params);
        mTvPlaytime.setText(length + "\"");
    }

    public void startPlay() {
        if (TextUtils.isEmpty(audioUrl)) {
            return;
        }
        if (AudioPlayManager.getInstance().isPlaying()) {
            AudioPlayManager.getInstance().pausePlay();
            stopAnim();
            return;
        }
        startAnim();
        final String playUrl = audioUrl;
        AudioPlayManager.getInstance().startPlay(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                isPlaying = true;
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        isPlaying = false;
                        stopAnim();
                    }
                });
            }
        }, new AudioPlayManager.ResetListener() {
            @Override
            public void resetListener(String path) {
                if (!playUrl.equals(path) && isPlaying) {
                    isPlaying = false;
                    stopAnim();
                    if (resTeed != null) {
                        resTeed.rest();
                    }
                }
            }
        }, playUrl);
    }

    public void stopPlay() {
        isPlaying = false;
        stopAnim();
        AudioPlayManager.getInstance().stopPlay();
    }

    private void startAnim() {
        mImgPlay.setBackgroundResource(R.drawable.anima_audio_play_bg);
        AnimationDrawable animation = (AnimationDrawable) mImgPlay.getBackground();
        animation.start();
    }

    private void stopAnim() {
        mImgPlay.setBackgroundResource(R.drawable.voice_play);
    }

    public interface ResTeed {
        void rest();
    }
}
