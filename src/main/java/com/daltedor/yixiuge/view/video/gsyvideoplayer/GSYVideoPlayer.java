package com.daltedor.yixiuge.view.video.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.io.File;

/**
 * The app's video player core, over android.widget.VideoView. One player plays at a time:
 * starting one releases the one playing before. startWindowFullscreen opens a copy of the player
 * over the whole window that carries on from the same point; the small player then counts as in
 * fullscreen until StandardGSYVideoPlayer.backFromWindowFull closes the copy. With touch seeking
 * on (always in fullscreen) a sideways drag over the picture seeks.
 */
public class GSYVideoPlayer extends FrameLayout {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** Tag of the container that holds a fullscreen copy in the window's content view. */
    protected static final String FULLSCREEN_TAG = "gsy_video_fullscreen";

    private static GSYVideoPlayer sCurrentPlayer;

    protected VideoView mVideoView;
    protected FrameLayout mTextureViewGroup;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl;
    protected String mTitle;
    protected boolean mCacheWithPlay;
    protected File mCachePath;
    protected int mSeekOnStart = -1;
    protected boolean mIfCurrentIsFullscreen = false;
    protected boolean mIsTouchWiget = true;
    protected boolean mRotateViewAuto = true;
    protected boolean mLockLand = false;
    protected boolean mShowFullAnimation = true;
    /** For a fullscreen copy: the player it was opened from. */
    protected GSYVideoPlayer mSmallPlayer;

    private float mDownX;
    private int mSeekStartPosition;
    private boolean mChangePosition;
    private int mTouchSlop;

    public GSYVideoPlayer(Context context) {
        super(context);
        initVideo(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initVideo(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initVideo(context);
    }

    private void initVideo(Context context) {
        setBackgroundColor(Color.BLACK);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTextureViewGroup = new FrameLayout(context);
        addView(mTextureViewGroup, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mVideoView = new VideoView(context);
        mTextureViewGroup.addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, Gravity.CENTER));
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mCurrentState != CURRENT_STATE_PREPAREING) {
                    return;
                }
                setStateAndUi(CURRENT_STATE_PLAYING);
                onVideoPrepared();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mCurrentState == CURRENT_STATE_ERROR) {
                    return;
                }
                setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
                onVideoAutoComplete();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                setStateAndUi(CURRENT_STATE_ERROR);
                return true;
            }
        });
    }

    /**
     * Sets the video to play and its title; the video is not started.
     */
    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING
                || mCurrentState == CURRENT_STATE_PAUSE) {
            releaseVideo();
        }
        mUrl = url;
        mCacheWithPlay = cacheWithPlay;
        mCachePath = cachePath;
        mTitle = title;
        mSeekOnStart = -1;
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    /**
     * Starts the video set by setUp from its beginning (or from the point a fullscreen switch
     * carried over).
     */
    public void startPlayLogic() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            sCurrentPlayer.releaseVideo();
        }
        sCurrentPlayer = this;
        mVideoView.setVideoURI(Uri.parse(mUrl));
        if (mSeekOnStart > 0) {
            mVideoView.seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        mVideoView.start();
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    protected void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING) {
            mVideoView.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    protected void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE) {
            mVideoView.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /**
     * Stops playback and frees the decoder.
     */
    protected void releaseVideo() {
        mVideoView.stopPlayback();
        if (sCurrentPlayer == this) {
            sCurrentPlayer = null;
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Stops whichever player is playing.
     */
    public static void releaseAllVideos() {
        if (sCurrentPlayer != null) {
            sCurrentPlayer.releaseVideo();
        }
    }

    public int getCurrentPositionWhenPlaying() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PAUSE) {
            return mVideoView.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        return mVideoView.getDuration();
    }

    protected void seekTo(int position) {
        mVideoView.seekTo(position);
    }

    /** Called on every state change; the standard player updates its controls here. */
    protected void setStateAndUi(int state) {
        mCurrentState = state;
    }

    protected void onVideoPrepared() {
    }

    protected void onVideoAutoComplete() {
    }

    public boolean isIfCurrentIsFullscreen() {
        return mIfCurrentIsFullscreen;
    }

    /** Whether a sideways drag over the picture seeks outside fullscreen. */
    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    /** Whether the fullscreen window follows the device's rotation. */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    public boolean isRotateViewAuto() {
        return mRotateViewAuto;
    }

    /** Whether the fullscreen window stays in landscape whatever the device does. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    public boolean isLockLand() {
        return mLockLand;
    }

    /** Whether the fullscreen window fades in. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /**
     * Opens a copy of this player over the whole window, going on from the same point.
     *
     * @param actionBar hide the action bar while fullscreen
     * @param statusBar hide the status bar while fullscreen
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        Activity activity = scanForActivity(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content.findViewWithTag(FULLSCREEN_TAG) != null) {
            return null;
        }
        if (statusBar) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (actionBar && activity.getActionBar() != null) {
            activity.getActionBar().hide();
        }
        GSYVideoPlayer fullPlayer;
        try {
            fullPlayer = getClass().getConstructor(Context.class).newInstance(activity);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        FrameLayout container = new FrameLayout(activity);
        container.setTag(FULLSCREEN_TAG);
        container.setBackgroundColor(Color.BLACK);
        container.addView(fullPlayer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (mShowFullAnimation) {
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            container.startAnimation(animation);
        }

        boolean wasPlaying = mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PREPAREING;
        int position = getCurrentPositionWhenPlaying();
        fullPlayer.mSmallPlayer = this;
        fullPlayer.mIfCurrentIsFullscreen = true;
        cloneParams(this, fullPlayer);
        fullPlayer.setUp(mUrl, mCacheWithPlay, mCachePath, mTitle);
        mIfCurrentIsFullscreen = true;
        fullPlayer.mSeekOnStart = position;
        if (wasPlaying) {
            fullPlayer.startPlayLogic();
        }
        return fullPlayer;
    }

    /**
     * Copies the settings a fullscreen copy takes over from the player it was opened from.
     */
    protected void cloneParams(GSYVideoPlayer from, GSYVideoPlayer to) {
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
    }

    protected static Activity scanForActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Handles a sideways drag over the picture as a seek; other touches go to the caller.
     */
    protected boolean onSurfaceTouch(View v, MotionEvent event) {
        if (!(mIsTouchWiget || mIfCurrentIsFullscreen)
                || (mCurrentState != CURRENT_STATE_PLAYING && mCurrentState != CURRENT_STATE_PAUSE)) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mChangePosition = false;
                mSeekStartPosition = getCurrentPositionWhenPlaying();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mChangePosition && Math.abs(event.getX() - mDownX) > mTouchSlop) {
                    mChangePosition = true;
                }
                if (mChangePosition) {
                    onSeekDrag(getSeekTarget(event.getX()));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mChangePosition) {
                    mChangePosition = false;
                    seekTo(getSeekTarget(event.getX()));
                    return true;
                }
                break;
        }
        return false;
    }

    private int getSeekTarget(float x) {
        int duration = getDuration();
        int width = getWidth() > 0 ? getWidth() : 1;
        int target = mSeekStartPosition + (int) ((x - mDownX) * duration / width);
        return Math.max(0, Math.min(target, duration));
    }

    /** Shows where a seek drag has got to; the standard player moves its seek bar. */
    protected void onSeekDrag(int position) {
    }
}
