/*
 * Shows a study card built from a SaveHomeWorkPictureBean passed in the launching Intent, then
 * captures the screen as a bitmap, shares it through ShareSDK's WeChat platforms and saves it to
 * the gallery. onCreate binds views, starts MobSDK, injects the presenter, fills the views in
 * initData and asks the presenter for card data. That data arrives through getCardData and is kept
 * in activeGetCardBean. The field decides, on the back button or a back press, whether
 * CardCollectActivity opens after finishing. The two share icons get their listeners only from
 * onWindowFocusChanged, once the window has focus.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.utils.CutScreenView;
import com.daltedor.yixiuge.view.modledata.ActiveGetCardView;
import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class SaveCompleteHomeWork extends BaseActivity implements ActiveGetCardView {
    /*
    im_erwei_code相关参数分享二维码
    */
    @Bind(R.id.save_btn)
    TextView save_btn;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.title_layout)
    RelativeLayout title_layout;
    @Bind(R.id.save_head_icon)
    SimpleDraweeView save_head_icon;
    @Bind(R.id.tv_study_daynum)
    TextView tv_study_daynum;
    @Bind(R.id.tv_commit_homework)
    TextView tv_commit_homework;
    @Bind(R.id.im_today_homework)
    SimpleDraweeView im_today_homework;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_content_title)
    TextView tv_content_title;
    @Bind(R.id.tv_user_name)
    TextView tv_user_name;
    @Bind(R.id.imageButton_back)
    ImageView imageButton_back;
    @Bind(R.id.im_erwei_code)
    SimpleDraweeView im_erwei_code;
    @Bind(R.id.share_image_back)
    ImageView share_image_back;
    @Bind(R.id.img_weachet_friend)
    ImageView img_weachet_friend;
    @Bind(R.id.img_weibo)
    ImageView img_weibo;
    @Bind(R.id.img_weachet_onself)
    ImageView img_weachet_onself;


    /**
     * Absolute path of the last JPEG written by saveImageToGallery; it is set only after the write
     * and is used to build the scanner Uri.
     */
    private String fileSavePath;
    private SaveHomeWorkPictureBean saveHomeWorkPictureBean;

    /**
     * Gate for attaching the share listeners in onWindowFocusChanged. It is set true in onCreate
     * and never cleared here, so the listeners are reassigned on every focus gain, each
     * setOnClickListener replacing the previous one.
     */
    boolean isFlag;

    /**
     * Stays null until the presenter calls getCardData; while it is null, leaving the screen just
     * finishes.
     */
    private ActiveGetCardBean activeGetCardBean;

    @Inject
    CourseDetailPresenter courseDetailPresenter;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_complete_home_work);
        // Must follow setContentView, since binding looks the ids up in the inflated layout and
        // fails on any that are missing.
        ButterKnife.bind(this);
        // ShareSDK is initialised here, before any share icon can reach ShareSDK.getPlatform.
        MobSDK.init(this);

        // Fills courseDetailPresenter; this must run before the presenter calls below, or they
        // would hit a null field.
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

        // Precondition: the launching Intent carries a Serializable under this key; without it the
        // bean is null and initData throws a NullPointerException.
        saveHomeWorkPictureBean = (SaveHomeWorkPictureBean) getIntent().getSerializableExtra("saveHomeWorkPictureBean");
        isFlag = true;
        setupTopBar();
        initData();
        setListeners();

        // The card request is issued before this activity is registered as its view; its result
        // lands in getCardData.
        courseDetailPresenter.getCard();
        courseDetailPresenter.setActiveGetCardView(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        tv_title.setText("学习卡片");

    }

    @Override
    protected void initData() {
        tv_user_name.setText(saveHomeWorkPictureBean.nickName);
        save_head_icon.setImageURI(saveHomeWorkPictureBean.avatar);
        // Appending "" hands setText text; if studyDays is an int, passing it bare would make
        // TextView treat it as a string-resource id.
        tv_study_daynum.setText(saveHomeWorkPictureBean.studyDays + "");
        tv_commit_homework.setText(saveHomeWorkPictureBean.studentWorkNumber + "");
        im_today_homework.setImageURI(saveHomeWorkPictureBean.nowDayPicture);
        tv_content.setText(saveHomeWorkPictureBean.content);
        tv_content_title.setText(saveHomeWorkPictureBean.movieName);
        im_erwei_code.setImageURI(saveHomeWorkPictureBean.codesPicture);
        // The codesPicture URI is shown in im_erwei_code and also handed to
        // SharePreferenceManager.setPayResult.
        SharePreferenceManager.setPayResult(this, saveHomeWorkPictureBean.codesPicture);
    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() does not end this method, so the startActivity below still runs from
                // the finishing activity.
                finish();
                // With a number of 5, CardCollectActivity opens carrying the bean; with 6 or more,
                // or with a null bean because getCardData has not arrived, the screen only closes.
                if (activeGetCardBean != null && activeGetCardBean.number < 6){
                    Intent mIntent = new Intent(SaveCompleteHomeWork.this, CardCollectActivity.class);
                    mIntent.putExtra("activeGetCardBean",activeGetCardBean);
                    startActivity(mIntent);
                }
            }
        });
    }

    @Override
    protected void setupViews() {
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Listeners are attached only when the window gains focus, never on focus loss.
        if (hasFocus && isFlag) {
            img_weachet_friend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the title bar, save button and share icons and sets the fullscreen
                    // flag, so the capture below holds the card content rather than these
                    // controls.
                    save_btn.setVisibility(View.GONE);
                    title_layout.setVisibility(View.GONE);
                    share_image_back.setVisibility(View.GONE);
                    img_weachet_friend.setVisibility(View.GONE);
                    img_weibo.setVisibility(View.GONE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    Bitmap bitmap = CutScreenView.screenCaptureWithoutStatusBared(SaveCompleteHomeWork.this);
                    /**微信朋友圈*/
                    WechatMomentsShare(bitmap);
                    // The same bitmap is shared first and then written to the gallery; the toast
                    // appears only when saveImageToGallery returns true.
                    if (saveImageToGallery(SaveCompleteHomeWork.this, bitmap)) {
                        showToast("保存到相册成功");
                    }
                    // Brings back the hidden controls except save_btn, which stays gone;
                    // img_weachet_onself is set INVISIBLE again.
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
                    getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    Bitmap bitmap = CutScreenView.screenCaptureWithoutStatusBared(SaveCompleteHomeWork.this);
                    // This handler shares through wechatShare on the Wechat platform, where the
                    // img_weachet_friend handler uses WechatMoments; otherwise the two handlers
                    // match step for step.
                    wechatShare(bitmap);
                    if (saveImageToGallery(SaveCompleteHomeWork.this, bitmap)) {
                        showToast("保存到相册成功");
                    }
                    title_layout.setVisibility(View.VISIBLE);
                    share_image_back.setVisibility(View.VISIBLE);
                    img_weachet_friend.setVisibility(View.VISIBLE);
                    img_weibo.setVisibility(View.VISIBLE);
                    img_weachet_onself.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    /*
    微信分享
    */
    public void wechatShare(Bitmap shareModel) {
//      微信分享模块
        Platform.ShareParams sp = new Platform.ShareParams();
        // The bitmap goes to ShareSDK as raw image data with the SHARE_IMAGE type, so sharing
        // needs no file path.
        sp.setImageData(shareModel);
        sp.setShareType(Platform.SHARE_IMAGE);

        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        //微信的监听
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("aaa", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // Error and cancel both post Boolean false on the default EventBus, reaching any
                // Boolean subscriber, while success only logs.
                EventBus.getDefault().post(false);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                EventBus.getDefault().post(false);
            }
        });
        wechat.share(sp);
    }

    //微信朋友圈分享
    public void WechatMomentsShare(Bitmap shareModel) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(shareModel);

        sp.setShareType(Platform.SHARE_IMAGE);

        // Same share parameters as wechatShare but on WechatMoments; here every outcome is only
        // logged.
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Log.e("aaa", "分享成功");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Log.e("aaa", "分享失败");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Log.e("aaa", "分享失败");
            }
        });
        wechat.share(sp);
    }

    //保存到系统相册
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        //外部存储卡的路径
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        // The target folder sits under the external storage root, as root/dearxy; the file name is
        // the current time in milliseconds plus .jpg.
        File appDir = new File(storePath);

        String fileName = System.currentTimeMillis() + ".jpg";
        appDir.getAbsolutePath();
        //文件不存在的话就新建文件夹
        if (!appDir.exists()) {
            // mkdir creates only the last path level and its result is not checked; if it fails,
            // the FileOutputStream below throws and the method returns false.
            appDir.mkdir();
        }
        boolean isSuccess;
        try {
            FileOutputStream fos = new FileOutputStream(appDir + "/" + fileName);
            // Writes a JPEG at quality 60; compress's boolean becomes the method's result unless
            // an IOException is thrown first.
            isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);// 把数据写入文件
            fos.flush();
            fos.close();
            fileSavePath = appDir.getAbsolutePath() + "/" + fileName;
            // 把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath() + "/" + fileName, fileName, null);
            Uri uri = Uri.fromFile(new File(fileSavePath));
            // 最后通知图库更新
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (IOException e) {
            // Any IOException from opening, writing or closing the stream returns false, and the
            // gallery steps after the write are skipped.
            e.printStackTrace();
            return false;
        }

        if (isSuccess) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Same rule as the back icon: close, then open CardCollectActivity only when a card bean
        // exists with a number below 6.
        finish();
        if (activeGetCardBean != null && activeGetCardBean.number < 6){
            Intent mIntent = new Intent(this, CardCollectActivity.class);
            mIntent.putExtra("activeGetCardBean",activeGetCardBean);
            startActivity(mIntent);
        }
    }

    @Override
    public void getCardData(ActiveGetCardBean activeGetCardBean) {
        // Presenter callback; replacing the field changes what the next back action does.
        this.activeGetCardBean = activeGetCardBean;
    }

    /**
     * Both progress callbacks are empty, so card loading shows no indicator.
     */
    @Override
    public void showActiveCardProgress() {

    }

    @Override
    public void hideActiveCardProgress() {

    }
}
