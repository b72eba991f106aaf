/*
 * Shows a live-course invitation card built from the DialogInvaBean in the intent extra
 * "dialogInvaBean", with the avatar from the application's user info. A long press on the QR-code
 * area hides the share icon and save button, captures the screen, and saves it as a JPEG in a
 * "dearxy" folder on external storage. The saved file is registered with the media store, and a
 * scaled copy is shared through ShareThridManager.WechatMomentsShareToBitmap. setFileSavePath
 * shares the saved file directly through ShareSDK to WeChat Moments and logs the outcome. It
 * depends on fileSavePath having been set by a successful save.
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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.CutScreenView;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.view.component.CircleImageView;
import com.mob.MobSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LiveInvatationActivity extends Activity {

    @Bind(R.id.tv_your_friend_name)
    TextView tv_your_friend_name;                //用户昵称

    @Bind(R.id.tv_couse_title)
    TextView tv_couse_title;                //直播课程名字

    @Bind(R.id.tv_teacher)
    TextView tv_teacher;                //讲师

    @Bind(R.id.tv_free)
    TextView tv_free;                //直播费用

    @Bind(R.id.img_er_code)
    ImageView img_er_code;                //二维码

    @Bind(R.id.img_shareIcon)
    ImageView img_shareIcon;                //分享图标

    @Bind(R.id.img_avater)
    CircleImageView img_avater;             //头像

    @Bind(R.id.save_btn)
    TextView save_btn;            //保存到本地按钮

    @Bind(R.id.relv_all_back)
    RelativeLayout relv_all_back;

    @Bind(R.id.img)
    ImageView img;

    @Bind(R.id.img_er_code_relv)
    RelativeLayout img_er_code_relv;    //二维码区域，长按分享

    /**
     * Absolute path of the most recently saved JPEG; it stays null until saveImageToGallery gets
     * past closing its stream.
     */
    private String fileSavePath;
    private String fileToBitmap;
    /**
     * Set true in onCreate and never reset, so focus gains keep reinstalling the long-press
     * listener.
     */
    private boolean isFlag;
    /**
     * Holds the int extra "file", or 0 when the intent carries none.
     */
    private int file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_invitation_card);
        // The share SDK is initialised before any long press can reach a share call.
        MobSDK.init(this);
        // Views must be bound before initData writes into them.
        ButterKnife.bind(this);
        isFlag = true;
        /**
         * 拿到value值
         */
        DialogInvaBean  dialogInvaBean = (DialogInvaBean) getIntent().getSerializableExtra("dialogInvaBean");
        file = getIntent().getIntExtra("file", 0);
        // initData reads the bean's fields directly, so the intent must carry a non-null
        // "dialogInvaBean".
        initData( dialogInvaBean);

    }



    private void initData(DialogInvaBean  dialogInvaBean) {
        // The avatar comes from the application's current user, not from the bean, so the card
        // always shows the viewer's own picture.
        final String avatar = AppApplication.getInstance().getUserInfo().avatar;
        Glide.with(this).load(avatar).into(img_avater);
        img_avater.setImageURI(AppApplication.getInstance().getUserInfo().avatar);
        tv_your_friend_name.setText(dialogInvaBean.nickName);
        tv_couse_title.setText(dialogInvaBean.title);
        tv_teacher.setText("讲师: " + dialogInvaBean.user);

        // A price of exactly 0.0 shows as free; any other value is concatenated, for example 10.0
        // becomes "费用 ¥10.0".
        if(dialogInvaBean.price==0.0){
            tv_free.setText("费用 免费");
        }else {
            tv_free.setText("费用 ¥"+dialogInvaBean.price);
        }

        String codeUrl = dialogInvaBean.codeUrl;
        SharePreferenceManager.getPayResult(this);

        // Glide loads the QR image asynchronously, so a capture taken before it arrives may lack
        // the code.
        Glide.with(this).load(codeUrl).into(img_er_code);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus && isFlag) {
            img_er_code_relv.setOnLongClickListener(new View.OnLongClickListener() {
                public boolean onLongClick(View v) {
                    // The share icon and save button are hidden before the capture, so they are
                    // left out of the shared image.
                    img_shareIcon.setVisibility(View.GONE);
                    save_btn.setVisibility(View.GONE);
                    final Bitmap bitmap = CutScreenView.screenCaptureWithoutStatusBar(LiveInvatationActivity.this);
                    Toast.makeText(LiveInvatationActivity.this, "正在分享..." , Toast.LENGTH_SHORT).show();
                    img_shareIcon.setVisibility(View.GONE);
                    if (saveImageToGallery(LiveInvatationActivity.this, bitmap)) {
                        Toast.makeText(LiveInvatationActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        // When the save fails, no share is attempted and the long press is not
                        // consumed.
                        return false;
                    }

                    ShareModel shareModel = new ShareModel();
                    shareModel.poster = "http://images.example/QQ20171205-0.jpg";
                    shareModel.url = "http://images.example/QQ20171205-0.jpg";
                    shareModel.content = "";
                    shareModel.title = "";

                    // The Uri is built from the path this press's save just recorded.
                    Uri uri = Uri.fromFile(new File(fileSavePath));
                    float mwidth = 612;
                    float mheight = 816;
                    Bitmap.CompressFormat mCompressFormat = Bitmap.CompressFormat.PNG;
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    // A bitmap is decoded from the saved file against 612 by 816 bounds in
                    // ARGB_8888.
                    Bitmap bmp = ImageUtil.getScaledBitmap(LiveInvatationActivity.this, uri, mwidth, mheight, config);
                    // Unlike the send activity, this share call passes only the bitmap and no
                    // context.
                    ShareThridManager.getInstance().WechatMomentsShareToBitmap(bmp);
                    return false;
                }
            });
        }
    }

    /**
     * 把保存的图片分享到微信朋友圈
     */
    private void setFileSavePath() {
        Platform.ShareParams sp = new Platform.ShareParams();
        // fileSavePath must already hold a saved file, because this share sends a local image path
        // with SHARE_IMAGE.
        sp.setFilePath(fileSavePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        // The listener only logs, under tag "aaa", and cancel logs the same text as an error.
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
    /**
     * 保存图片为图库内
     */
    public boolean saveImageToGallery(Context context, Bitmap bmp) {
        //创建文件夹
        String storePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "dearxy";
        File appDir = new File(storePath);
        //用系统时间作为文件名
        String fileName = System.currentTimeMillis() + ".jpg";
        appDir.getAbsolutePath();
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        try {
            FileOutputStream fos = new FileOutputStream(appDir + "/" + fileName);
            fileToBitmap = appDir + "/" + fileName;
            // The path is posted on EventBus before the JPEG bytes are written.
            EventBus.getDefault().post(fileToBitmap);
            // JPEG at quality 60; the result is held until after the gallery insert and the
            // broadcast, which run whatever it is.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.JPEG, 60, fos);
            fos.flush();
            fos.close();
            // This field is updated only once the stream has closed without an exception.
            fileSavePath = appDir.getAbsolutePath() + "/" + fileName;
            //把文件插入到系统图库
            MediaStore.Images.Media.insertImage(context.getContentResolver(), appDir.getAbsolutePath() + "/" + fileName, fileName, null);

            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.fromFile(new File(appDir, fileName));
            // The scan request names the saved file's Uri.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // The return value reports only whether compress succeeded.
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
