/*
 * Shows an invitation card filled from the CourseShareBean passed as the intent extra
 * "shareModel". A long press on the QR-code area captures the screen and saves it as a JPEG in a
 * "dearxy" folder on external storage. The saved file is registered with the media store, and a
 * scaled copy goes to ShareThridManager for a WeChat Moments share. saveImageToGallery records
 * fileSavePath, and the long-press handler reads that path right afterwards, so the share only
 * runs once a save has succeeded.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.utils.CutScreenView;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.view.component.CircleImageView;
import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

/**
 * 含有分享
 */
public class InvationSendActivity extends Activity {

    @Bind(R.id.title)
    TextView title;

    @Bind(R.id.img_avater)
    CircleImageView avator;

    @Bind(R.id.tv_user_name)
    TextView tv_user_name;

    @Bind(R.id.tv_user_content)
    TextView tv_user_content;

    @Bind(R.id.tv_user_content_all)
    TextView tv_user_content_all;

    @Bind(R.id.img_er_code)
    ImageView img_er_code;

    @Bind(R.id.img_er_code_relv)
    RelativeLayout img_er_code_relv;

    /**
     * Absolute path of the most recently saved JPEG; null until saveImageToGallery gets past
     * closing the stream.
     */
    private String fileSavePath;
    /**
     * The same path as fileToBitmap, built from appDir's string form; it is the value posted on
     * EventBus.
     */
    private String fileToBitmap;
    private CourseShareBean courseShareBean;
    /**
     * Set true in onCreate and not changed afterwards, so the long-press listener is set again
     * each time the window regains focus, replacing the previous one.
     */
    private boolean isFlag;
    /**
     * Holds this activity; it is passed to the share call from inside the anonymous listener.
     */
    private Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_card_send);
        // The share SDK is initialised here, so it is ready before any long press can trigger a
        // share.
        MobSDK.init(this);
        // Binding must come before setupViews and onWindowFocusChanged, because both use the bound
        // view fields.
        ButterKnife.bind(this);
        context = this;
        isFlag = true;
        setupViews();
    }

    protected void setupViews() {
        /**
         * 拿到Course
         */
        courseShareBean = (CourseShareBean) getIntent().getSerializableExtra("shareModel");
        // When the extra is absent, every view keeps the content from the layout.
        if (courseShareBean != null) {
            // The price is concatenated into the sentence; for example, a price of 2 gives
            // "每成功邀请一名好友，即可获得2，累计叠加".
            title.setText("每成功邀请一名好友，即可获得" + courseShareBean.getPrice() + "，累计叠加");
            tv_user_content_all.setText(courseShareBean.getTitle());
            Glide.with(this).load(courseShareBean.getAvatar()).into(avator);
            // The newline puts "推荐您学习" on a second line under the nickname.
            tv_user_name.setText(courseShareBean.getNickName() + "\n推荐您学习");
            Glide.with(this).load(courseShareBean.getCodeUrl()).into(img_er_code);

        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus is the trigger because the listener needs a laid-out window whose screen can be
        // captured.
        if (hasFocus && isFlag) {
            img_er_code_relv.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {

                    // The title is hidden first, so it does not appear in the screenshot.
                    title.setVisibility(View.GONE);
                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.alpha = 1.0f;
                    lp.dimAmount = 1.0f; //黑暗度
                    // Full opacity and full dim are applied to the window before the capture is
                    // taken.
                    getWindow().setAttributes(lp);

                    final Bitmap bitmap = CutScreenView.screenCaptureWithoutStatusBar(InvationSendActivity.this);

                    Toast.makeText(InvationSendActivity.this, "正在分享..." , Toast.LENGTH_SHORT).show();
                    if (saveImageToGallery(InvationSendActivity.this, bitmap)) {
                        Toast.makeText(InvationSendActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // On a failed save the share is skipped; returning false leaves the long
                        // press unconsumed.
                        return false;
                    }
                    // The path read here is the one saveImageToGallery just wrote for this
                    // capture.
                    Uri uri = Uri.fromFile(new File(fileSavePath));
                    float mwidth = 612;
                    float mheight = 816;
                    Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // A bitmap is requested against 612 by 816 bounds in ARGB_8888, decoded from
                    // the saved file rather than reusing the capture.
                    Bitmap bmp = ImageUtil.getScaledBitmap(InvationSendActivity.this, uri, mwidth, mheight, config);
                    ShareThridManager.getInstance().WechatMomentsShareToBitmap2(bmp, InvationSendActivity.this.context);
                    return false;
                }
            });
        }
    }

    /**
     * 保存图片为图库内
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        //创建文件夹
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        // mkdir creates only the last folder level, so it relies on the storage root already
        // existing.
        File appDir = new File(storePath);
        //用系统时间作为文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        appDir.getAbsolutePath();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        try {
            // The file name is the current time in milliseconds plus ".jpg", so each save normally
            // produces a new file.
            FileOutputStream fos = new FileOutputStream(appDir + "/" + fileName);
            fileToBitmap = appDir + "/" + fileName;
            // The path is posted on the default EventBus before the bitmap has been compressed
            // into the file.
            EventBus.getDefault().post(fileToBitmap);
            // The image is written at quality 60, and the result is kept until after the gallery
            // insert and the scan broadcast.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // This field is set only after the stream closes; an IOException thrown earlier leaves
            // the previous value in place.
            fileSavePath = appDir.getAbsolutePath() + "/" + fileName;
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath() + "/" + fileName, fileName, null);

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(appDir, fileName));
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // The return value reflects only the compress result; the gallery insert and the
            // broadcast happen either way.
            if (isSuccess) {
                return true;
            } else {
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
