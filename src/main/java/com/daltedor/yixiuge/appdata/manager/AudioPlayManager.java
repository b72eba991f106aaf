package com.daltedor.yixiuge.appdata.manager;

import android.media.AudioManager;
import android.media.MediaPlayer;

/**
 * The one player for voice clips. Starting a clip resets the player and plays the given file or
 * URL from the beginning, so only one clip sounds at a time. A ResetListener registered with a
 * clip is told the path of each clip started after it.
 */
public class AudioPlayManager {

    private static AudioPlayManager mInstance;

    private MediaPlayer mMediaPlayer;
    private ResetListener mResetListener;

    public static AudioPlayManager getInstance() {
        if (mInstance == null) {
            synchronized (AudioPlayManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioPlayManager();
                }
            }
        }
        return mInstance;
    }

    private AudioPlayManager() {
    }

    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    /**
     * Plays path from the start; onCompletionListener is called when it ends.
     */
    public void startPlay(MediaPlayer.OnCompletionListener onCompletionListener, String path) {
        MediaPlayer player = resetPlayer(path);
        player.setOnCompletionListener(onCompletionListener);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        prepare(player, path);
    }

    /**
     * Plays path from the start; onPreparedListener is called once it is ready and playing, and
     * resetListener is told about the clips started after this one.
     */
    public void startPlay(final MediaPlayer.OnPreparedListener onPreparedListener, ResetListener resetListener, String path) {
        MediaPlayer player = resetPlayer(path);
        mResetListener = resetListener;
        player.setOnCompletionListener(null);
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared(mp);
                }
            }
        });
        prepare(player, path);
    }

    public void pausePlay() {
        if (isPlaying()) {
            mMediaPlayer.pause();
        }
    }

    public void stopPlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
        }
    }

    private MediaPlayer resetPlayer(String path) {
        if (mResetListener != null) {
            mResetListener.resetListener(path);
        }
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
        } else {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        return mMediaPlayer;
    }

    private void prepare(MediaPlayer player, String path) {
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface ResetListener {
        void resetListener(String path);
    }
}
