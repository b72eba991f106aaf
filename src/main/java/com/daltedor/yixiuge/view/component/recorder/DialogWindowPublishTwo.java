/*
 * Shows a centered voice-recording dialog from one shared instance. show() builds the view and
 * wires up three pieces: an AudioManager that records into a folder on external storage, a
 * RecordingSampler that feeds two VisualizerViews, and an OnPopItemClickListener that receives
 * confirm, cancel and play clicks. The record button toggles recording, and while recording
 * runnableTime ticks once a second on mHandler, updating soundLength until the user stops or the
 * time limit is passed. changeState maps each state to button visibility and icons, and hide()
 * stops an active recording and clears pending handler work before dismissing. The instance is
 * reused, so its fields persist, and show() must run first because it creates the views,
 * mAudioManager and mDialog used elsewhere.
 */
package com.daltedor.yixiuge.view.component.recorder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioManager;
import com.daltedor.yixiuge.appdata.manager.AudioManager.AudioStateListener;
import com.daltedor.yixiuge.appdata.manager.AudioPlayManager;
import com.daltedor.yixiuge.view.component.AudioRecordLayout;
import com.daltedor.yixiuge.view.component.recorder.RecordingSampler.CalculateVolumeListener;

public class DialogWindowPublishTwo implements OnClickListener, CalculateVolumeListener {
	private View mView;

	private LinearLayout sound_length_layout;
	private TextView tv_sound_notice;
	private TextView tv_sound_length;

	private Button btn_comment_record;
	private Button btn_comment_record_play;

	private LinearLayout btn_bottom_laytout;
	private ImageView img_course_publish_no;
	private ImageView img_course_publish_yes;

	private RelativeLayout rl_recoder_cancel;
	private RelativeLayout rl_recoder_send;

	private static final int MSG_AUDIO_PREPARED = 0X110;
	private static final int MSG_VOICE_CHANGED = 0X111;
	private static final int MSG_DIALOG_DIMISS = 0X112;

	// 设置录音的最大时间
	private static int mMaxTime = 49;

	private static final int STATE_NORMAL = 1;
	private static final int STATE_RECORDING = 2;
	private static final int STATE_CANCEL = 3;
	private static final int STATE_FINSH = 4;
	private static final int STATE_PLAY = 5;
	private static final int STATE_PAUSE = 6;

	// 当前的状态
	private int mCurrentState = STATE_NORMAL;
	// 已经开始录音
	private boolean isRecording = false;
	private AudioRecordLayout.AudioStartRecorderCallBack startRecorderCallBack;
	private AudioRecordLayout.AudioFinishRecorderCallBack finishRecorderCallBack;

	/**
	 * Created lazily by getInstance; each later show() replaces the views, sampler, dialog and
	 * listener held by this same object.
	 */
	private static DialogWindowPublishTwo dialogWindowPublish = null;

	public static DialogWindowPublishTwo getInstance() {
		if (dialogWindowPublish == null) {
			synchronized (DialogWindowPublishTwo.class) {
				if (dialogWindowPublish == null) {
					dialogWindowPublish = new DialogWindowPublishTwo();
				}
			}
		}
		return dialogWindowPublish;
	}

	private Context mContext;

	private OnPopItemClickListener mListener;
	public Dialog mDialog;

	/**
	 * 显示popwindow
	 */
	public void show(Activity context, OnPopItemClickListener listener) {

		this.mListener = listener;
		this.mContext = context;
		// mTime is reset so the first record-button click takes the start branch, since that
		// branch is skipped once mTime exceeds 10.
		mTime = 0;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.recoder_voice_layout_publish, null);

		sound_length_layout = (LinearLayout) mView.findViewById(R.id.sound_length_layout);
		tv_sound_notice = (TextView) mView.findViewById(R.id.tv_sound_notice);
		btn_comment_record_play = (Button) mView.findViewById(R.id.btn_comment_record_play);
		btn_comment_record = (Button) mView.findViewById(R.id.btn_comment_record);
		img_course_publish_no = (ImageView) mView.findViewById(R.id.img_course_publish_no);
		img_course_publish_yes = (ImageView) mView.findViewById(R.id.img_course_publish_yes);
		tv_sound_length = (TextView) mView.findViewById(R.id.tv_sound_length);
		btn_bottom_laytout = (LinearLayout) mView.findViewById(R.id.btn_bottom_laytout);

