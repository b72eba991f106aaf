/*
 * Lets the user build a multi-page course, where each page pairs a picture with a recorded voice
 * clip, and then save it as a draft, preview it or publish it. The pages live in
 * publishCourseBeanList, which is shared with PublishCourseAdapter. The adapter's callbacks record
 * which page is being edited in setItemPosition or setImageItemPosition. Upload results that
 * arrive later through the PublishAddCourseView callbacks write the returned path into that page.
 * Picked pictures are scaled, saved to a cache file and handed to the presenter for upload.
 * Publishing and draft saving both serialize the poster, title, course id and pages to JSON for
 * movieUpload, and upCourseSuccess opens the share screen unless the draft path has set isShare.
 */
package com.daltedor.yixiuge.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.PublishCourseAdapter;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.daltedor.yixiuge.view.component.recorder.DialogWindowPublish;
import com.daltedor.yixiuge.view.component.recorder.RecordPopWindowed;
import com.daltedor.yixiuge.view.modledata.PublishAddCourseView;
import com.daltedor.yixiuge.view.popupwindow.GiftPopup;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.yanzhenjie.statusview.StatusView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves as its own click listener, presenter view and adapter long-click listener, so every
 * callback below works on the same fields.
 */
public class PublishPreDayCourseActivity extends BaseActivity implements View.OnClickListener, PublishAddCourseView, PublishCourseAdapter.OnItemLongClickListener {

    /**
     * Injected by the Dagger component in setupViews. It is null before that call, so nothing
     * earlier in onCreate may use it.
     */
    @Inject
    UserCenterPresenter mPresenter;

    //录音相关
    private RecordPopWindowed recordPopWindowed;

    private RecyclerView.LayoutManager layoutManager;
    private PublishCourseAdapter publishCourseAdapter;
    /**
     * The pages of the course, in display order. The adapter is handed this same list, and the
     * callbacks index into it by page position.
     */
    private List<PublishCourseBean> publishCourseBeanList = new ArrayList<>();

    /**
     * Only compared with 0; when it is non-zero, the upload requests also carry an id key.
     */
    private long movieId;
    /**
     * Course id from the launching intent, 0 when absent. It is replaced by the draft's id when a
     * draft with pages is restored, and it is sent as the course key.
     */
    private long id;
    /**
     * Keeps the id exactly as the intent passed it, even after a draft replaces id.
     */
    private long selectId;

