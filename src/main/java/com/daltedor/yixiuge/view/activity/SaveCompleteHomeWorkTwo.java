/*
 * Shows a study card built from a SaveHomeWorkPictureBean passed in the launching Intent: user
 * name, avatar, study-day and work counts, today's picture, text, movie name and a code image.
 * onCreate binds views, starts MobSDK, injects the presenter, reads the bean and then fills the
 * views and wires the back button. The two share buttons get their click handlers in
 * onWindowFocusChanged. A share click hides the top controls, captures the screen, hands the
 * bitmap to ShareSDK, saves it to the gallery and shows the controls again. Leaving by the back
 * button or the back key sends the "com.broadcast.publishSuccessFromStudyCard" broadcast before
 * finishing. The activity itself listens for that action with a receiver registered in onCreate
 * and unregistered in onDestroy.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ActiveGetCardBean;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.utils.CutScreenView;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;
import com.daltedor.yixiuge.view.modledata.ActiveGetCardView;
import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SaveCompleteHomeWorkTwo extends BaseActivity implements ActiveGetCardView {
    /**
     * Assigned by the Dagger members injector during onCreate; it is package-private so the
     * injector can set it.
     */
    @Inject
    CourseDetailPresenter courseDetailPresenter;
    /**
     * Read from the Intent extra in onCreate; null when the extra is absent, in which case
     * initData leaves the views unfilled.
     */
    private SaveHomeWorkPictureBean saveHomeWorkPictureBean;
    @Bind(R.id.save_btn)
    TextView save_btn;
    //标题
    @Bind(R.id.tv_title)
    TextView tv_title;
    //标题栏
    @Bind(R.id.title_layout)
    RelativeLayout title_layout;
    //头像
    @Bind(R.id.save_head_icon)
    SimpleDraweeView save_head_icon;
    //学习天数
    @Bind(R.id.tv_study_daynum)
    TextView tv_study_daynum;
    //上传作品
    @Bind(R.id.tv_commit_homework)
    TextView tv_commit_homework;
    //今天作品
    @Bind(R.id.im_today_homework)
    SimpleDraweeView im_today_homework;
    //说了啥
    @Bind(R.id.tv_content)
    TextView tv_content;
    //影片名称
    @Bind(R.id.tv_content_title)
    TextView tv_content_title;
    //用户名
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    //返回键
    @Bind(R.id.imageButton_back)
    ImageView imageButton_back;
    //二维码图片
    @Bind(R.id.im_erwei_code)
    SimpleDraweeView im_erwei_code;
    //分享返回键
    @Bind(R.id.share_image_back)
    ImageView share_image_back;
    @Bind(R.id.img_weachet_friend)
    ImageView img_weachet_friend;
    @Bind(R.id.img_weibo)
    ImageView img_weibo;
    @Bind(R.id.img_weachet_onself)
    ImageView img_weachet_onself;
    /**
     * Created and registered in onCreate, and unregistered in onDestroy; the two calls must stay
     * paired.
     */
    private PaintingFragment.PublishSuccessFromStudyCard publishSuccessFromStudyCard;
    /**
     * Set only by the presenter's getCardData callback.
     */
    private ActiveGetCardBean activeGetCardBean;
    /**
     * Set to true in onCreate and checked on each focus gain, so the share handlers are attached
     * again every time the window regains focus.
     */
    boolean isFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_complete_home_work);
        // Must run before setupTopBar and initData, which write to the bound views.
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Injection has to finish before the presenter is used below.
        DaggerCourseDetailComponent.builder().
                applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // The cast assumes the extra was put as a SaveHomeWorkPictureBean.
        saveHomeWorkPictureBean= (SaveHomeWorkPictureBean) getIntent().getSerializableExtra("saveHomeWorkPictureBean");
        isFlag=true;
        setupTopBar();
        initData();
        setListeners();
        // Registers this activity as the presenter's ActiveGetCardView, so getCardData and the
        // progress callbacks arrive here.
        courseDetailPresenter.setActiveGetCardView(this);
        publishSuccessFromStudyCard = new PaintingFragment.PublishSuccessFromStudyCard();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.broadcast.publishSuccessFromStudyCard");
        // The receiver listens for the same action that this activity sends when it closes.
        registerReceiver(publishSuccessFromStudyCard, intentFilter);

    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        tv_title.setText("学习卡片");
    }
    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        if (saveHomeWorkPictureBean!=null){
            tv_user_name.setText(saveHomeWorkPictureBean.nickName);
            save_head_icon.setImageURI(saveHomeWorkPictureBean.avatar);
            // Concatenating with an empty string turns the count into its decimal text, so 12 is
            // shown as "12".
            tv_study_daynum.setText(""+saveHomeWorkPictureBean.studyDays);
            tv_commit_homework.setText(""+saveHomeWorkPictureBean.studentWorkNumber);
            im_today_homework.setImageURI(saveHomeWorkPictureBean.nowDayPicture);
            tv_content.setText(saveHomeWorkPictureBean.content);
            tv_content_title.setText(saveHomeWorkPictureBean.movieName);
            im_erwei_code.setImageURI(saveHomeWorkPictureBean.codesPicture);
            // The code picture is handed to SharePreferenceManager only when a bean was supplied.
            SharePreferenceManager.setPayResult(SaveCompleteHomeWorkTwo.this,saveHomeWorkPictureBean.codesPicture);
        }

    }

    @Override
    protected void setListeners() {
        // Does the same as onBackPressed: broadcast first, then finish.
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送学习卡片的广播后关闭页面
                Intent i = new Intent();
                i.setAction("com.broadcast.publishSuccessFromStudyCard");
                sendBroadcast(i);
                SaveCompleteHomeWorkTwo.this.finish();
            }
        });
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Handlers are attached only once the window has focus, when the layout is on screen and
        // can be captured.
        if (hasFocus&&isFlag){
            img_weachet_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the save button, title bar and share controls so the screenshot shows
                    // only the card.
                    save_btn.setVisibility(View.GONE);
                    title_layout.setVisibility(View.GONE);
                    share_image_back.setVisibility(View.GONE);
                    img_weachet_friend.setVisibility(View.GONE);
                    img_weibo.setVisibility(View.GONE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                    // Captures the visible activity content, excluding the status bar.
                    Bitmap bitmap= CutScreenView.screenCaptureWithoutStatusBar(SaveCompleteHomeWorkTwo.this);
                    // This button shares to the WechatMoments platform; sharing starts before the
                    // file is saved.
                    WechatMomentsShare(bitmap);
                    // A toast appears only when the JPEG was written; on failure nothing is shown.
                    boolean status = saveImageToGallery(SaveCompleteHomeWorkTwo.this,bitmap);
                    if (status){
                        showToast("保存到相册成功");
                    }
                    // Shows the title bar and share controls again; save_btn is left hidden.
                    title_layout.setVisibility(View.VISIBLE);
                    share_image_back.setVisibility(View.VISIBLE);
                    img_weachet_friend.setVisibility(View.VISIBLE);
                    img_weibo.setVisibility(View.VISIBLE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                }
            });
            img_weibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save_btn.setVisibility(View.GONE);
                    title_layout.setVisibility(View.GONE);
                    share_image_back.setVisibility(View.GONE);
                    img_weachet_friend.setVisibility(View.GONE);
                    img_weibo.setVisibility(View.GONE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                    Bitmap bitmap= CutScreenView.screenCaptureWithoutStatusBar(SaveCompleteHomeWorkTwo.this);
                    // This button shares through wechatShare, which uses the Wechat platform.
                    wechatShare(bitmap);
                    boolean status = saveImageToGallery(SaveCompleteHomeWorkTwo.this,bitmap);
                    if (status){
                        showToast("保存到相册成功");
                    }
                    title_layout.setVisibility(View.VISIBLE);
                    share_image_back.setVisibility(View.VISIBLE);
                    img_weachet_friend.setVisibility(View.VISIBLE);
                    img_weibo.setVisibility(View.VISIBLE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                    // Shows the captured bitmap in a dialog after the controls are back on screen.
                    DialogUtils.getInstance().showBitmapDialog(SaveCompleteHomeWorkTwo.this,null,bitmap);
                }
            });
        }
    }

    // 微信好友分享
    public void wechatShare(Bitmap shareModel) {
        // Sends the bitmap as an image-only share to the Wechat platform; success is only logged,
        // while an error or a cancel posts false to the default EventBus.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("aaa", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                EventBus.getDefault().post(false);
            }
        });
        // share returns straight away; the listener above reports the outcome later.
        wechat.share(sp);
    }