		rl_recoder_cancel = (RelativeLayout) mView.findViewById(R.id.rl_recoder_cancel);
		rl_recoder_send = (RelativeLayout) mView.findViewById(R.id.rl_recoder_send);

		tv_sound_notice.setVisibility(View.VISIBLE);
		sound_length_layout.setVisibility(View.GONE);

		mVisualizerView = (VisualizerView) mView.findViewById(R.id.left);
		mVisualizerViewright = (VisualizerView) mView.findViewById(R.id.right);
		// A new sampler on each show(), polling every 100 ms and drawing into both the left and
		// right visualizers; changeState starts and stops it.
		mRecordingSampler = new RecordingSampler();
		mRecordingSampler.setVolumeListener(this);
		mRecordingSampler.setSamplingInterval(100);
		mRecordingSampler.link(mVisualizerView);
		mRecordingSampler.link(mVisualizerViewright);

		mDialog = new Dialog(context, R.style.mydialognew);
		mDialog.setContentView(mView);
		mDialog.getWindow().setGravity(Gravity.CENTER); // 此处可以设置dialog显示的位置
		WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
		mDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		mDialog.getWindow().setAttributes(params);
		mDialog.show();

		Window window = mDialog.getWindow();
		// Width and height are in pixels and are applied to the dialog window after it is shown.
		window.setLayout(580, 300);
		window.getAttributes();

		String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Yxgfiles";
		mAudioManager = AudioManager.getInstance(dir);
		// wellPrepared only posts a message, so restarting the timer happens in mHandler, where
		// runnableTime is also scheduled and cancelled.
		mAudioManager.setOnAudioStateListener(new AudioStateListener() {

			@Override
			public void wellPrepared() {
				mHandler.sendEmptyMessage(MSG_AUDIO_PREPARED);
			}
		});