    private String mFilePath;
    /**
     * Duration reported by the recording dialog. It is held until the voice upload result arrives,
     * then copied into the page and reset to 0.
     */
    private int mSeconds;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.img_course_publish_yes)
    ImageView img_course_publish_yes;
    @Bind(R.id.img_course_publish_no)
    ImageView img_course_publish_no;
    @Bind(R.id.img_camera)
    SimpleDraweeView img_camera;
    @Bind(R.id.img_left_tow_icon)
    SimpleDraweeView img_left_tow_icon;

    @Bind(R.id.audio_item)
    AudioPlayItemPublishCourse audio_item;

    @Bind(R.id.img_save_icon)
    ImageView img_save_icon;
    private String mVoice;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String imagePathList;
    /**
     * Poster image path, taken from a restored draft or from the poster upload result. Preview and
     * publish both require it.
     */
    private String backImagePath;
    @Bind(R.id.root_layout)
    RelativeLayout root_layout;

    @Bind(R.id.relv_back)
    RelativeLayout mRelativeLayout;

    private String mImagePath;
    /**
     * Request codes for the three picker flows: the camera tile, the course poster and a page
     * picture. onActivityResult tells them apart by these values.
     */
    private static final int PICK_PHOTO = 5;
    private static final int PICK_PHOTO_BACK = 15;
    private static final int PICK_LIST_PHOTO = 25;
    /**
     * Index of the page whose voice is being recorded, set on long press. A value of -1 means that
     * page was deleted, and the voice result is then dropped.
     */
    private int setItemPosition;
    /**
     * Index of the page whose picture is being picked, set by goUserHome. It starts at 0 and
     * becomes -1 when that page is deleted.
     */
    private int setImageItemPosition;
    /**
     * Title as last committed from the edit box by the send key, back, publish or preview. It
     * stays null until then unless a draft supplied a name.
     */
    private String edContant;
    @Bind(R.id.edit_text)
    EditText edit_text;
    @Bind(R.id.tv_hint)
    TextView tv_hint;
    @Bind(R.id.tv_title_rigth)
    TextView tv_title_rigth;
    @Bind(R.id.tv_preview)
    TextView tv_preview;
    @Bind(R.id.tv_change)
    TextView tv_change;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    /**
     * Passed through unchanged to the preview, share and next-step screens.
     */
    int position;
    MyDraftBean myDraftBeanList;
    /**
     * Tutorial data from the last successful upload, forwarded when a child screen returns result
     * code 211.
     */
    private List<TurtorialDataBean> turtorialDataBeen;


    /**
     * The order of steps matters. Views are bound first, setupViews injects mPresenter, then
     * initData builds the adapter that needs the presenter, and setListeners attaches to the bound
     * views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pre_day_course);
        ButterKnife.bind(this);
        id = getIntent().getLongExtra("id", 0);
        selectId = id;
        position = getIntent().getIntExtra("position", 0);
        myDraftBeanList = (MyDraftBean) getIntent().getSerializableExtra("myDraftBeanList");
        setupViews();
        setupTopBar();
        initData();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        this.setCommStatus(mStatusView, this);

    }

    @Override
    protected void setupViews() {
        // Injection must run before the presenter is used. Registering this activity as the
        // presenter's view lets upload results come back through the callbacks below.
        DaggerHomeFragComponent.builder().applicationComponent(getApplicationComponent()).activityModule(getActivityModule()).build().inject(this);
        mPresenter.setPublishAddCourseView(this);
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(this);
        ((LinearLayoutManager) layoutManager).setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        publishCourseAdapter = new PublishCourseAdapter(this, mPresenter);
        publishCourseAdapter.setOnItemLongClickListener(this);
        // A draft restores its poster (shown in place of the empty placeholder), its title (shown
        // as a label instead of the edit box) and its pages. Without a draft, the course starts
        // with one empty page.
        if (myDraftBeanList != null) {
            if (myDraftBeanList.poster != null) {
                backImagePath = myDraftBeanList.poster;
                mRelativeLayout.setVisibility(View.GONE);
                img_left_tow_icon.setVisibility(View.VISIBLE);
                tv_change.setVisibility(View.VISIBLE);
                img_left_tow_icon.setImageURI(myDraftBeanList.poster);
            }
            if (myDraftBeanList.name != null) {
                edContant = myDraftBeanList.name;
                edit_text.setText(myDraftBeanList.name);
                tv_hint.setText(myDraftBeanList.name);
                tv_hint.setVisibility(View.VISIBLE);
                edit_text.setVisibility(View.GONE);
            }
            if (myDraftBeanList.publishCourseBeanList.size() > 0) {
                // The draft's own id replaces the intent id only when the draft has pages, so an
                // empty draft keeps the id it was opened with.
                this.id = myDraftBeanList.id;
                List<PublishCourseBean> publishCourseBeanListDraft = myDraftBeanList.publishCourseBeanList;
                publishCourseBeanList.addAll(publishCourseBeanListDraft);
                publishCourseAdapter.setList(publishCourseBeanList);
            }
        } else {
            PublishCourseBean publishCourseBean = new PublishCourseBean();
            publishCourseBeanList.add(publishCourseBean);
            publishCourseAdapter.setList(publishCourseBeanList);
        }
        mRecyclerView.setAdapter(publishCourseAdapter);
        // Without a draft or a draft name, edContant is still null here, so the label starts
        // empty.
        tv_hint.setText(edContant);

        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action commits the title: the keyboard is hidden, the edit box is
                // swapped for the label, and its text is copied to edContant. Returning true
                // consumes the action; returning false for any other action lets the default
                // handling run.
                switch (actionId) {

                    case EditorInfo.IME_ACTION_SEND:
                        //隐藏键盘
                        InputMethodManager imm = (InputMethodManager) edit_text.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        edit_text.setVisibility(View.GONE);
                        tv_hint.setVisibility(View.VISIBLE);
                        edContant = edit_text.getText().toString();
                        tv_hint.setText(edContant);
                        return true;
                }
                return false;
            }
        });


    }

    /**
     * Commits the edited title the same way as the send key, then closes the screen with finish
     * instead of the default back handling.
     */
    @Override
    public void onBackPressed() {
        edit_text.setVisibility(View.GONE);
        tv_hint.setVisibility(View.VISIBLE);
        edContant = edit_text.getText().toString();
        tv_hint.setText(edContant);
        finish();
    }

    @Override
    protected void setListeners() {
        // Every clickable view is routed to onClick, which switches on the view id.
        img_camera.setOnClickListener(this);
        img_course_publish_no.setOnClickListener(this);
        img_course_publish_yes.setOnClickListener(this);
        audio_item.setOnClickListener(this);
        img_save_icon.setOnClickListener(this);
        img_left_tow_icon.setOnClickListener(this);
        mRelativeLayout.setOnClickListener(this);
        tv_title_rigth.setOnClickListener(this);
        tv_preview.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        tv_hint.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_course_publish_yes:
                if (mFilePath != null) {
                    mPresenter.upLoadvoice(mFilePath);
                }
                break;
            case R.id.img_course_publish_no:
                if (mFilePath != null) {
                    recordPopWindowed.deleteFile(mFilePath);
                }
                break;
            case R.id.img_camera:
                // The picker is a shared instance, so its options are set before every launch. The
                // chosen file comes back in onActivityResult under PICK_PHOTO.
                showImagePicker();
                Intent intentPick = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentPick, PICK_PHOTO);
                break;
            case R.id.audio_item:
                if (mVoice != null) {
                    audio_item.setAudioDate(mVoice, 50);
                    audio_item.startPlay();
                }
                break;
            case R.id.img_save_icon:
                // Appends a blank page, with no picture and no voice, to the end of the list, and
                // resets the camera tile to its placeholder image. The size check always passes
                // after the add.
                PublishCourseBean publishCourseBean = new PublishCourseBean();
                publishCourseBean.picture = null;
                publishCourseBean.voice = null;
                publishCourseBeanList.add(publishCourseBean);
                if (publishCourseBeanList.size() > 0) {
                    publishCourseAdapter.setList(publishCourseBeanList);
                }
                img_camera.setImageResource(R.mipmap.img_camera);
                break;
            case R.id.relv_back:
                // Picks the course poster. The placeholder is hidden and the poster view and
                // change label are shown right away, before the picker returns a result.
                showImagePicker();
                mRelativeLayout.setVisibility(View.GONE);
                Intent intentTowPick = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentTowPick, PICK_PHOTO_BACK);
                img_left_tow_icon.setVisibility(View.VISIBLE);
                tv_change.setVisibility(View.VISIBLE);
                break;
            case R.id.img_left_tow_icon:
                // Uses the same request code as the placeholder, so replacing the poster goes
                // through the same upload path.
                showImagePicker();
                mRelativeLayout.setVisibility(View.GONE);
                Intent intentTimgPick = new Intent(this, ImageGridActivity.class);
                startActivityForResult(intentTimgPick, PICK_PHOTO_BACK);
                break;
            case R.id.ll_setting:
                // Leaving through the settings dialog. cancelClick closes without saving, while
                // deleteClick saves the course as a draft (type 0) and then closes.
                DialogUtils.getInstance().showDraftDeleteDialog(this, new DialogUtils.CommentDialogPattingInterface() {
                    @Override
                    public void cancelClick(int position, long id) {
                        DialogUtils.getInstance().disMissDialog();
                        finish();
                    }

                    @Override
                    public void deleteClick() {
                        // save the current content as a draft before leaving
                        if (publishCourseBeanList.size() > 0) {
                            isShare = true;
                            HashMap<String, Object> requestData = new HashMap<>();
                            requestData.put("poster", backImagePath);
                            if (edContant == null) {
                                requestData.put("title", "草稿");
                            } else {
                                requestData.put("title", edContant);
                            }
                            requestData.put("course", id);
                            requestData.put("type", 0);
                            requestData.put("content", publishCourseBeanList);
                            if (movieId != 0) {
                                requestData.put("id", id);
                            }
                            // Gson serializes the whole map, including the page beans, so the
                            // request shape follows PublishCourseBean's fields.
                            Gson gson = new Gson();
                            mPresenter.movieUpload(gson.toJson(requestData));
                            DialogUtils.getInstance().disMissDialog();
                            // finish is called right after the request is handed to the presenter,
                            // so any result callback may arrive while the screen is closing.
                            finish();
                        }
                    }
                }, id, 0);
                break;
            case R.id.tv_title_rigth:
                // The title is re-read from the edit box instead of taken from edContant, so text
                // typed without pressing send still counts.
                edContant = edit_text.getText().toString();
                tv_hint.setText(edContant);
                // A missing poster and a missing title each get their own toast, and both can
                // appear together. An empty page list also stops here, but with no toast.
                if (backImagePath == null || publishCourseBeanList.size() <= 0 || TextUtils.isEmpty(edContant)) {
                    if (TextUtils.isEmpty(backImagePath)) {
                        showToast("请提交背景图");
                    }

                    if (TextUtils.isEmpty(edContant)) {
                        showToast("请提交课题");
                    }
                    return;
                }
                // Stops at the first page missing a voice or a picture. Example: if page 2 has a
                // voice but no picture, only the picture toast is shown, and pages after it are
                // not checked.
                for (int i = 0; i < publishCourseBeanList.size(); i++) {
                    PublishCourseBean publishCourseBen = publishCourseBeanList.get(i);
                    String voice = publishCourseBen.voice;
                    String path = publishCourseBen.picture;
                    if (voice == null || path == null) {
                        if (TextUtils.isEmpty(voice)) {
                            showToast("提交语音");
                        }
                        if (TextUtils.isEmpty(path)) {
                            showToast("提交图片");
                        }
                        return;
                    }
                }
                HashMap<String, Object> requestData = new HashMap<>();
                requestData.put("poster", backImagePath);
                requestData.put("title", edContant);
                requestData.put("course", id);
                // Type 2 marks a publish, as opposed to type 0 for the draft save.
                requestData.put("type", 2);
                requestData.put("content", publishCourseBeanList);
                if (movieId != 0) {
                    requestData.put("id", id);
                }
                Gson gson = new Gson();
                mPresenter.movieUpload(gson.toJson(requestData));
                break;
            case R.id.tv_preview:
                // Preview runs the same checks as publish but uploads nothing. It passes the
                // stamped pages to PublishUpCourseActivity instead.
                edContant = edit_text.getText().toString();
                tv_hint.setText(edContant);
                if (backImagePath == null || publishCourseBeanList.size() <= 0 || TextUtils.isEmpty(edContant)) {
                    if (TextUtils.isEmpty(backImagePath)) {
                        showToast("请提交背景图");
                    }

                    if (TextUtils.isEmpty(edContant)) {
                        showToast("请提交课题");
                    }
                    return;
                }


                for (int i = 0; i < publishCourseBeanList.size(); i++) {
                    PublishCourseBean publishCourseBen = publishCourseBeanList.get(i);
                    String voice = publishCourseBen.voice;
                    String path = publishCourseBen.picture;
                    // Each page is stamped with id, poster and title before it is checked (its
                    // duration is its own voice's). If a later page is incomplete, the earlier
                    // pages have already been changed.
                    publishCourseBen.id = id;
                    publishCourseBen.backImagePath = backImagePath;
                    publishCourseBen.edTextContent = edContant;
                    if (voice == null || path == null) {
                        if (TextUtils.isEmpty(voice)) {
                            showToast("提交语音");
                        }
                        if (TextUtils.isEmpty(path)) {
                            showToast("提交图片");
                        }
                        return;
                    }

                }
                Intent intent = new Intent(this, PublishUpCourseActivity.class);
                // The ArrayList is passed as a Serializable extra, so PublishCourseBean must stay
                // serializable.
                intent.putExtra("publishCourseBeanList", (Serializable) publishCourseBeanList);
                intent.putExtra("position", position);
                startActivity(intent);

                break;

            case R.id.tv_hint:
                // Tapping the title label switches back to the edit box for further editing.
                tv_hint.setVisibility(View.GONE);
                edit_text.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Opens the recording dialog for the page chosen in onLongItemClick. A finished recording
     * stores its duration in mSeconds and uploads the file. The discard button deletes the
     * recorded file.
     */
    private void showRecordPop(final ImageView imageView) {
        DialogWindowPublish.getInstance().show(PublishPreDayCourseActivity.this, new DialogWindowPublish.OnPopItemClickListener() {
            @Override
            public void setOnPopItemClick(View view, int duration, String filePth) {
                switch (view.getId()) {
                    case R.id.btn_comment_record_play:
                        DialogWindowPublish.getInstance().hide();
                        // An empty or null path means the recording file could not be created, so
                        // nothing is uploaded.
                        if (TextUtils.isEmpty(filePth)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        if (filePth != null) {
                            mSeconds = duration;
                            // A loading dialog covers the upload. getPublishVideoCourseData hides
                            // it and stores mSeconds as the page duration.
                            showLoadingDialog("");
                            mPresenter.upLoadvoice(filePth);
                        }
                        break;
                    case R.id.img_course_publish_no:
                        DialogWindowPublish.getInstance().hide();
                        DialogWindowPublish.getInstance().deleteFile(filePth);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Configures the shared ImagePicker for single selection, with the camera entry shown and
     * cropping turned off. It must run before each launch of ImageGridActivity.
     */
    private void showImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());
        imagePicker.setShowCamera(true);
        imagePicker.setCrop(false);
        imagePicker.setSaveRectangle(true);
        imagePicker.setSelectLimit(1);
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setFocusWidth(800);//焦点框的宽度
        imagePicker.setFocusHeight(800);//焦点框高度
        imagePicker.setOutPutX(1000);
        imagePicker.setOutPutY(1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results arrive with ImagePicker.RESULT_CODE_ITEMS, and the request code decides
        // where the upload goes. Each branch takes only the first item, which is enough because
        // the selection limit is one.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            if (requestCode == PICK_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                Uri uri = Uri.fromFile(new File(path));
                // 612 and 816 are passed to ImageUtil.getScaledBitmap as the maximum width and
                // height, with the ARGB_8888 config.
                float maxWidth = 612f;
                float maxHeight = 816f;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                Bitmap bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight, bitmapConfig);
                // All three flows write the same cache file, headIcon.png, so each pick overwrites
                // the previous image before its upload.
                String s = saveFile(bmp, "headIcon.png");
                if (s != null) {
                    // Compression runs asynchronously on an io thread, while the upload call
                    // starts right away on this thread.
                    compressOneImage(s);
                    mPresenter.upLoadHeadIcon(s);
                }
                // The pixels are now in the file, so the bitmap is recycled to free its memory. A
                // null bitmap makes saveFile return null, which skips the upload.
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            } else if (requestCode == PICK_PHOTO_BACK) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                Uri uri = Uri.fromFile(new File(path));
                float maxWidth = 612f;
                float maxHeight = 816f;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                Bitmap bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight, bitmapConfig);
                String s = saveFile(bmp, "headIcon.png");
                if (s != null) {
                    compressOneImage(s);
                    // Only the poster upload shows a loading dialog, and hideBackImagePath is the
                    // callback that hides it.
                    showLoadingDialog("");
                    mPresenter.upLoadHeadIcon(s);
                }
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            } else if (requestCode == PICK_LIST_PHOTO) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                Uri uri = Uri.fromFile(new File(path));
                float maxWidth = 612f;
                float maxHeight = 816f;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                Bitmap bmp = ImageUtil.getScaledBitmap(this, uri, maxWidth, maxHeight, bitmapConfig);
                String s = saveFile(bmp, "headIcon.png");
                if (s != null) {
                    compressOneImage(s);
                    // The page that receives this picture is setImageItemPosition, as recorded by
                    // goUserHome before the picker opened.
                    mPresenter.upLoadPubImage(s);
                }
                if (bmp != null && !bmp.isRecycled()) {
                    bmp.recycle();
                }

            }

        } else if (resultCode == 211) {
            QuickOpenActUtil.openNexPublist(PublishPreDayCourseActivity.this, PerPaintActivity.class, position, turtorialDataBeen);
        }
    }

    /**
     * Writes the bitmap as PNG to the cache temp directory under fileName, creating the directory
     * and file as needed. It returns the absolute path, or null on failure. Example: headIcon.png
     * gives the cache dir followed by /temp/img/headIcon.png.
     */
    public String saveFile(Bitmap bm, String fileName) {
        File myCaptureFile = null;
        File dirMain = new File(getHeadTempPath());
        if (!dirMain.exists()) {
            dirMain.mkdirs();
        }
        BufferedOutputStream bos = null;
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            // PNG is lossless, so the quality value 80 is ignored. If bm is null the exception is
            // caught here, and null is returned.
            if (!bm.compress(Bitmap.CompressFormat.PNG, 80, bos)) {
                return null;
            }
            bos.flush();
            bos.close();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The finally block closes the stream on every exit path, including the early return
            // and exceptions, and ignores any error from that close.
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
        // The trailing slash lets callers append a file name directly.
        return getCacheDir() + "/temp/img/";
    }

    /**
     * Compresses the file on an io thread and observes the result on the main thread. Success
     * needs no action here, and a failure is shown as a toast of the exception message.
     */
    private void compressOneImage(String sourceFilePath) {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(sourceFilePath))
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
     * Only a non-null path is stored and shown in the camera tile; with null, the loading dialog
     * stays up. View work is posted with runOnUiThread so it runs on the main thread whatever
     * thread calls this.
     */
    @Override
    public void getPublishAddCourseData(final String data) {
        if (data != null) {
            mImagePath = data;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    img_camera.setImageURI(data);
                    hiddenLoadingDialog();
                }
            });
        }
    }

    /**
     * Writes the returned voice path and the duration saved in mSeconds into page setItemPosition,
     * then resets mSeconds and refreshes the adapter. If that page was deleted meanwhile (index
     * -1), only mVoice is updated.
     */
    @Override
    public void getPublishVideoCourseData(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (data != null) {
                    mVoice = data;
                    if (mVoice != null && setItemPosition >= 0) {
                        publishCourseBeanList.get(setItemPosition).voice = mVoice;
                        publishCourseBeanList.get(setItemPosition).duration = mSeconds;
                        mSeconds = 0;
                    }
                    if (publishCourseBeanList.size() > 0) {
                        publishCourseAdapter.setList(publishCourseBeanList);
                    }
                    hiddenLoadingDialog();
                }

            }
        });
    }

    /**
     * backImagePath is set straight away on the calling thread, while the image view is updated on
     * the main thread. The publish and preview checks read backImagePath.
     */
    @Override
    public void getPOublishBackImage(final String data) {
        backImagePath = data;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                img_left_tow_icon.setImageURI(data);
            }
        });
    }

    /**
     * Set only by the draft save; while it is true, upCourseSuccess skips opening the share
     * screen.
     */
    private boolean isShare;

    /**
     * The id parameter is the one passed in, shadowing the field, and it is what gets stamped into
     * each page. The stamping loop runs only when title, poster and pages are all present. An
     * incomplete page makes it return with toasts before any navigation. Otherwise, unless isShare
     * is set, the share screen opens with request code 510.
     */
    @Override
    public void upCourseSuccess(long id, String message, List<TurtorialDataBean> turtorialDataBeen) {
        showToast(message);
        this.turtorialDataBeen = turtorialDataBeen;
        if (edContant == null || backImagePath == null || publishCourseBeanList.size() <= 0) {
        } else {
            for (int i = 0; i < publishCourseBeanList.size(); i++) {
                PublishCourseBean publishCourseBen = publishCourseBeanList.get(i);
                String voice = publishCourseBen.voice;
                String path = publishCourseBen.picture;
                publishCourseBen.id = id;
                publishCourseBen.backImagePath = backImagePath;
                publishCourseBen.edTextContent = edContant;
                if (voice == null || path == null) {
                    if (voice == null) {
                        showToast("提交语音");
                    }
                    if (path == null) {
                        showToast("提交图片");
                    }
                    return;
                }
            }
        }

        if (!isShare) {
            Intent intent = new Intent(PublishPreDayCourseActivity.this, CourseShareActivity.class);
            intent.putExtra("publishCourseBeanList", (Serializable) publishCourseBeanList);
            intent.putExtra("position", position);
            startActivityForResult(intent, 510);
            overridePendingTransition(R.anim.slide_right_in,
                    R.anim.slide_left_out);


        }
    }


    /**
     * Stores the returned picture path in page setImageItemPosition on the main thread, then
     * refreshes the list. A null path or a cleared index leaves the pages unchanged.
     */
    @Override
    public void getPublishAddCourseDataAdapter(final String data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imagePathList = data;
                final int i = setImageItemPosition;
                if (imagePathList != null && setImageItemPosition >= 0) {
                    publishCourseBeanList.get(setImageItemPosition).picture = imagePathList;
                }
                if (publishCourseBeanList.size() > 0) {
                    publishCourseAdapter.setList(publishCourseBeanList);
                }

            }
        });
    }

    /**
     * Like getPublishVideoCourseData, but stores only the voice path in page setItemPosition,
     * without the duration. It leaves any loading dialog as it is.
     */
    @Override
    public void getPublishVideoCourseDataAdapter(final String data, int position) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                mVoice = data;
                if (mVoice != null && setItemPosition >= 0) {
                    publishCourseBeanList.get(setItemPosition).voice = mVoice;
                }
                if (publishCourseBeanList.size() > 0) {
                    publishCourseAdapter.setList(publishCourseBeanList);
                }
            }
        });
    }

    @Override
    public void shouPublishProgress() {

    }

    @Override
    public void hidePublishProgress() {
    }

    @Override
    public void getShareData(ShareModel shareModel) {

    }

    /**
     * Only hides the loading dialog, such as the one shown when a poster upload starts.
     */
    @Override
    public void hideBackImagePath() {
        hiddenLoadingDialog();
    }

    /**
     * Records the pressed page so the voice result lands there. From API 23 the recorder opens
     * only when both storage permissions are granted (0 is PackageManager.PERMISSION_GRANTED).
     * Otherwise the permissions are requested with code 1 and the dialog is not shown. Older
     * versions open the dialog directly.
     */
    @Override
    public void onLongItemClick(int position, ImageView imageView) {
        setItemPosition = position;
        if (Build.VERSION.SDK_INT >= 23) {
            int permissionWrite = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int permissionRead = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (permissionWrite == 0 && permissionRead == 0) {
                showRecordPop(imageView);
            } else {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else {
            showRecordPop(imageView);
        }
        // A further write-permission check through the support library runs on every long press,
        // whatever the branch above did.
        if (ContextCompat.checkSelfPermission(PublishPreDayCourseActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(PublishPreDayCourseActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void innerItemClick(int position) {
        // Clears only that page's picture and keeps its voice; the page stays in the list.
        publishCourseBeanList.get(position).picture = null;
        publishCourseAdapter.setList(publishCourseBeanList);
    }

    @Override
    public void outItemClick(int position) {
        // Removing a page shifts every later index down by one. setItemPosition and
        // setImageItemPosition are shifted with it, and cleared if they pointed at the removed page.
        publishCourseBeanList.remove(position);
        // Example: with pages 0 to 3 and setItemPosition 2, removing page 1 makes it 1, removing
        // page 2 makes it -1, and removing page 3 leaves it at 2.
        if (position < setItemPosition) {
            setItemPosition--;
        } else if (position == setItemPosition) {
            setItemPosition = -1;
        }
        if (position < setImageItemPosition) {
            setImageItemPosition--;
        } else if (position == setImageItemPosition) {
            setImageItemPosition = -1;
        }
        publishCourseAdapter.setList(publishCourseBeanList);
    }

    @Override
    public void goUserHome(int position) {
        // Records which page the picked picture belongs to; the picker result comes back under
        // PICK_LIST_PHOTO.
        setImageItemPosition = position;
        showImagePicker();
        Intent intentPick = new Intent(this, ImageGridActivity.class);
        startActivityForResult(intentPick, PICK_LIST_PHOTO);

    }

    /**
     * Value 1 matches the literal request code used for the storage permission requests in
     * onLongItemClick.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 1;
    public static final int REQUEST_PERMISSION_CAMERA = 2;

    private GiftPopup giftPopup;

}
