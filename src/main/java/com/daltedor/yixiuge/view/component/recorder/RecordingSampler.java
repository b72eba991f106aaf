/*
 * Opens its own AudioRecord at 44100 Hz, mono, 16-bit. On a Timer thread it reads one buffer per
 * tick, turns it into a volume with calculateVolume, and hands that to the listener and every
 * linked view. startRecording and stopRecording bracket the work, and mLock keeps stopRecording
 * from releasing the AudioRecord while a tick is reading it. The listener and views are called on
 * the Timer thread, not the main thread.
 */
package com.daltedor.yixiuge.view.component.recorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Samples the microphone while recording runs and turns each sample into a volume (0 to about
 * 90, in decibels of the mean square level). Every samplingInterval milliseconds the volume goes to
 * the CalculateVolumeListener and to each linked VisualizerView.
 */
public class RecordingSampler {

    private static final int RECORDING_SAMPLE_RATE = 44100;

    private AudioRecord mAudioRecord;
    private boolean mIsRecording;
    private int mBufSize;
    private CalculateVolumeListener mVolumeListener;
    /**
     * Read when startRecording schedules the timer, so a change takes effect from the next start.
     */
    private int mSamplingInterval = 100;
    private Timer mTimer;
    /**
     * Views are only ever added, never removed; each one receives every volume.
     */
    private final List<VisualizerView> mVisualizerViews = new ArrayList<>();
    /** Guards mAudioRecord between the sampling thread and stopRecording. */
    private final Object mLock = new Object();

    public interface CalculateVolumeListener {
        void onCalculateVolume(int volume);
    }

    public void link(VisualizerView visualizerView) {
        mVisualizerViews.add(visualizerView);
    }

    public void setVolumeListener(CalculateVolumeListener volumeListener) {
        mVolumeListener = volumeListener;
    }

    public void setSamplingInterval(int samplingInterval) {
        mSamplingInterval = samplingInterval;
    }

    public boolean isRecording() {
        return mIsRecording;
    }

    public void startRecording() {
        if (mIsRecording) {
            return;
        }
        // getMinBufferSize returns a negative error code when the format is unsupported; the
        // fallback 44100 / 10 * 2 = 8820 bytes holds a tenth of a second of 16-bit samples.
        mBufSize = AudioRecord.getMinBufferSize(RECORDING_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (mBufSize <= 0) {
            mBufSize = RECORDING_SAMPLE_RATE / 10 * 2;
        }
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDING_SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, mBufSize);
        // On failure mIsRecording stays false and no timer runs, so the sampler produces no
        // volumes.
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            // The microphone is not available (no permission, or in use).
            mAudioRecord.release();
            mAudioRecord = null;
            return;
        }
        mAudioRecord.startRecording();
        mIsRecording = true;
        runRecording();
    }

    private void runRecording() {
        // Two bytes per sample: 8820 bytes give 4410 samples.
        final short[] buf = new short[mBufSize / 2];
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int read;
                synchronized (mLock) {
                    if (!mIsRecording || mAudioRecord == null) {
                        return;
                    }
                    // read may return fewer samples than asked, or a negative error code;
                    // calculateVolume uses only the first read samples and returns 0 for none.
                    read = mAudioRecord.read(buf, 0, buf.length);
                }
                int volume = calculateVolume(buf, read);
                if (mVolumeListener != null) {
                    mVolumeListener.onCalculateVolume(volume);
                }
                for (VisualizerView visualizerView : mVisualizerViews) {
                    if (visualizerView != null) {
                        visualizerView.receive(volume);
                    }
                }
            }
        }, 0, mSamplingInterval);
    }

    /**
     * Gives the mean square in decibels: samples all at 1000 give a mean of 1000000 and a volume
     * of 60. A mean under 1 returns 0 instead of a negative value, and full scale gives about 90.
     * A single square, at most 32768 squared, fits in an int.
     */
    private static int calculateVolume(short[] buf, int read) {
        if (read <= 0) {
            return 0;
        }
        double sum = 0;
        for (int i = 0; i < read; i++) {
            sum += buf[i] * buf[i];
        }
        double mean = sum / read;
        if (mean < 1) {
            return 0;
        }
        return (int) (10 * Math.log10(mean));
    }

    public void stopRecording() {
        // Cleared first, so a tick that has not yet taken the lock returns without reading.
        mIsRecording = false;
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        synchronized (mLock) {
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
        }
        // Each view gets one zero volume, which adds one lowest bar; the earlier bars stay.
        for (VisualizerView visualizerView : mVisualizerViews) {
            if (visualizerView != null) {
                visualizerView.receive(0);
            }
        }
    }
}
