/*
 * Records voice notes through AudioManager while RecordingSampler reads the microphone separately
 * to drive the two volume bars. startRecord, stopRecord, the once-a-second runnableTime on the
 * main looper, and onClick all share isRecording, mStartTime and soundLength. stopRecord does
 * nothing unless a recording runs, so hosts call it on cancel, dismiss or detach without checking
 * first. After a stop the record button is hidden in favour of the save, delete and bottom
 * actions.
 */
package com.daltedor.yixiuge.view.component.recorder;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioManager;

/**
 * The recording panel shared by DialogWindowPublish, RecordPopWindow and RecordPopWindowed
 * (layout recoder_voice_layout_publish). A tap on the record button starts a recording, a second
 * tap ends it; it also ends by itself after MAX_TIME seconds. While recording, the length in
 * seconds counts up between two volume bars. A tap on any action view (save, delete, confirm,
 * cancel, send) first ends a running recording, then reports the view, the length and the file.
 */
class RecordPanel implements View.OnClickListener {

    /**
     * Length cap in seconds, checked on each tick of runnableTime.
     */
    static final int MAX_TIME = 60;

    interface Callback {
        void onAction(View v, int soundLength, String filePath);
    }

    /**
     * Root of the inflated layout; hosts either add it themselves or receive it already added to
     * their root.
     */
    final View mView;
    private final TextView tv_sound_notice;
    private final LinearLayout sound_length_layout;
    private final TextView tv_sound_length;
    private final Button btn_comment_record;
    private final Button btn_comment_record_play;
    private final ImageView img_course_publish_no;
    private final LinearLayout btn_bottom_laytout;

    private final AudioManager mAudioManager;
    private final RecordingSampler mRecordingSampler;
    /**
     * Bound to the main looper so each tick updates views on the UI thread, whatever thread posts
     * it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Callback mCallback;
    private boolean isRecording;
    private long mStartTime;
    private int soundLength;

    /**
     * Derives the length from elapsed time on each tick instead of counting ticks, so late ticks
     * do not drift; e.g. a start at 10000 ms and a tick at 13450 ms show 3. At MAX_TIME it stops
     * the recording instead of rescheduling.
     */
    private final Runnable runnableTime = new Runnable() {
        @Override
        public void run() {
            soundLength = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
            tv_sound_length.setText(soundLength + "\"");
            if (soundLength >= MAX_TIME) {
                stopRecord();
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * With a root, the panel is inflated against it so the root's layout params apply, then added
     * to it; without one, the caller places mView itself.
     */
    RecordPanel(Context context, ViewGroup root, Callback callback) {
        mCallback = callback;
        LayoutInflater inflater = LayoutInflater.from(context);
        if (root != null) {
            mView = inflater.inflate(R.layout.recoder_voice_layout_publish, root, false);
            root.addView(mView);
        } else {
            mView = inflater.inflate(R.layout.recoder_voice_layout_publish, null);
        }
        tv_sound_notice = (TextView) mView.findViewById(R.id.tv_sound_notice);
        sound_length_layout = (LinearLayout) mView.findViewById(R.id.sound_length_layout);
        tv_sound_length = (TextView) mView.findViewById(R.id.tv_sound_length);
        btn_comment_record = (Button) mView.findViewById(R.id.btn_comment_record);
        btn_comment_record_play = (Button) mView.findViewById(R.id.btn_comment_record_play);
        img_course_publish_no = (ImageView) mView.findViewById(R.id.img_course_publish_no);
        // Kept local because it is only a click target for onClick.
        ImageView img_course_publish_yes = (ImageView) mView.findViewById(R.id.img_course_publish_yes);
        btn_bottom_laytout = (LinearLayout) mView.findViewById(R.id.btn_bottom_laytout);

        mRecordingSampler = new RecordingSampler();
        // Both bars are linked to the one sampler, so they show the same volume every 100 ms.
        mRecordingSampler.setSamplingInterval(100);
        mRecordingSampler.link((VisualizerView) mView.findViewById(R.id.left));
        mRecordingSampler.link((VisualizerView) mView.findViewById(R.id.right));

        // Recordings go to the Yxgfiles folder of external storage, like the other recorders.
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yxgfiles";
        mAudioManager = AudioManager.getInstance(dir);

        btn_comment_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isRecording) {
                    stopRecord();
                } else {
                    startRecord();
                }
            }
        });
        btn_comment_record_play.setOnClickListener(this);
        img_course_publish_no.setOnClickListener(this);
        img_course_publish_yes.setOnClickListener(this);
        mView.findViewById(R.id.rl_recoder_cancel).setOnClickListener(this);
        mView.findViewById(R.id.rl_recoder_send).setOnClickListener(this);
    }

    /**
     * mStartTime is set here as well, so a stop that comes before wellPrepared still measures from
     * the tap.
     */
    void startRecord() {
        isRecording = true;
        soundLength = 0;
        mStartTime = SystemClock.elapsedRealtime();
        // The length counts from the moment the recorder reports it is running.
        mAudioManager.setOnAudioStateListener(new AudioManager.AudioStateListener() {
            @Override
            public void wellPrepared() {
                mStartTime = SystemClock.elapsedRealtime();
                // The first tick comes one second after the recorder is ready; posting through
                // mHandler puts it on the main thread whichever thread calls wellPrepared.
                mHandler.postDelayed(runnableTime, 1000);
            }
        });
        mAudioManager.prepareAudio();
        tv_sound_notice.setVisibility(View.GONE);
        sound_length_layout.setVisibility(View.VISIBLE);
        btn_bottom_laytout.setVisibility(View.GONE);
        btn_comment_record.setBackgroundResource(R.mipmap.img_video);
        tv_sound_length.setText("0\"");
        // The sampler opens its own AudioRecord; if that fails it returns without starting and the
        // bars stay still.
        mRecordingSampler.startRecording();
    }

    void stopRecord() {
        if (!isRecording) {
            return;
        }
        isRecording = false;
        // The pending tick is removed first so it cannot overwrite the final length or call
        // stopRecord again.
        mHandler.removeCallbacks(runnableTime);
        mAudioManager.stop();
        mRecordingSampler.stopRecording();
        // Whole seconds, truncated: a stop 2.9 s after mStartTime gives 2.
        soundLength = (int) ((SystemClock.elapsedRealtime() - mStartTime) / 1000);
        tv_sound_length.setText(soundLength + "\"");
        btn_comment_record.setBackgroundResource(R.mipmap.img_voice_normal);
        btn_comment_record.setVisibility(View.GONE);
        btn_comment_record_play.setVisibility(View.VISIBLE);
        img_course_publish_no.setVisibility(View.VISIBLE);
        btn_bottom_laytout.setVisibility(View.VISIBLE);
    }

    boolean isRecording() {
        return isRecording;
    }

    void deleteFile(String filePath) {
        mAudioManager.stopPlay();
        mAudioManager.deleteFile(filePath);
    }

    @Override
    public void onClick(View v) {
        // Stopping first makes the reported length final; with nothing recording, the length of
        // the last recording is reported, or 0 before any recording.
        stopRecord();
        if (mCallback != null) {
            mCallback.onAction(v, soundLength, mAudioManager.getCurrentFilePath());
        }
    }
}
