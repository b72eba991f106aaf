/*
 * Records a voice clip for as long as the view is held down. onTouchEvent turns a press into
 * startRecord and a release or cancelled gesture into finishRecord. The isRecording flag pairs
 * each finish with one start. mStartTime, set at the press and set again when the recorder reports
 * it is ready, gives the clip length. The recording itself goes through the AudioManager instance
 * obtained with a folder on external storage, and only a kept, long-enough clip reaches the finish
 * callback with its file path.
 */
package com.daltedor.yixiuge.view.component;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltedor.yixiuge.appdata.manager.AudioManager;

/**
 * Press and hold to record a voice clip: pressing starts the recording, releasing ends it and
 * hands the length in seconds and the file to the AudioFinishRecorderCallBack. A press shorter than
 * a second is thrown away; so is one that is cancelled.
 */
public class AudioRecordLayout extends LinearLayout {

    private TextView mTipView;
    private AudioManager mAudioManager;
    private AudioStartRecorderCallBack mStartRecorderCallBack;
    private AudioFinishRecorderCallBack mFinishRecorderCallBack;
    /**
     * Set by startRecord and cleared by finishRecord, so a second finish event for the same press
     * does nothing.
     */
    private boolean isRecording;
    /**
     * Start of the clip in elapsedRealtime milliseconds. Clock changes do not affect it.
     */
    private long mStartTime;

    public AudioRecordLayout(Context context) {
        super(context);
        init(context);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AudioRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        mTipView = new TextView(context);
        mTipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTipView.setTextColor(0xFF666666);
        mTipView.setText("按住 录音");
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        mTipView.setPadding(padding, padding, padding, padding);
        addView(mTipView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Clips are kept in a folder on external storage, so the app needs storage access for the
        // recorder to write there.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yxgfiles";
        mAudioManager = AudioManager.getInstance(dir);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true on ACTION_DOWN is what makes the view receive the rest of the gesture.
        // ACTION_UP keeps the clip and ACTION_CANCEL discards it. Other actions, such as moves, go
        // to the default handling.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startRecord();
                return true;
            case MotionEvent.ACTION_UP:
                finishRecord(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecord(false);
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void startRecord() {
        // The listener is set before prepareAudio so that a ready report made during that call is
        // not missed.
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                // Restarts the clock once the recorder is ready, so time spent preparing does not
                // count toward the clip length.
                mStartTime = SystemClock.elapsedRealtime();
            }
        });
        // Fallback start time in case the ready report never comes.
        mStartTime = SystemClock.elapsedRealtime();
        mAudioManager.prepareAudio();
        isRecording = true;
        mTipView.setText("松开 结束");
        if (mStartRecorderCallBack != null) {
            mStartRecorderCallBack.onStart();
        }
    }

    private void finishRecord(boolean keep) {
        // Guards against a release or cancel with no recording in progress.
        if (!isRecording) {
            return;
        }
        isRecording = false;
        mTipView.setText("按住 录音");
        // Integer division truncates the length. For example, 1999 ms gives 1 second and is kept,
        // while 999 ms gives 0 and is dropped.
        int seconds = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        // Both a cancelled gesture and a clip under one second are discarded. The toast appears
        // only when the user released the view, not when the system cancelled the gesture.
        if (!keep || seconds < 1) {
            mAudioManager.cancel();
            if (keep) {
                Toast.makeText(getContext(), "录音时长太短请重新录音", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        // The recorder is stopped before the path is read, so the callback gets a finished file.
        mAudioManager.stop();
        if (mFinishRecorderCallBack != null) {
            mFinishRecorderCallBack.onFinish(seconds, mAudioManager.getCurrentFilePath());
        }
    }

    public void setStartRecorderCallBack(AudioStartRecorderCallBack listener) {
        this.mStartRecorderCallBack = listener;
    }

    public void setFinishRecorderCallBack(AudioFinishRecorderCallBack listener) {
        this.mFinishRecorderCallBack = listener;
    }

    public interface AudioStartRecorderCallBack {
        void onStart();
    }

    public interface AudioFinishRecorderCallBack {
        void onFinish(int soundLength, String filePath);
    }
}
