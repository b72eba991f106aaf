/*
 * Screen for publishing a post made of text, a recorded voice clip and picked images. onCreate
 * reads the starting image paths from the intent extra "url", binds the views, registers with
 * EventBus, injects the PublishPresenter and then wires the listeners, the recorder and the image
 * grid, in that order. Recordings and picked images are handed to the presenter for upload; its
 * callbacks store the voice data and append each uploaded picture to imageSelectList, the list the
 * grid adapter shows. Tapping publish sends that list, the text, the voice data and its length in
 * seconds to the presenter, and the success callback opens the completion screen and closes this
 * one.
 */
package com.daltedor.yixiuge.view.activity;

import android.Manifest;
import android.content.Context;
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.daltedor.yixiuge.view.adapter.SelectImageAdapter;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.recorder.DialogWindowPublish;
import com.daltedor.yixiuge.view.message.Message;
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
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PubDynamicActivityTwo extends BaseActivity implements View.OnClickListener, GetUpVoiceDataView, SelectImageAdapter.OnItemLongClickListener {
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
    @Bind(R.id.recycle_image_select)
    RecyclerView recycle_image_select;
    /**
     * Request codes passed with permission requests; onRequestPermissionsResult handles only
     * REQUEST_PERMISSION_STORAGE.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;
    private String url;
    /**
     * Request code for the image picker. onActivityResult acts only when this code arrives
     * together with result code 1004.
     */
    private static final int PICK_PHOTO = 5;
    /**
     * Voice data returned by the presenter after an upload. It is null until a recording has been
     * uploaded, and it is passed as-is to the player and to the publish call.
     */
    private String dataVoice;
    @Inject
    PublishPresenter mPresenter;
    /**
     * Length of the last recording in whole seconds, truncated from the recorder's float value. It
     * is sent with the publish request and given to the player.
     */
    private int mSeconds;
    private int time;
    private Context context;
    private SelectImageAdapter selectImageAdapter;
    /**
     * Paths shown in the grid and sent on publish. onCreate replaces this empty list with the
     * intent's "url" list, and each uploaded picture adds one entry.
     */
    private ArrayList<String> imageSelectList = new ArrayList<>();
    /**
     * Items from the latest picker result; onActivityResult replaces the list on each pick, and
     * selectImage compares its size with number.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Counts images processed from picker results. It is reset to 0 by selectImage and by the
     * publish button.
     */
    private int number=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pub_dynamic_two);
        imageSelectList=getIntent().getStringArrayListExtra("url");
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so jumpToCourse receives events only
        // between the two calls.
        EventBus.getDefault().register(this);
        context = this;
        setupTopBar();
        // Must run before anything that calls mPresenter, such as the recorder listener or a click
        // on publish.
        initializeInjector();
        initData();
        setListeners();
        recordingOperate();
        // At this point number and images.size() are both 0, so the grid gets its adapter.
        selectImage();

    }

    /**
     * On API 23 and above, the recorder's finish listener is installed only when both storage
     * permissions are held. Otherwise the method asks for them, and onRequestPermissionsResult
     * calls back here once all of them are granted. Below API 23, the listener is installed
     * directly.
     */
    private void recordingOperate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission_write = this.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permission_read = this.checkSelfPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permission_write == PackageManager.PERMISSION_GRANTED && permission_read == PackageManager.PERMISSION_GRANTED) {
                img_play.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                    @Override
                    public void onFinished(float seconds, String filePath) {
                        // An empty or null path means no file was written. The toast is shown and
                        // nothing is uploaded.
                        if (TextUtils.isEmpty(filePath)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        if (filePath != null) {
                            try {
                                // Converts the float through its string form and truncates toward
                                // zero, so 3.7f becomes 3. mSeconds is set before the upload
                                // starts, so the later getUpVioceData call shows this length.
                                mSeconds = (int) Double.parseDouble(String.valueOf(seconds));
                                mPresenter.upLoadvoice(filePath);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
            } else {
                requestPermissions(new String[]{
                                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION_STORAGE);
            }
        } else {

            // Same handling as the granted branch above, used where runtime permissions do not
            // apply.
            img_play.setAudioFinishRecorderListener(new AudioRecordButton.AudioFinishRecorderListener() {
                @Override
                public void onFinished(float seconds, String filePath) {

                    if (TextUtils.isEmpty(filePath)) {
                        showToast("创建录音文件失败");
                        return;
                    }
                    if (filePath != null) {
                        try {
                            mSeconds = (int) Double.parseDouble(String.valueOf(seconds));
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
        // An empty result array is ignored. Any denied entry returns early with no listener
        // installed, so recording stays unwired until this method is called again with every
        // permission granted.
        if (requestCode == REQUEST_PERMISSION_STORAGE && grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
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
        // Gives the presenter this activity as its GetUpVoiceDataView, so the callbacks
        // implemented below can receive upload results.
        mPresenter.setVoiceDataView(this);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
        img_play.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        img_close_inner.setOnClickListener(this);
        img_camera_original.setOnClickListener(this);
        audio_item.setOnClickListener(this);
        tv_resest.setOnClickListener(this);
        img_camera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel: {
                showPopFormBottom();
            }
            break;
            case R.id.audio_item: {
                // The player is reloaded with the current voice data and length before each play,
                // so after a new upload it plays the new clip.
                audio_item.setAudioDate(dataVoice, mSeconds);
                audio_item.startPlay();

            }
            break;
            case R.id.tv_resest: {
                //重录
                audio_item.setVisibility(View.GONE);
                tv_resest.setVisibility(View.GONE);
                img_play.setVisibility(View.VISIBLE);
                audio_item.stopPlay();
            }
            break;
            case R.id.img_camera: {
                // Configures the shared ImagePicker singleton before each launch. jumpToCourse
                // applies the same settings, and the result comes back to onActivityResult under
                // PICK_PHOTO.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //是否允许裁剪
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setSelectLimit(9);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度
                imagePicker.setFocusHeight(800);  //裁剪框的高度
                imagePicker.setOutPutX(1000);//保存文件的宽度
                imagePicker.setOutPutY(1000);//保存文件的高度
                Intent intentPick = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentPick, PICK_PHOTO);
                break;
            }
            case R.id.tv_publish: {
                //调用发布动态方法
                showLoadingDialog("正在发布...");
                // The presenter receives the uploaded image list, the text, the voice data (null
                // if nothing was uploaded) and its seconds. publishSuccess hides the loading
                // dialog opened here.
                number=0;
                mPresenter.postHomeWorkInfoVoice(imageSelectList,editContent.getText().toString(), dataVoice, mSeconds);
            }
            break;
            default:
                break;
        }
    }

    /**
     * 取消弹窗
     */
    public void showPopFormBottom() {
        // Inflated without a parent and handed to BottomPopWindow together with root. The tips
        // text and the confirm button are then filled in on the inflated view.
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(this, root, view);

        TextView tv_pop_tips = view.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = view.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = view.findViewById(R.id.tv_pop_cancel);
        tv_pop_tips.setText(R.string.home_work_exit);
        tv_pop_delete.setText("确定");
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });
        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming finishes the activity without setting a result, unlike onBackPressed.
                PubDynamicActivityTwo.this.finish();
                popWindow.dismiss();
            }
        });
    }

    /**
     * 弹出录音弹窗
     */
    private void showRecordPop() {
        // Shows the shared recording dialog. Its play button hides the dialog and uploads the
        // recorded file with the seconds the dialog reports. Its cancel button hides the dialog
        // and deletes that file.
        DialogWindowPublish.getInstance().show(this, new DialogWindowPublish.OnPopItemClickListener() {
            @Override
            public void setOnPopItemClick(View v, int seconds, String filePath) {
                switch (v.getId()) {
                    case R.id.btn_comment_record_play:
                        DialogWindowPublish.getInstance().hide();
                        if (TextUtils.isEmpty(filePath)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        if (filePath != null) {
                            mSeconds = seconds;
                            mPresenter.upLoadvoice(filePath);
                        }
                        break;
                    case R.id.img_course_publish_no: {
                        DialogWindowPublish.getInstance().hide();
                        DialogWindowPublish.getInstance().deleteFile(filePath);

                    }
                    break;
                    default:
                        break;
                }

            }
        });
        // On any dismissal of the dialog, the record button and the select text are shown again.
        DialogWindowPublish.getInstance().mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                img_play.setVisibility(View.VISIBLE);
                tv_select.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void getUpVioceData(final String dataVoice) {
        // Stored before the UI work is posted, so a publish tapped right after sees the new data.
        // The posted block shows the player and the reset button and hides the recorder and the
        // select text.
        this.dataVoice = dataVoice;

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_say_something.setText("完成的很好！赶紧发布让大家来统一听你的小故事吧~");
                tv_select.setVisibility(View.GONE);
                audio_item.setVisibility(View.VISIBLE);
                audio_item.setAudioDate(dataVoice, mSeconds);
                tv_resest.setVisibility(View.VISIBLE);
                img_play.setVisibility(View.GONE);
            }
        });


    }

    @Override
    public void publishSuccess() {

    }

    @Override
    public void getUpPicturesData(String pictures) {
        // The path is appended on the calling thread, and only the adapter refresh is posted to
        // the UI thread, where the new cell appears.
        imageSelectList.add(pictures);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                selectImageAdapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    public void showProgressBar() {
        // Builds a cancellable spinner over a half-dimmed background. Each call creates a new one
        // and replaces the reference that hideProgressBar dismisses.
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
        // Dismissal waits 200 ms. The no-argument Handler binds to the calling thread's looper, so
        // this must be called on a thread that has one.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, 200);
    }

    @Override
    public void publishSuccess(SaveHomeWorkPictureBean saveHomeWorkPictureBean) {
        // The bean is passed to the completion screen as an extra. This activity then finishes and
        // hides the loading dialog opened by the publish button.
        Intent intent = new Intent(this, SaveCompleteHomeWorkTwo.class);
        intent.putExtra("saveHomeWorkPictureBean", saveHomeWorkPictureBean);
        startActivity(intent);
        finish();
        hiddenLoadingDialog();
    }

    @Override
    public void onLongItemClick(int pos) {

    }

    @Override
    public void onBackPressed() {
        // Back skips the confirm popup shown by tv_cancel and finishes at once with result code
        // 2018 and an empty intent.
        Intent data = new Intent();
        setResult(2018, data);
        finish();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加图片返回
        if (resultCode == 1004) {
            if (data != null && requestCode == PICK_PHOTO) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                for (int i = 0; i < images.size(); i++) {
                    // number counts processed images across picks and is compared with
                    // images.size() only in selectImage.
                    number++;
                    String path_tmp = images.get(i).path;
                    Uri uri = Uri.fromFile(new File(path_tmp));
                    float maxWidth = 612;
                    float maxHeight = 816;
                    Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                    Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                    Bitmap bmp = ImageUtil.getScaledBitmap(PubDynamicActivityTwo.this, uri,
                            maxWidth, maxHeight, bitmapConfig);
                    // Only the index in the current pick varies in the name, so the first image of
                    // every pick is saved as 0headIcon.png.
                    String fileName = saveFile(bmp, i + "headIcon" + ".png");
                    //获取到fileName进行操作压缩等操作
                    if (fileName != null) {
                        compressOneImage(fileName);
                        //上传图片
                        mPresenter.upLoadPictures(fileName);
                    }
                    // The bitmap is recycled after saving is attempted, which frees its pixel
                    // memory before the next image is scaled.
                    if (bmp != null && !bmp.isRecycled()) {
                        bmp.recycle();
                    }
                }

            }
        }
    }
    private void compressOneImage(String fileName) {
        // Compresses on the io scheduler and delivers on the main thread. On success the returned
        // file is not used; on error its message is shown as a toast.
        Compressor.getDefault(this).compressToFileAsObservable(new File(fileName))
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
     * 保存bitmap到本地
     */
    public String saveFile(Bitmap bm, String fileName) {
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        // The temp folder is created on first use. If that fails, opening the stream below throws
        // and the method returns null.
        File dirFile = new File(getHeadTempPath());
        if (!dirFile.exists()) {
            boolean success = dirFile.mkdirs();//如果文件目录不存在就创建一个文件夹
        }
        try {
            // The path is returned only if writing succeeds below; otherwise null is returned.
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                boolean success = myCaptureFile.createNewFile();//根据文件名创建图片文件
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));

            // PNG is lossless, so Bitmap.compress ignores the quality value of 80.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } catch (Exception e) {
            // Any failure, including a null bitmap, clears the result so the caller gets null.
            e.printStackTrace();
            myCaptureFile = null;
        } finally {
            // The stream is closed on both paths. A close error is only logged and leaves the
            // returned path as it was.
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    /**
     * 临时头像存储地址
     *
     * @return 头像临时存储路径
     */
    private String getHeadTempPath() {
        // Concatenating the cache File gives its path followed by /temp/img/. The trailing slash
        // lets saveFile append a file name directly.
        return getCacheDir() + "/temp/img/";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToCourse(Message messageEvent) {
        // Reacts only to the code uploadImage with a position equal to the list size, one past the
        // last image's index. For example, with three images that is position 3. It then opens the
        // picker with the same settings as img_camera.
        String action = messageEvent.getCode();
        int position=messageEvent.getPosition();
        if (action.equals("uploadImage")&&position==(imageSelectList.size())) {
            //添加图片
            ImagePicker imagePicker = ImagePicker.getInstance();
            imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
            imagePicker.setShowCamera(true);  //显示拍照按钮
            imagePicker.setCrop(false);        //是否允许裁剪
            imagePicker.setSaveRectangle(true); //是否按矩形区域保存
            imagePicker.setSelectLimit(9);    //选中数量限制
            imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
            imagePicker.setFocusWidth(800);   //裁剪框的宽度
            imagePicker.setFocusHeight(800);  //裁剪框的高度
            imagePicker.setOutPutX(1000);//保存文件的宽度
            imagePicker.setOutPutY(1000);//保存文件的高度
            Intent intentPick = new Intent(this, ImageGridActivity.class);
            startActivityForResult(intentPick, PICK_PHOTO);
        }
    }
    /**
     * Builds the adapter over imageSelectList and a four-column grid only when number equals
     * images.size(), and resets number to 0 first. The adapter holds the list object itself, so
     * later additions show up after notifyDataSetChanged.
     */
    public void selectImage() {
        if (number==images.size()){
            number=0;
            selectImageAdapter = new SelectImageAdapter(context, imageSelectList);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
            recycle_image_select.setLayoutManager(gridLayoutManager);
            recycle_image_select.setAdapter(selectImageAdapter);
        }

    }
}