//    朋友圈分享
    public void WechatMomentsShare( Bitmap shareModel) {
        // Same image share as wechatShare, but to WechatMoments, and every outcome is only logged.
        final Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME );
        wechat.setPlatformActionListener(new PlatformActionListener(){
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("aaa","分享成功");
            }
            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("aaa","分享失败");
            }
            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("aaa","分享失败");
            }
        });
        wechat.share(sp);
    }


    /**
     * Writes the bitmap as a JPEG at quality 60 to a "dearxy" folder on external storage, named by
     * the current time in milliseconds, e.g. 123456 becomes "123456.jpg". It then inserts the file
     * into MediaStore and broadcasts a media-scan request for it. The return value is compress's
     * result, or false on an IOException.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        // 首先保存图片
        String  storePath  = Environment.getExternalStorageDirectory().getAbsolutePath() +
                File.separator + "dearxy";
        File appDir = new File(storePath);
        String fileName = System.currentTimeMillis() + ".jpg";
        String absolutePath = appDir.getAbsolutePath();
        // mkdir creates only the last folder level, and its result is not checked; a failure shows
        // up as an IOException when the stream is opened.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        boolean isSuccess = false;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(appDir + "/" + fileName);
            // compress returns false when encoding or writing fails; that value becomes the
            // method's result.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();

            // 其次把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    appDir.getAbsolutePath() + "/" + fileName, fileName, null);

            // 最后通知图库更新
            Uri uri = Uri.fromFile(new File(appDir, fileName));
            // The scan request names the saved file.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

        } catch (IOException e) {
            // The stack trace is printed before cleanup, and the half-written file is left in
            // place.
            e.printStackTrace();
            // fos is still null when opening the file itself threw, so there is nothing to close
            // then.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            return false;
        }

        // Only the compress outcome decides the result; the gallery insert and scan do not.
        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * super is not called; the broadcast is sent first and the activity finishes itself.
     */
    @Override
    public void onBackPressed() {
        //发送学习卡片的广播后关闭页面
        Intent i = new Intent();
        i.setAction("com.broadcast.publishSuccessFromStudyCard");
        sendBroadcast(i);
        SaveCompleteHomeWorkTwo.this.finish();
    }

    /**
     * Stores the presenter's card data; nothing else in this class reads it.
     */
    @Override
    public void getCardData(ActiveGetCardBean activeGetCardBean) {
        this.activeGetCardBean=activeGetCardBean;
    }
    /**
     * Progress callbacks from the presenter are accepted but show nothing.
     */
    @Override
    public void showActiveCardProgress() {

    }

    @Override
    public void hideActiveCardProgress() {

    }
    /**
     * Unregisters the receiver registered in onCreate; a second unregister of the same receiver
     * would throw.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(publishSuccessFromStudyCard);
    }

}
