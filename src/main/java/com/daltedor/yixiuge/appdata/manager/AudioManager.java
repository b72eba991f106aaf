package com.daltedor.yixiuge.appdata.manager;

import com.daltedor.yixiuge.manager.MP3RecorderManager;

import java.io.File;

/**
 * Voice recording for the record buttons and dialogs. prepareAudio starts a new mp3 recording
 * through MP3RecorderManager and tells the AudioStateListener once it runs; stop ends it and
 * getCurrentFilePath names the file (null when the recorder could not start).
 */
public class AudioManager {

    private static AudioManager mInstance;

    private final MP3RecorderManager mRecorderManager;
    private AudioStateListener mListener;
    private boolean isPrepared;

    public interface AudioStateListener {
        void wellPrepared();
    }

    public static AudioManager getInstance(String dir) {
        if (mInstance == null) {
            synchronized (AudioManager.class) {
                if (mInstance == null) {
                    mInstance = new AudioManager(dir);
                }
            }
        }
        return mInstance;
    }

    private AudioManager(String dir) {
        mRecorderManager = MP3RecorderManager.getInstance(dir);
    }

    public void setOnAudioStateListener(AudioStateListener listener) {
        mListener = listener;
    }

    /**
     * Starts a new recording.
     */
    public void prepareAudio() {
        mRecorderManager.startRecorder();
        isPrepared = mRecorderManager.getCurrentFilePath() != null;
        if (isPrepared && mListener != null) {
            mListener.wellPrepared();
        }
    }

    /**
     * Ends the recording and keeps its file.
     */
    public void stop() {
        if (isPrepared) {
            mRecorderManager.stopRecorder();
            isPrepared = false;
        }
    }

    /**
     * Ends the recording and deletes its file.
     */
    public void cancel() {
        stop();
        deleteFile(getCurrentFilePath());
    }

    public String getCurrentFilePath() {
        return mRecorderManager.getCurrentFilePath();
    }

    /**
     * Stops whatever clip is being played back.
     */
    public void stopPlay() {
        AudioPlayManager.getInstance().stopPlay();
    }

    public void deleteFile(String filePath) {
        if (filePath != null) {
            new File(filePath).delete();
        }
    }
}
