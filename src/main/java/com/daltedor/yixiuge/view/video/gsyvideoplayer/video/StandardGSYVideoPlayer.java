/*
 * Builds the player's controls in code and keeps them in step with playback. initControls adds the
 * bars, start button and lock button as children and wires their listeners; on each state change
 * setStateAndUi swaps the start icon, sets the lock button and starts or stops a once-a-second
 * progress loop. The seek bar works in percent and the labels in milliseconds, converted through
 * getDuration. A fullscreen copy gets the listeners and lock option through cloneParams, and
 * backFromWindowFull removes that copy and hands its position back to the player found through its
 * mSmallPlayer.
 */
package com.daltedor.yixiuge.view.video.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.GSYVideoPlayer;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.listener.LockClickListener;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.listener.SampleListener;

import java.util.Locale;

/**
 * The player with its controls: a top bar with back button and title, a start / pause button in
 * the middle, a bottom bar with the time, a seek bar and the fullscreen button, and in fullscreen
 * (when wanted) a lock button that hides the other controls and keeps touches from them. A tap on
 * the picture shows or hides the bars. Playback events go to the SampleListener.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    protected LinearLayout mTopContainer;
    protected LinearLayout mBottomContainer;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ImageView mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mLockScreen;
    protected SeekBar mProgressBar;
    protected TextView mCurrentTimeTextView;
    protected TextView mTotalTimeTextView;

    protected SampleListener mVideoAllCallBack;
    protected LockClickListener mLockClickListener;
    /**
     * Read by setStateAndUi and cloneParams, so a change shows only after the next state change or
     * when a fullscreen copy is made.
     */
    protected boolean mNeedLockFull = false;
    /**
     * True while locked; the surface touch listener then only toggles the lock button and consumes
     * every touch.
     */
    protected boolean mLockCurScreen = false;
    /**
     * True while the thumb is being dragged, so updateProgress leaves the bar and labels alone
     * instead of pulling the thumb back to the playing position.
     */
    private boolean mTouchingProgressBar = false;

    /**
     * Reposts itself every 1000 ms only while playing or paused. setStateAndUi removes any pending
     * run on every state change and posts it again only on PLAYING, so a single loop runs at a
     * time.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                updateProgress();
                postDelayed(this, 1000);
            }
        }
    };

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        initControls(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initControls(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initControls(context);
    }

    private void initControls(Context context) {
        // Sizes are given in dp and turned into pixels by dp(), so 8 dp is 8 px at density 1 and
        // 16 px at density 2.
        int padding = dp(8);

        mTopContainer = new LinearLayout(context);
        mTopContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTopContainer.setGravity(Gravity.CENTER_VERTICAL);
        // 0x66000000 is black with alpha 0x66 (102 of 255, about 40 %), so the picture shows
        // through the bar.
        mTopContainer.setBackgroundColor(0x66000000);
        mTopContainer.setPadding(padding, padding, padding, padding);
        mBackButton = new ImageView(context);
        mBackButton.setImageResource(android.R.drawable.ic_menu_revert);
        mTopContainer.addView(mBackButton, new LinearLayout.LayoutParams(dp(32), dp(32)));
        mTitleTextView = new TextView(context);
        mTitleTextView.setTextColor(Color.WHITE);
        mTitleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mTitleTextView.setSingleLine(true);
        // Width 0 with weight 1 gives the title all the room left beside the back button; single
        // line keeps the bar at one row.
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        titleParams.leftMargin = padding;
        mTopContainer.addView(mTitleTextView, titleParams);
        addView(mTopContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        mStartButton = new ImageView(context);
        mStartButton.setImageResource(android.R.drawable.ic_media_play);
        addView(mStartButton, new LayoutParams(dp(56), dp(56), Gravity.CENTER));

        mLockScreen = new ImageView(context);
        mLockScreen.setImageResource(android.R.drawable.ic_lock_idle_lock);
        // Hidden at first; setStateAndUi and cloneParams show it only in a fullscreen player with
        // mNeedLockFull set.
        mLockScreen.setVisibility(GONE);
        LayoutParams lockParams = new LayoutParams(dp(40), dp(40), Gravity.CENTER_VERTICAL | Gravity.LEFT);
        lockParams.leftMargin = dp(16);
        addView(mLockScreen, lockParams);

        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(0x66000000);
        mBottomContainer.setPadding(padding, 0, padding, 0);
        mCurrentTimeTextView = new TextView(context);
        mCurrentTimeTextView.setTextColor(Color.WHITE);
        mCurrentTimeTextView.setText("00:00");
        mBottomContainer.addView(mCurrentTimeTextView);
        mProgressBar = new SeekBar(context);
        // The bar runs 0 to 100 as a percent of the duration, not in milliseconds; every read and
        // write converts through getDuration.
        mProgressBar.setMax(100);
        mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        mTotalTimeTextView = new TextView(context);
        mTotalTimeTextView.setTextColor(Color.WHITE);
        mTotalTimeTextView.setText("00:00");
        mBottomContainer.addView(mTotalTimeTextView);
        mFullscreenButton = new ImageView(context);
        mFullscreenButton.setImageResource(R.drawable.video_enlarge);
        LinearLayout.LayoutParams fullParams = new LinearLayout.LayoutParams(dp(32), dp(32));
        fullParams.leftMargin = padding;
        mBottomContainer.addView(mFullscreenButton, fullParams);
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40), Gravity.BOTTOM));

        mStartButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                clickStartIcon();
            }
        });
        mFullscreenButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null mSmallPlayer marks the fullscreen copy, which backFromWindowFull
                // reads as the player it was opened from, so the same button closes fullscreen
                // there and opens it inline.
                if (mSmallPlayer != null) {
                    backFromWindowFull(getContext());
                } else {
                    startWindowFullscreen(getContext(), true, true);
                }
            }
        });
        mBackButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inline the back button does nothing here; it only closes the fullscreen window.
                if (mSmallPlayer != null) {
                    backFromWindowFull(getContext());
                }
            }
        });
        mLockScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides the bars and the start button; the lock button itself stays, so it
                // can be tapped again to unlock and bring them back.
                mLockCurScreen = !mLockCurScreen;
                mLockScreen.setImageResource(mLockCurScreen
                        ? android.R.drawable.ic_lock_lock : android.R.drawable.ic_lock_idle_lock);
                setControlsVisible(!mLockCurScreen);
                if (mLockClickListener != null) {
                    mLockClickListener.onClick(v, mLockCurScreen);
                }
            }
        });
        mProgressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Shows the time under the thumb while dragging: progress 25 of a 240000 ms
                    // video gives 25 * 240000 / 100 = 60000 ms, shown as "01:00".
                    mCurrentTimeTextView.setText(stringForTime(progress * getDuration() / 100));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mTouchingProgressBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek itself waits for release, so one drag makes one seek; it is dropped
                // unless the video is playing or paused.
                mTouchingProgressBar = false;
                if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
                    seekTo(seekBar.getProgress() * getDuration() / 100);
                }
            }
        });
        mTextureViewGroup.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While locked every touch is consumed, so surface gestures and the bar toggle
                // never run; a finger lift only shows or hides the lock button.
                if (mLockCurScreen) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        mLockScreen.setVisibility(mLockScreen.getVisibility() == VISIBLE ? GONE : VISIBLE);
                    }
                    return true;
                }
                // A gesture that onSurfaceTouch claims by returning true does not also toggle the
                // bars.
                if (onSurfaceTouch(v, event)) {
                    return true;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // The bottom bar stands for all three controls, since setControlsVisible
                    // always sets them together.
                    setControlsVisible(mBottomContainer.getVisibility() != VISIBLE);
                }
                // Returning true for every event keeps the rest of the gesture, including
                // ACTION_UP, coming to this listener.
                return true;
            }
        });
    }

    private void clickStartIcon() {
        // With no URL nothing can play; the listener gets onClickStartError with mTitle as its
        // extra argument.
        if (android.text.TextUtils.isEmpty(mUrl)) {
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickStartError(mUrl, mTitle);
            }
            return;
        }
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            onVideoPause();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            onVideoResume();
        } else if (mCurrentState != CURRENT_STATE_PREPAREING) {
            startPlayLogic();
        }
    }

    private void setControlsVisible(boolean visible) {
        int visibility = visible ? VISIBLE : GONE;
        mTopContainer.setVisibility(visibility);
        mBottomContainer.setVisibility(visibility);
        mStartButton.setVisibility(visibility);
    }

    @Override
    public boolean setUp(String url, boolean cacheWithPlay, java.io.File cachePath, String title) {
        boolean set = super.setUp(url, cacheWithPlay, cachePath, title);
        mTitleTextView.setText(title);
        mProgressBar.setProgress(0);
        mCurrentTimeTextView.setText("00:00");
        mTotalTimeTextView.setText("00:00");
        return set;
    }

    @Override
    protected void setStateAndUi(int state) {
        super.setStateAndUi(state);
        // Guards a call that arrives before initControls has built the controls, as one from the
        // base class constructor would.
        if (mStartButton == null) {
            return;
        }
        mStartButton.setImageResource(state == CURRENT_STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        // Shown only in the fullscreen player and only when wanted; a state change also brings it
        // back after a locked tap hid it.
        mLockScreen.setVisibility(mSmallPlayer != null && mNeedLockFull ? VISIBLE : GONE);
        // Removing first means repeated PLAYING states never stack two progress loops.
        removeCallbacks(mProgressTask);
        if (state == CURRENT_STATE_PLAYING) {
            post(mProgressTask);
        } else if (state == CURRENT_STATE_AUTO_COMPLETE) {
            // The last tick may stop short of the end, so completion sets the bar full.
            mProgressBar.setProgress(100);
        }
    }

    private void updateProgress() {
        if (mTouchingProgressBar) {
            return;
        }
        // Integer percent: position 90000 of 240000 gives 9000000 / 240000 = 37.
        int position = getCurrentPositionWhenPlaying();
        int duration = getDuration();
        // With duration 0 the percent would divide by zero, so bar and total label keep their
        // values; the current time still updates.
        if (duration > 0) {
            mProgressBar.setProgress(position * 100 / duration);
            mTotalTimeTextView.setText(stringForTime(duration));
        }
        mCurrentTimeTextView.setText(stringForTime(position));
    }

    @Override
    protected void onSeekDrag(int position) {
        // Moves the bar and current-time label to the given position, as updateProgress does,
        // without seeking.
        int duration = getDuration();
        if (duration > 0) {
            mProgressBar.setProgress(position * 100 / duration);
        }
        mCurrentTimeTextView.setText(stringForTime(position));
    }

    @Override
    protected void onVideoPrepared() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle);
        }
    }

    @Override
    protected void onVideoAutoComplete() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle);
        }
    }

    @Override
    protected void cloneParams(GSYVideoPlayer from, GSYVideoPlayer to) {
        // Copies listeners and the lock option to the other player; both casts need
        // StandardGSYVideoPlayer instances, and the lock button's visibility is set here because
        // the copy was built with it hidden.
        super.cloneParams(from, to);
        StandardGSYVideoPlayer sf = (StandardGSYVideoPlayer) from;
        StandardGSYVideoPlayer st = (StandardGSYVideoPlayer) to;
        st.mVideoAllCallBack = sf.mVideoAllCallBack;
        st.mLockClickListener = sf.mLockClickListener;
        st.mNeedLockFull = sf.mNeedLockFull;
        st.mLockScreen.setVisibility(st.mNeedLockFull ? VISIBLE : GONE);
    }

    /**
     * Closes the fullscreen window opened in this activity, if any: the player it was opened
     * from carries on from the same point and its listener is told. Returns whether a window was
     * closed.
     */
    public static boolean backFromWindowFull(Context context) {
        // Walks the context to its activity; the fullscreen window is the view tagged
        // FULLSCREEN_TAG under android.R.id.content, and its first child is the fullscreen player.
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return false;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View container = content.findViewWithTag(FULLSCREEN_TAG);
        if (container == null) {
            return false;
        }
        StandardGSYVideoPlayer fullPlayer = (StandardGSYVideoPlayer) ((ViewGroup) container).getChildAt(0);
        // Preparing counts as playing, so a video still loading in fullscreen starts again inline.
        boolean wasPlaying = fullPlayer.mCurrentState == CURRENT_STATE_PLAYING
                || fullPlayer.mCurrentState == CURRENT_STATE_PREPAREING;
        boolean wasPaused = fullPlayer.mCurrentState == CURRENT_STATE_PAUSE;
        // The position is read before releaseVideo ends the fullscreen playback.
        int position = fullPlayer.getCurrentPositionWhenPlaying();
        fullPlayer.releaseVideo();
        content.removeView(container);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (activity.getActionBar() != null) {
            activity.getActionBar().show();
        }
        // The fullscreen copy's mSmallPlayer is the inline player it was opened from.
        GSYVideoPlayer small = fullPlayer.mSmallPlayer;
        if (small instanceof StandardGSYVideoPlayer) {
            StandardGSYVideoPlayer smallPlayer = (StandardGSYVideoPlayer) small;
            smallPlayer.mIfCurrentIsFullscreen = false;
            // Playing: the inline player restarts and seeks to the saved position. Paused: only
            // the position is stored for its next start. Any other state leaves it where it was.
            if (wasPlaying) {
                smallPlayer.mSeekOnStart = position;
                smallPlayer.startPlayLogic();
            } else if (wasPaused) {
                smallPlayer.mSeekOnStart = position;
            }
            if (smallPlayer.mVideoAllCallBack != null) {
                smallPlayer.mVideoAllCallBack.onQuitFullscreen(smallPlayer.mUrl, smallPlayer.mTitle);
            }
        }
        return true;
    }

    public void setStandardVideoAllCallBack(SampleListener sampleListener) {
        mVideoAllCallBack = sampleListener;
    }

    public void setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
    }

    /** Whether the fullscreen window shows the lock button. */
    public void setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    private static String stringForTime(int timeMs) {
        // Negative times show as 00:00. 3725000 ms is 3725 s, giving 1 h, 2 min, 5 s, "1:02:05";
        // 125000 ms gives "02:05". Locale.US keeps plain ASCII digits.
        int totalSeconds = Math.max(timeMs, 0) / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    private int dp(float value) {
        // The cast truncates: 8 dp at density 1.5 gives 12 px, and 3 dp at 1.5 gives 4.5, cut to
        // 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
