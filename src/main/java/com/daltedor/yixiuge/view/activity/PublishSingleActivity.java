/*
 * Lets the user write a comment, attach one picture and publish both. All clicks go through
 * onClick. The add image opens the picker, and the chosen picture is scaled, saved under the cache
 * directory, compressed in the background and handed to the presenter for upload; upLoadSuccess
 * then shows the picture and keeps its URL. The publish button sends the text, the kept URLs and
 * the id from the intent, and Success returns result code 2018 and closes the screen. Cancel asks
 * for confirmation in a bottom popup before closing.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.modledata.PublishSingleView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class PublishSingleActivity extends BaseActivity implements PublishSingleView,View.OnClickListener {
    /**
     * Request code for the picker; onActivityResult ignores results that carry any other request
     * code.
     */
    private static final int PICK_PHOTO = 5;
    @Bind(R.id.tv_cancel)
    TextView tv_cancel;
    @Bind(R.id.root)
    LinearLayout layout ;
    @Bind(R.id.editContent)
    EditText editContent;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_publish)
    TextView tv_publish;
    @Inject
    UserCenterPresenter mPresenter;
    @Bind(R.id.image_drawee)
    SimpleDraweeView image_drawee;
    @Bind(R.id.image_drawee_add)
    SimpleDraweeView image_drawee_add;
    /**
     * URLs reported by upLoadSuccess, sent along with the text on publish. Each successful upload
     * replaces the previous entry.
     */
    private ArrayList<String> arrayList = new ArrayList<>();
    /**
     * Read from the "id" extra, 0 when the extra is absent, and sent unchanged with the comment.
     */
    private long id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_single);
        id = getIntent().getLongExtra("id",0);
        // Must run before setupTopBar and setListeners, which attach listeners to the bound views.
        ButterKnife.bind(this);
        setupTopBar();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        // Fills mPresenter and then registers this screen with it, so presenter callbacks such as
        // upLoadSuccess and Success reach this activity.
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.setUpSingleView(this);
        tv_cancel.setOnClickListener(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        image_drawee_add.setOnClickListener(this);
        tv_publish.setOnClickListener(this);
    }
    /**
     * Configures the shared ImagePicker instance for a single picture, with camera and without
     * cropping, then opens its grid; the choice comes back through onActivityResult under
     * PICK_PHOTO.
     */
    private void pickPhoto() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());//设置图片加载器
        imagePicker.setShowCamera(true);                  //显示拍照按钮
        imagePicker.setCrop(false);                        //是否允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true);              //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);                   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                     //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);
        Intent intentPick = new Intent(PublishSingleActivity.this, ImageGridActivity.class);
        startActivityForResult(intentPick, PICK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's own result code for chosen items is handled; any other result is
        // ignored.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == PICK_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // Only the first picked item is used, and the picker's limit of one makes it the
                // only item.
                String realPath = images.get(0).path;
                Uri uri = Uri.fromFile(new File(realPath));
                // 缩放图片后保存并上传
                float maxWidth = 612;
                float maxHeight = 816;
                // Scales the picture to fit within 612 by 816 pixels before it is saved.
                Bitmap mPhoto = ImageUtil.getScaledBitmap(PublishSingleActivity.this, uri, maxWidth, maxHeight, Bitmap.Config.ARGB_8888);
                // Every pick writes to the same file name, so a new picture overwrites the
                // previous picture's file.
                String path = saveFile(mPhoto, "headIcon.png");
                // saveFile returns null when writing fails, and in that case nothing is compressed
                // or uploaded.
                if (path != null) {
                    // Compression runs asynchronously on an IO thread, while the upload on the
                    // next line starts at once with the same path; the file delivered to the
                    // success callback is not used.
                    compressOneImage(path);
                    mPresenter.upLoadHeadIcon(path);
                }
                // The bitmap is already on disk by this point, so its memory is released; the
                // checks skip a null or already recycled bitmap.
                if (mPhoto != null && !mPhoto.isRecycled()) {
                    mPhoto.recycle();
                }
            }
        }
    }

    /**
     * Opens a bottom popup anchored on the root layout. Its cancel button only dismisses the
     * popup, while its confirm button closes the screen without publishing.
     */
    public void showPopFormBottom() {
        View view = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(this, layout, view);
        TextView tv_pop_tips = (TextView) view.findViewById(R.id.tv_pop_tips);
        TextView tv_pop_delete = (TextView) view.findViewById(R.id.tv_pop_delete);
        TextView tv_pop_cancel = (TextView) view.findViewById(R.id.tv_pop_cancel);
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
                finish();
                popWindow.dismiss();
            }
        });
    }

    /**
     * 保存文件
     *
     * @param bm
     * @param fileName
     */
    public String saveFile(Bitmap bm, String fileName) {
        // Stays null if any step in the try fails, and a null here becomes a null return.
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        // Creates the cache subdirectory when it is missing, so the file below can be created
        // inside it.
        File file = new File(getHeadTempPath());
        if(!file.exists()){
            file.mkdirs();
        }
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // PNG is lossless and ignores the quality argument, so 80 has no effect here.
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
            bos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
            myCaptureFile = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception ignored) {
                }
            }
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    private String getHeadTempPath() {
        // A folder under the app's cache directory that ends in a slash, so a file name can be
        // appended directly.
        return getCacheDir() + "/temp/img/";
    }

    /**
     * Compresses the saved file on an IO thread and delivers the outcome on the main thread;
     * success is ignored, and a failure only shows its message as a toast.
     */
    private void compressOneImage(String path){
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(path))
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

    @Override
    public void upLoadSuccess(final String upContent) {
        // The presenter may report from a background thread, so the view and list updates are
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                image_drawee.setVisibility(View.VISIBLE);
                image_drawee.setImageURI(upContent);
                arrayList.clear();
                arrayList.add(upContent);
            }
        });
    }

    @Override
    public void Success() {
        Intent intent = new Intent();
        // Result code 2018 tells the caller that a comment was published; the intent carries no
        // data.
        setResult(2018,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.tv_cancel:
                showPopFormBottom();
                break;
            case R.id.tv_publish:
                // Empty text blocks publishing with a toast even when a picture was uploaded,
                // while the picture itself is optional.
                if (TextUtils.isEmpty(editContent.getText().toString())) {
                    showToast("您还未发表您的评论哦");
                } else {
                    mPresenter.getSaleBookSubmitComment(editContent.getText().toString(),arrayList,id);
                }
                break;
            case R.id.image_drawee_add:
                pickPhoto();
        }

    }
}
