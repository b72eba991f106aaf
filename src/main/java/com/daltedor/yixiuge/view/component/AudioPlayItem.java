/*
 * Shows one voice clip as a bubble whose width grows with the clip's length in seconds, and plays
 * it through the shared AudioPlayManager singleton. Callers first pass the URL and length to
 * setAudioDate, then call startPlay. The URL's last path segment names a file in an app cache
 * directory, and a missing file is downloaded through HttpDownManager while a progress bar
 * replaces the play icon. Once the download reports onNext, playback starts; a file that already
 * exists plays at once, or pauses if the manager is already playing. During playback the icon runs
 * a frame animation, and a ListTimeCount countdown of the length plus one second resets it to the
 * static icon.
 */
package com.daltedor.yixiuge.view.component;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.manager.AudioPlayManager;
import com.daltedor.yixiuge.appdata.utils.AppUtils;
import com.daltedor.yixiuge.bean.ApkVersionInfoBean;
import com.daltedor.yixiuge.bean.AudioBean;
import com.daltedor.yixiuge.utils.ListTimeCount;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownInfo;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.DownState;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.download.HttpDownManager;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.listener.HttpDownOnNextListener;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.utils.DbDownUtil;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class AudioPlayItem extends LinearLayout {
    private TextView mTvPlaytime;
    private ProgressBar mProgressBar;
    private ImageView mImgPlay;
    private LinearLayout rootLayout;
    private LinearLayout rlPlayLayoutLayout;
    private LinearLayout rlPlayLayout;
    View view;
    /**
     * 0 means idle and 1 means this item's clip is prepared in the manager. It is set by the
     * download callbacks and by setPlayState.
     */
    private int playState = 0;
    private ImageView mImgPlayAnim;
    private String audioUrl;
    private int tag;
    /**
     * Countdown that resets the icon when a clip should have ended. Each new start stops the
     * previous countdown, so only one runs.
     */
    ListTimeCount timeCount;
    /**
     * Clip length in seconds, from setAudioDate. It drives the bubble width, the label and the
     * countdown.
     */
    int length;
    AudioPlayManager audioPlayManager;
    AudioBean audioBean;
    private VoiceSuccessInterface voiceSuccessInterface;
    ApkVersionInfoBean bean;
    DownInfo downInfo;
    String fileName;
    /**
     * Cache file path for audioUrl. It is rebuilt by startPlay and startDownLoad, and read by play
     * and the download callbacks.
     */
    String filePath;
    int mMinWidth;
    AnimationDrawable framAnim;
    List<DownInfo> listData;
    int mMaxWidth;
    DbDownUtil dbUtil;
    private Context mContext;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public AudioPlayItem(Context context) {
        super(context);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public AudioPlayItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public AudioPlayItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AudioPlayItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext=context;
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public AudioPlayItem(Context context, AudioBean audioBean) {
        super(context);
        this.audioBean = audioBean;
        init(context);
    }
    public void setPlayState(int playState) {
        this.playState = playState;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void init(Context context) {
        mContext = context;
        audioPlayManager = AudioPlayManager.getInstance();
        // Inflating with this view as the root attaches the layout's views to this LinearLayout,
        // so the lookups below search inside it.
        view = View.inflate(getContext(), R.layout.audio_play_item_layout, this);
        rootLayout = (LinearLayout) view.findViewById(R.id.spoken_net_play_layout);
        mProgressBar = (ProgressBar) view.findViewById(R.id.spoken_net_progress);
        mTvPlaytime = (TextView) view.findViewById(R.id.tv_spoken_net_playtime);
        mImgPlay = (ImageView) view.findViewById(R.id.img_spoken_net_play);
        rlPlayLayoutLayout = (LinearLayout) view.findViewById(R.id.spoken_net_play_layout);
        rlPlayLayout = (LinearLayout) view.findViewById(R.id.spoken_net_play_rl);

    }

    @TargetApi(16)
    public void startPlay() {
        String downloadPath = audioUrl;
        // Nothing happens until setAudioDate has supplied a non-empty URL.
        if (TextUtils.isEmpty(downloadPath)) {
            return;
        }
        //切割文件名
        String cutPath = AppApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + mContext.getString(R.string.download_audio_dir);
        // Everything after the last slash becomes the file name: a URL ending in /voice/a1.amr
        // gives a1.amr. A URL without a slash is used whole, since lastIndexOf returns -1 and the
        // substring starts at 0.
        fileName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
        //filePath为 文件存储的路径
        filePath = cutPath + File.separator + fileName;

        // The directory is created and restricted before the file inside it is created.
        makeRootDirectory(cutPath);
        alterDirAuthorPermission(cutPath);//修改文件目录权限

        File file = new File(filePath);
        // A file that exists counts as downloaded and plays directly. Otherwise an empty
        // placeholder is created and the download fills it. The error and stop callbacks delete
        // this file so that a later tap tries the download again.
        if (!file.exists()) {
            try {
                file.createNewFile();
                mImgPlay.setVisibility(GONE);
                mProgressBar.setVisibility(VISIBLE);
                //开始下载
                startDownLoad(mContext,downloadPath);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            play();
        }
    }

    @TargetApi(16)
    public void play() {
        // Works as a toggle on the shared manager: if anything is playing it pauses, otherwise it
        // starts this item's file and the animation.
        if(AudioPlayManager.getInstance().isPlaying()){
            pausePlay();
        }else{
            startAnim();
            AudioPlayManager.getInstance().startPlay(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // On completion the icon returns to the static drawable and the manager is
                    // stopped.
                    stopPlay();

                }
            }, this.filePath);

        }


    }
    /**
     * Pausing and stopping both swap the icon back to the static drawable before delegating to the
     * manager.
     */
    public void pausePlay(){
        mImgPlay.setBackgroundResource(R.drawable.voice_play);
        AudioPlayManager.getInstance().pausePlay();
    }

    public void stopPlay(){
        mImgPlay.setBackgroundResource(R.drawable.voice_play);
        AudioPlayManager.getInstance().stopPlay();

    }
    public void stopAnim() {
        mImgPlay.setBackgroundResource(R.drawable.voice_play);

    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void startAnim(){
        mImgPlay.setBackgroundResource(R.drawable.anima_audio_play_bg);
        // The cast holds only while anima_audio_play_bg is an animation-list drawable.
        AnimationDrawable animation = (AnimationDrawable) mImgPlay.getBackground();
        animation.start();
        if (timeCount != null) {
            timeCount.stop();
        }
        // The countdown runs one second past the clip length with a one-second tick, so a length
        // of 5 gives 6000 ms. It then restores the static icon even if no completion callback has
        // done so.
        timeCount = new ListTimeCount((length + 1) * 1000L, 1000L, new ListTimeCount.FinishListener() {

            @Override
            public void onFinish(int time) {
                stopAnim();
            }
        });
        timeCount.start();
    }

    public void setAudioDate(String audioUrl, int length) {
        this.audioUrl = audioUrl;
        this.length = length;

        // The width is 100 plus length times 6 divided by 1.4, in pixels. A length of 10 gives 100
        // + 60/1.4, about 142.86, truncated to 142. The height is fixed at 80 pixels.
        LinearLayout.LayoutParams linearParams = (LayoutParams) rlPlayLayout.getLayoutParams(); //需要用其所在的布局的LayoutParams

        // 宽度随语音时长变化
        linearParams.width = (int)(100+length * 6/1.4f);

        linearParams.height = 80;

        rlPlayLayout.setLayoutParams(linearParams);

        // The label is the number of seconds followed by a double quote mark, such as 14".
        mTvPlaytime.setText(length + "\"");

    }


    /**
     * Computes the same file name and path as startPlay, so the save path matches the file that
     * startPlay checks.
     */
    public void startDownLoad(Context mContext,String downloadPath){
        //文件的下载地址和下载的文件名
        fileName = downloadPath.substring(downloadPath.lastIndexOf("/") + 1);
        String cutPath = AppApplication.getInstance().getCacheDir().getAbsolutePath() + File.separator + mContext.getString(R.string.download_audio_dir);
        filePath = cutPath + File.separator + fileName;
        //先删除存储地址文件
        AppUtils.deleteApkFile(cutPath);

        //开始下载
        downInfo = new DownInfo(downloadPath);
        downInfo.setState(DownState.START);
        //文件保存路径
        downInfo.setSavePath(filePath);

        HttpDownManager manager = HttpDownManager.getInstance();
        // The listener is attached before startDown so every callback of this download reaches
        // httpProgressOnNextListener.
        downInfo.setListener(httpProgressOnNextListener);
        manager.startDown(downInfo);
    }

    //下载回调
    HttpDownOnNextListener<DownInfo> httpProgressOnNextListener = new HttpDownOnNextListener<DownInfo>() {

        @Override
        public void onNext(DownInfo data) {
            // A finished download swaps the progress bar back to the play icon, then starts
            // playback and a fresh countdown through the manager.
            mProgressBar.setVisibility(View.GONE);
            mImgPlay.setVisibility(View.VISIBLE);
            play();
            startAnim();

            AudioPlayManager.getInstance().startPlay(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            }, filePath);

            if (timeCount != null) {
                timeCount.stop();
            }
            timeCount = new ListTimeCount((length + 1) * 1000L, 1000L, new ListTimeCount.FinishListener() {

                @Override
                public void onFinish(int time) {
                    stopAnim();
                }
            });

            timeCount.start();
            // This overload tracks ownership. The prepared listener sets playState to 1, and
            // completion sets it back to 0 and calls voiceSuccessInterface if one is set. The
            // reset listener clears playState when the manager moves to a different path while
            // this item was playing.
            AudioPlayManager.getInstance().startPlay(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playState = 1;
                    mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            playState = 0;
                            if(voiceSuccessInterface != null){
                                voiceSuccessInterface.voiceSuccess();
                            }
                        }
                    });

                }
            }, new AudioPlayManager.ResetListener() {
                @Override
                public void resetListener(String path) {
                    if(!filePath.equals(path) && playState == 1){
                        playState = 0;
                    }

                }
            }, filePath);

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onComplete() {
        }

        @Override
        public void updateProgress(long readLength, long countLength) {
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // On failure the icon comes back and the placeholder file is deleted, so the next
            // startPlay finds no file and downloads again.
            mProgressBar.setVisibility(View.GONE);
            mImgPlay.setVisibility(View.VISIBLE);
            new File(filePath).delete();
        }

        /**
         * 暂停下载执行
         */
        @Override
        public void onPuase() {
            super.onPuase();
        }

        @Override
        public void onStop() {
            super.onStop();
            // A stopped download is handled like a failure: the icon is restored and the partial
            // file is removed.
            mProgressBar.setVisibility(View.GONE);
            mImgPlay.setVisibility(View.VISIBLE);
            new File(filePath).delete();

        }
    };


    /**
     * Uses mkdir, which creates only the last directory; the level above it is the directory
     * returned by getCacheDir. Failures are printed and otherwise ignored.
     */
    public void makeRootDirectory(String filePath) {
        File file = null;
        try {
            file = new File(filePath);
            if (!file.exists()) {
                file.mkdir();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void alterDirAuthorPermission(String dir) {
        // Runs chmod 700 in a child process, limiting the directory to the app's own user. The
        // streams are closed and the exit status is not read.
        ProcessBuilder builder = new ProcessBuilder("chmod", "700", dir);
        try {
            Process process = builder.start();
            process.getOutputStream().close();
            process.getInputStream().close();
            process.getErrorStream().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface VoiceSuccessInterface{
        void voiceSuccess();
    }

    /**
     * The callback runs when a clip that was prepared through the download path finishes playing.
     */
    public void setVoiceSuccess(VoiceSuccessInterface voiceSuccessInterface) {
        this.voiceSuccessInterface = voiceSuccessInterface;
    }

    /**
     * 停止动画
     * @param clickPosition 点击的item位置
     */
    public void stopAnim(int clickPosition) {
        // Restores the static play icon, as stopAnim() does.
        mImgPlay.setBackgroundResource(R.drawable.voice_play);
    }
}
