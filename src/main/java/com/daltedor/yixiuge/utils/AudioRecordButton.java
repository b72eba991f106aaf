/*
 * Turns a button into a hold-to-talk recorder driven by touch events and a state machine of
 * normal, recording and want-to-cancel. A press prepares the AudioManager obtained for the
 * Yxgfiles directory and starts the clock; moves switch between recording and want-to-cancel by
 * finger height; a release or a system cancel ends the recording and returns to normal, which also
 * resets the label.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.os.Environment;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.Toast;

import com.daltedor.yixiuge.appdata.manager.AudioManager;

/**
 * Press and hold to record a voice clip. Releasing ends the recording and hands its length in
 * seconds and its file to the AudioFinishRecorderListener; sliding the finger well above the button
 * before releasing cancels it, and a press shorter than 0.6 seconds is thrown away.
 */
public class AudioRecordButton extends Button {

    private static final float MIN_SECONDS = 0.6f;
    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;
    private static final int STATE_WANT_TO_CANCEL = 3;

    private int mCurrentState = STATE_NORMAL;
    private AudioManager mAudioManager;
    private AudioFinishRecorderListener mListener;
    private long mStartTime;
    private float mCancelDistance;

    public AudioRecordButton(Context context) {
        super(context);
        init();
    }

    public AudioRecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 50dp in pixels, e.g. 100 at a density of 2; a finger further than this above the
        // button's top edge means cancel.
        mCancelDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50,
                getResources().getDisplayMetrics());
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yxgfiles";
        mAudioManager = AudioManager.getInstance(dir);
        changeState(STATE_NORMAL);
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
                    @Override
                    public void wellPrepared() {
                        mStartTime = SystemClock.elapsedRealtime();
                    }
                });
                // Set before prepareAudio so a start time exists even if wellPrepared never fires;
                // wellPrepared then restarts the clock so the length counts from when the recorder
                // is ready.
                mStartTime = SystemClock.elapsedRealtime();
                mAudioManager.prepareAudio();
                changeState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentState != STATE_NORMAL) {
                    // getY is relative to the view and negative above its top; with a 100-pixel
                    // distance, y = -120 selects cancel and y = -80 goes back to recording.
                    changeState(event.getY() < -mCancelDistance ? STATE_WANT_TO_CANCEL : STATE_RECORDING);
                }
                break;
            case MotionEvent.ACTION_UP:
                finishRecord();
                break;
            case MotionEvent.ACTION_CANCEL:
                // Only an active recording is discarded, but the state is reset either way.
                if (mCurrentState != STATE_NORMAL) {
                    mAudioManager.cancel();
                }
                changeState(STATE_NORMAL);
                break;
        }
        // Passing the event on keeps the button's pressed look and click handling.
        return super.onTouchEvent(event);
    }

    private void finishRecord() {
        // A release with no active recording, such as after ACTION_CANCEL, does nothing.
        if (mCurrentState == STATE_NORMAL) {
            return;
        }
        float seconds = (SystemClock.elapsedRealtime() - mStartTime) / 1000f;
        if (mCurrentState == STATE_WANT_TO_CANCEL) {
            mAudioManager.cancel();
        } else if (seconds < MIN_SECONDS) {
            mAudioManager.cancel();
            Toast.makeText(getContext(), "录音时间过短", Toast.LENGTH_SHORT).show();
        } else {
            mAudioManager.stop();
            if (mListener != null) {
                mListener.onFinished(seconds, mAudioManager.getCurrentFilePath());
            }
        }
        changeState(STATE_NORMAL);
    }

    private void changeState(int state) {
        mCurrentState = state;
        switch (state) {
            case STATE_RECORDING:
                setText("松开 结束");
                break;
            case STATE_WANT_TO_CANCEL:
                setText("松开手指，取消发送");
                break;
            default:
                setText("按住 说话");
                break;
        }
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);
    }
}
