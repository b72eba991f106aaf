/*
 * Lets the user put together a post from text, one picture and one voice recording, and hands all
 * of it to PublishPresenter. Dagger injects the presenter in onCreate, and the activity then
 * registers itself as the presenter's GetUpVoiceDataView, so upload results come back through
 * getUpVioceData and getUpPicturesData. A finished recording sets mSeconds and uploads the audio
 * file. A picked picture is scaled, saved to the cache directory and uploaded. The publish button
 * sends url, the edited text, dataVoice and mSeconds together, and publishSuccess or the back key
 * closes the screen with result code 2018.
 */
package com.daltedor.yixiuge.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.internal.components.DaggerPublishComponent;
import com.daltedor.yixiuge.presenter.PublishPresenter;
import com.daltedor.yixiuge.utils.AudioRecordButton;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.recorder.DialogWindowPublish;
import com.daltedor.yixiuge.view.modledata.GetUpVoiceDataView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.statusview.StatusView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PubDynamicActivity extends BaseActivity implements View.OnClickListener, GetUpVoiceDataView {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null until then.
     */
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    @Bind(R.id.img_camera)
    SimpleDraweeView img_camera;
    @Bind(R.id.img_camera_original)
    SimpleDraweeView img_camera_original;
    @Bind(R.id.tv_say_something)
    TextView tv_say_something;
    @Bind(R.id.img_play)
    AudioRecordButton img_play;

    @Bind(R.id.tv_select)
    TextView tv_select;

    @Bind(R.id.audio_item)
    AudioPlayItemPublishCourse audio_item;

    @Bind(R.id.img_close_inner)
    ImageView img_close_inner;

    @Bind(R.id.status_view)
    StatusView status_view;

    @Bind(R.id.editContent)
    EditText editContent;

    @Bind(R.id.root)
    LinearLayout root;

    @Bind(R.id.tv_resest)
    TextView tv_resest;

    /**
     * Holds the string that the voice upload returns through getUpVioceData. It stays null until a
     * recording has been uploaded and is passed unchanged to postHomeWorkInfoVoice.
     */
    private String dataVoice;

    /**
     * Starts as the "url" intent extra shown in img_camera and is replaced by the address a
     * picture upload returns. Publish sends it only when it is non-null.
     */
    private String url;

    //录音秒数
    private int mSeconds;
    private int time;

    @Inject
    PublishPresenter mPresenter;

    /**
     * Request code that onActivityResult matches to recognise the image picker's reply.
     */
    private static final int PICK_PHOTO = 5;

    /**
     * 请求照相机
     */
    public final static int REQUEST_PERMISSION_CAMERA = 2;

    /**
     * 请求写入文件权限标识符 必须唯一
     */
    public final static int REQUEST_PERMISSION_STORAGE = 0x1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_dynamic);
        // Read before initData, which displays it.
        url = getIntent().getStringExtra("url");
        // Binding must follow setContentView because it looks the views up in the inflated layout.
        // The injector must run before recordingOperate, because the recording listener calls
        // mPresenter.
        ButterKnife.bind(this);
        setupTopBar();
        initializeInjector();
        initData();
        setListeners();

        /**
         * 录音得到时间和数据
         */
        recordingOperate();
    }

    //录音操作
    private void recordingOperate() {

        /**
         * android 6.0 运行时存储权限
         */
        if (Build.VERSION.SDK_INT >= 23) {   //API 23 及以上
            // On API 23+ the finish listener is attached only if both storage permissions were
            // already granted when this runs. A grant given later from the dialog attaches it
            // through onRequestPermissionsResult.
            int writePermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int readPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (writePermission != PackageManager.PERMISSION_GRANTED || readPermission != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
            } else {
                img_play.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        // An empty or null path stops here with a toast, so nothing is uploaded
                        // for a failed recording.
                        if (TextUtils.isEmpty(filePath)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        if (filePath != null) {
                            try {
                                // The float is turned into its decimal string, parsed as a double
                                // and truncated toward zero, so 3.7f becomes 3. That whole-second
                                // value is what publish and playback later use.
                                int s = (int) Double.parseDouble(String.valueOf(seconds));
                                mSeconds = s;
                                // Only the file path goes to the presenter. The uploaded result
                                // reaches this class later through getUpVioceData.
                                mPresenter.upLoadvoice(filePath);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        } else {
            //低于23不用申请运行时权限
            img_play.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                @Override
                public void onFinished(float seconds, String filePath) {
                    if (TextUtils.isEmpty(filePath)) {
                        showToast("创建录音文件失败");
                        return;
                    }
                    if (filePath != null) {
                        try {
                            int s = (int) Double.parseDouble(String.valueOf(seconds));
                            mSeconds = s;
                            mPresenter.upLoadvoice(filePath);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Both permissions are checked again instead of reading grantResults. recordingOperate
        // runs again only when both are granted, and that attaches the finish listener. On a
        // denial the record button is left without one.
        if (requestCode == REQUEST_PERMISSION_STORAGE
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            recordingOperate();
        }
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
    }

    private void initializeInjector() {
        DaggerPublishComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // Must come after inject, because mPresenter is null until Dagger fills it.
        mPresenter.setVoiceDataView(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        // Shows the picture address that the caller passed in the intent.
        this.img_camera.setImageURI(url);
    }

    @Override
    protected void setListeners() {
        // Every click is routed to onClick, which dispatches on the view id.
        img_play.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        img_close_inner.setOnClickListener(this);
        img_camera_original.setOnClickListener(this);
        audio_item.setOnClickListener(this);
        tv_resest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_publish:
                // A null url gives an empty list rather than a list holding null.
                ArrayList<String> uploadUrlList = new ArrayList<>();
                if (null != url) {
                    uploadUrlList.add(url);
                }
                // dataVoice is still null if no recording was uploaded. mSeconds is the truncated
                // duration of the last recording.
                mPresenter.postHomeWorkInfoVoice(uploadUrlList, editContent.getText().toString(), dataVoice, mSeconds);
                break;
            case R.id.tv_cancel:
                showPopFormBottom();
                break;
            case R.id.img_close_inner:
                // INVISIBLE keeps img_camera's layout space, while img_camera_original appears as
                // the entry point for picking a new picture.
                img_camera.setVisibility(View.INVISIBLE);
                img_camera_original.setVisibility(View.VISIBLE);
                break;
            case R.id.img_camera_original:
                //自定义裁剪页面
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                // With a limit of one, onActivityResult needs to read only the first returned
                // item.
                imagePicker.setSelectLimit(1);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素

                Intent intentPick = new Intent(PubDynamicActivity.this, ImageGridActivity.class);
                // The picker's reply arrives in onActivityResult under PICK_PHOTO.
                startActivityForResult(intentPick, PICK_PHOTO);
                break;
            case R.id.audio_item:
                //播放录音的逻辑
                audio_item.setAudioDate(dataVoice, mSeconds);
                audio_item.startPlay();
                break;
            case R.id.tv_resest:
                //重新录制语音
                audio_item.setVisibility(View.GONE);
                tv_resest.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                audio_item.stopPlay();
                break;
        }
    }

    /**
     * Builds the exit confirmation sheet anchored on root. The confirm label closes the activity,
     * and the cancel label only closes the sheet.
     */
    public void showPopFormBottom() {
        View contentView = LayoutInflater.from(PubDynamicActivity.this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(PubDynamicActivity.this, root, contentView);

        //获取popupwindow中的控件，并添加事件
        TextView tvTake = (TextView) contentView.findViewById(R.id.tv_pop_tips);
        TextView tvSelect = (TextView) contentView.findViewById(R.id.tv_pop_delete);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tvTake.setText(R.string.home_work_exit);
        tvSelect.setText("确定");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish only schedules the activity's teardown, so the dismiss on the next line
                // still runs. Leaving through this button sets no result, unlike onBackPressed.
                PubDynamicActivity.this.finish();
                popWindow.dismiss();
            }
        });
    }


    //显示录音弹出框
    private void showRecordPop() {
        DialogWindowPublish.getInstance().show(PubDynamicActivity.this, new DialogWindowPublish.OnPopItemClickListener() {
            @Override
            public void setOnPopItemClick(View v, int seconds, String voicePath) {
                switch (v.getId()) {
                    // Discarding hides the dialog and deletes the recorded file at voicePath.
                    case R.id.img_course_publish_no:
                        DialogWindowPublish.getInstance().hide();
                        DialogWindowPublish.getInstance().deleteFile(voicePath);
                        break;
                    //保存录音
                    case R.id.btn_comment_record_play:
                        DialogWindowPublish.getInstance().hide();
                        //保存录音
                        if (TextUtils.isEmpty(voicePath)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        if (voicePath != null) {
                            // The dialog already reports whole seconds, so no conversion is needed
                            // here, unlike the recorder listener.
                            mSeconds = seconds;
                            mPresenter.upLoadvoice(voicePath);
                        }
                        break;
                }
            }
        });
        //弹出框关闭时恢复录音按钮的显示
        DialogWindowPublish.getInstance().mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface arg0) {
                img_play.setVisibility(View.VISIBLE);
                tv_select.setVisibility(View.VISIBLE);
            }
        });

    }

    //音文件转换完成
    @Override
    public void getUpVioceData(final String data) {
        // Assigned on the calling thread before the UI work is posted, so a publish click that
        // runs after this point sees the new value.
        dataVoice = data;
        // runOnUiThread runs the block at once on the main thread and otherwise posts it there, so
        // the presenter may call this method from a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_say_something.setText("完成的很好！赶紧发布让大家来统一听你的小故事吧~");
                tv_select.setVisibility(View.GONE);
                audio_item.setVisibility(View.VISIBLE);
                // mSeconds was set before the upload started, so it matches this recording.
                audio_item.setAudioDate(data, mSeconds);
                tv_resest.setVisibility(View.VISIBLE);
                img_play.setVisibility(View.GONE);
            }
        });
    }


    @Override
    public void publishSuccess(SaveHomeWorkPictureBean bean) {

    }

    @Override
    public void publishSuccess() {
        // Closes the screen with result code 2018 and an empty intent, the same result
        // onBackPressed returns.
        Intent intent = new Intent();
        setResult(2018, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so this replaces the default back handling. The caller receives the
        // same 2018 result as after a successful publish.
        Intent intent = new Intent();
        setResult(2018, intent);
        finish();
    }

    //图片上传
    @Override
    public void getUpPicturesData(final String data) {
        // From here on, publish sends the uploaded address instead of the one that came with the
        // intent.
        url = data;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_camera_original.setImageURI(data);
            }
        });
    }

    @Override
    public void showProgressBar() {
        // Stored in the hud field that hideProgressBar dismisses. Because it is cancellable, the
        // user can close it before the upload ends.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
    }

    @Override
    public void hideProgressBar() {
        // A Handler created with no arguments uses the calling thread's Looper, so this must be
        // called from a thread that has one. The dismiss runs 200 ms later, and the null check
        // covers a hud that was never created.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, 200);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled picker or a missing intent, is ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            switch (requestCode) {
                case PICK_PHOTO: {
                    //获取返回的图片地址集合
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    //获取第一张图片
                    ImageItem item = images.get(0);
                    Uri uri = Uri.fromFile(new File(item.path));
                    float width = 612;
                    float height = 816;
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    Bitmap.Config      config = Bitmap.Config.ARGB_8888;
                    Bitmap bitmap = ImageUtil.getScaledBitmap(PubDynamicActivity.this, uri, width, height, config);
                    //把缩放后的图片存入文件
                    String path = saveFile(bitmap, "headIcon.png");
                    if (path != null) {
                        // Compression runs asynchronously on the same file, and upLoadPictures is
                        // called right after subscribing without waiting for it to finish.
                        compressOneImage(path);
                        //上传图片
                        mPresenter.upLoadPictures(path);
                    } else {
                        showToast("保存图片失败");
                    }
                    // The later steps use only the saved file path, so the bitmap's memory can be
                    // freed here.
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    break;
                }
            }
        }
    }

    /**
     * 压缩一张图片
     */
    private void compressOneImage(String outputPath) {
        // Compression runs on the io scheduler and its result is delivered on the main thread. The
        // compressed file is not used, and a failure only shows the throwable's message as a
        // toast.
        Compressor.getDefault(PubDynamicActivity.this)
                .compressToFileAsObservable(new File(outputPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showToast(throwable.getMessage());
                    }
                });
    }

    /**
     * 保存图片到指定文件
     *
     * @param bm      图片
     * @param picName 文件名
     * @return 文件的绝对路径
     */
    public String saveFile(Bitmap bm, String picName) {
        // Creates the cache folder if needed, writes the bitmap as PNG with a quality argument of
        // 80, and returns the absolute path, for example <cache>/temp/img/headIcon.png. Any
        // exception during the write returns null. The stream is closed in finally on both paths.
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        //先创建文件夹
        File headFile = new File(getHeadTempPath());
        // The result of mkdirs is not checked. If the folder can't be created, opening the stream
        // inside try throws, and that failure is returned as null.
        if (!headFile.exists()) {
            headFile.mkdirs();
        }
        try {
            myCaptureFile = new File(getHeadTempPath() + picName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } catch (Exception e) {
            // Write errors are logged and no path is returned.
            e.printStackTrace();
            return null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (null == myCaptureFile) {
            return null;
        }
        return myCaptureFile.getAbsolutePath();
    }

    /**
     * 获得头像上传的临时缓存路径
     *
     * @return 临时缓存路径
     */
    private String getHeadTempPath() {
        // The cache File is converted to its path string. The trailing slash lets saveFile append
        // the file name directly.
        return getCacheDir() + "/temp/img/";
    }

}