		btn_comment_record.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Stops when a recording is running or when mTime, which holds the last length
				// after a stop, is above 10; otherwise it starts. Example: in a fresh dialog mTime
				// is 0 and isRecording is false, so the first click starts and the second click
				// stops. The first tick is posted one second out and is restarted immediately once
				// the recorder reports it is prepared.
				if (isRecording || mTime > 10) {
					isRecording = false;
					
					mAudioManager.stop();
					
					mTime =soundLength;
					mHandler.removeCallbacks(runnableTime); // stop方法`
					changeState(STATE_FINSH);
				} else {
					isRecording = true;
					mAudioManager.prepareAudio();
					changeState(STATE_RECORDING);
					mStartTime = System.currentTimeMillis();
					tv_sound_length.setText("0\"");
					mHandler.postDelayed(runnableTime, 1000);
				}
			}
		});

		btn_comment_record_play.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {

				if (AudioPlayManager.getInstance().isPlaying()) {
					AudioPlayManager.getInstance().pausePlay();
					changeState(STATE_PAUSE);
				} else {

					changeState(STATE_PLAY);
					if(TextUtils.isEmpty(mAudioManager.getCurrentFilePath())){
						Toast.makeText(mContext, "录音失败无法播放", Toast.LENGTH_SHORT).show();
						return;
					}
					AudioPlayManager.getInstance().startPlay(new MediaPlayer.OnCompletionListener() {

						@Override
						public void onCompletion(MediaPlayer arg0) {

							changeState(STATE_PAUSE);

							mListener.setOnPopItemClick( null,soundLength,mAudioManager.getCurrentFilePath());

						}
					},mAudioManager.getCurrentFilePath() );
				
				}
			}
		});

		// These three views report through onClick below, which passes the view itself so the
		// listener can tell them apart.
		btn_comment_record_play.setOnClickListener(this);
		img_course_publish_yes.setOnClickListener(this);
		img_course_publish_no.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
			// Forwards the clicked view, the current length in seconds and the recorder's current
			// file path; nothing happens if no listener is set.
			if (mListener != null) {
				mListener.setOnPopItemClick( v,soundLength,mAudioManager.getCurrentFilePath());
			}
	}

	/**
	 * 隐藏popwindow
	 */
	public void hide() {
		// Only an active recording needs stopping; moving to the finished state also stops the
		// sampler.
		if (mCurrentState == STATE_RECORDING) {
			mAudioManager.stop();
			changeState(STATE_FINSH);
		}
		// Passing null drops every pending runnableTime tick and queued message, so none of them
		// runs against the views after dismissal.
		mHandler.removeCallbacksAndMessages(null);
		mDialog.dismiss();
	}

	private VisualizerView mVisualizerView;
	private VisualizerView mVisualizerViewright;

	private boolean mReady;

	private RecordingSampler mRecordingSampler;

	@Override
	public void onCalculateVolume(int volume) {
	}

	/**
	 * 删除
	 */
	public void deleteFile(String filePath) {

		// Playback is stopped first so the file is not being played when it is removed.
		mAudioManager.stopPlay();
		mAudioManager.deleteFile(filePath);
	}

	/**
	 * A press-and-hold way to record: finger down starts recording and the one-second tick, and
	 * finger up stops it and moves to the finished state.
	 */
	class VoiceTouch implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent e) {

			int action = e.getAction();// 获得事件类型
			int x = (int) e.getX();
			int y = (int) e.getY();// 获得坐标
			switch (action) {
			case MotionEvent.ACTION_DOWN:

				mReady = true;
				mAudioManager.prepareAudio();
				changeState(STATE_RECORDING);
				mStartTime = System.currentTimeMillis();
				tv_sound_length.setText("0\"");
				mHandler.postDelayed(runnableTime, 1000);
				break;

			case MotionEvent.ACTION_UP:

				if (!mReady) {
					reset();
				}
				// Only a length strictly between 1 and mMaxTime (2 to 48 seconds) is copied into
				// mTime; both branches stop the recorder, cancel the tick and finish.
				if (soundLength > 1 && soundLength < mMaxTime) {
					// 正常录制结束
					mAudioManager.stop();
					mTime =soundLength;
					mHandler.removeCallbacks(runnableTime); // stop方法`
					changeState(STATE_FINSH);
				} else {
					mAudioManager.stop();
					mHandler.removeCallbacks(runnableTime); // stop方法`
					changeState(STATE_FINSH);
				}

				break;
			}

			return true;
		}
	}

	/**
	 * Each tick shows the whole seconds elapsed since mStartTime and stores them in soundLength.
	 * Integer division floors, so 1999 ms reads as 1. Once the reading is past mMaxTime, it stops
	 * rescheduling and sends MSG_DIALOG_DIMISS; with the limit of 49, the tick that reads 50 ends
	 * the recording.
	 */
	Runnable runnableTime = new Runnable() {
		@Override
		public void run() {
			try {
				long endTime = System.currentTimeMillis();
				int time = (int) ((endTime - mStartTime) / 1000);
				tv_sound_length.setText(time + "\"");
				soundLength = (time);
				if (time > mMaxTime) {
					mHandler.sendEmptyMessage(MSG_DIALOG_DIMISS);
				} else {
					mHandler.postDelayed(this, 1000);
					// Setting this on every tick keeps the record button's stop branch in effect
					// for as long as the recording runs.
					isRecording=true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			switch (msg.what) {
			// Removing before posting keeps a single tick chain: the tick queued one second after
			// the click is replaced by one that runs now, still counting from mStartTime.
			case MSG_AUDIO_PREPARED:
				isRecording = true;
				mHandler.removeCallbacks(runnableTime);
				mHandler.post(runnableTime);
				break;

			case MSG_VOICE_CHANGED:

				tv_sound_length.setText(mTime + "\"");
				if(mTime>=10){
					mAudioManager.stop();
					soundLength = mTime;
					mHandler.removeCallbacks(runnableTime); // stop方法`
					changeState(STATE_FINSH);
				}
				break;
				
			// The time limit was reached, so this stops the recorder and recomputes the length
			// from the clock. soundLength takes mTime unless mTime exceeds 60, in which case it is
			// held at mMaxTime; 50 seconds elapsed gives 50.
			case MSG_DIALOG_DIMISS:

				isRecording = false;
				mAudioManager.stop();
				mEndTime = System.currentTimeMillis();
				mTime =(int) ((mEndTime-mStartTime)/1000);
				soundLength = mTime>60?mMaxTime:mTime;
				mHandler.removeCallbacks(runnableTime); // stop方法`
				changeState(STATE_FINSH);
				break;
			}
			super.handleMessage(msg);
		}
	};

	private AudioManager mAudioManager;

	private int mTime;
	private long mStartTime;
	private long mEndTime;
	/**
	 * Receives the clicked view, the recording length in whole seconds and the path of the
	 * recorded file.
	 */
	public interface OnPopItemClickListener {
		public void setOnPopItemClick(View v,int soundLength,String filePath);
	}

	public interface AudioFinishRecorderCallBack {
		public void onFinish(int soundLength, String filePath);
	}

	// 设置item的监听
	public void setOnPopItemClickListener(OnPopItemClickListener listener) {
		this.mListener = listener;
	}

	// 设置录音开始的回调
	public void setStartRecorderCallBack(AudioRecordLayout.AudioStartRecorderCallBack listener) {
		this.startRecorderCallBack = listener;
	}

	// 设置录音结束的回调
	public void setFinishRecorderCallBack(AudioRecordLayout.AudioFinishRecorderCallBack listener) {
		this.finishRecorderCallBack = listener;
	}

	// 触碰结束中，恢复数据
	private void reset() {
		isRecording = false;
		mTime = 0;
		mReady = false;
		changeState(STATE_NORMAL);
	}

	private static final int DISTANCE_Y_CANCEL = 50;
/**
 * Length of the current or last recording in whole seconds; it is updated by each tick, fixed on
 * stop and reported to the listener.
 */
private int soundLength;
	/**
	 * 改变当前的状态
	 * 
	 * @param state
	 */
	private void changeState(int state) {

		// Calling this with the state already current does nothing, so views and the sampler are
		// only touched on an actual change.
		if (mCurrentState != state) {
			mCurrentState = state;
			switch (state) {
			case STATE_NORMAL:

				btn_comment_record.setBackgroundResource(R.mipmap.img_voice_normal);

				break;
			case STATE_RECORDING:
				// 正常录制
				tv_sound_notice.setVisibility(View.GONE);
				sound_length_layout.setVisibility(View.VISIBLE);
				btn_bottom_laytout.setVisibility(View.GONE);
				// Sampling for the visualizers begins with the recording, and STATE_FINSH stops
				// it.
				mRecordingSampler.startRecording();
				btn_comment_record.setBackgroundResource(R.mipmap.img_video);
				break;

			case STATE_CANCEL:
				isRecording = false;
				btn_comment_record.setBackgroundResource(R.mipmap.img_voice_normal);
				tv_sound_length.setText("0\"");
				Toast.makeText(mContext, "录音时长太短请重新录音", Toast.LENGTH_SHORT).show();
				break;

			// Swaps the record button for the play button and reveals the footer, while hiding the
			// confirm and cancel images.
			case STATE_FINSH:

				isRecording = false;
				btn_bottom_laytout.setVisibility(View.VISIBLE);
				btn_comment_record_play.setVisibility(View.VISIBLE);
				btn_comment_record.setVisibility(View.GONE);
				tv_sound_length.setText(soundLength  + "\"");
				img_course_publish_yes.setVisibility(View.GONE);
				img_course_publish_no.setVisibility(View.GONE);

				mRecordingSampler.stopRecording();
				break;

			// Play and pause only swap the play button icon and refresh the shown length.
			case STATE_PLAY:
				isRecording = false;
				btn_comment_record_play.setBackgroundResource(R.drawable.audio_pause);
				tv_sound_length.setText(soundLength + "\"");
				break;

			case STATE_PAUSE:
				isRecording = false;
				btn_comment_record_play.setBackgroundResource(R.drawable.audio_play);
				tv_sound_length.setText(soundLength + "\"");
				break;

			default:
				break;
			}
		}
	}
}
