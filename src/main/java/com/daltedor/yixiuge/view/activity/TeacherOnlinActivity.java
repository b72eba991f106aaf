/*
 * Runs a live course room for the live course whose id arrives in the "id" intent extra. The
 * injected presenter loads the room content, and the results come back through the view-interface
 * callbacks. Those callbacks fill a vertical content list and a horizontal reversed participant
 * strip, and switch the controls between the teacher and viewer roles. Users post text from the
 * edit box's send action, post voice through a record popup after a storage permission check, and
 * post one picked image after it is scaled, saved to the cache and compressed. All three post
 * types end in getiveCourseUpload, and mSeconds is the shared flag that tells a voice upload from
 * an image upload. Tipping, WeChat payment, finishing the course and deleting an item each reload
 * the content through getLiveCourseContent.
 */
package com.daltedor.yixiuge.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.DialogInvaBean;
import com.daltedor.yixiuge.bean.LivePriceBean;
import com.daltedor.yixiuge.bean.LiveRoomDetailContent;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.db.manager.IDBManager;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.view.adapter.DirectBroadGridAdapter;
import com.daltedor.yixiuge.view.adapter.TeacherOnlineAdapter;
import com.daltedor.yixiuge.view.component.recorder.RecordPopWindow;
import com.daltedor.yixiuge.view.modledata.DialogInvationView;
import com.daltedor.yixiuge.view.modledata.LiveCourseFinishView;
import com.daltedor.yixiuge.view.modledata.LiveRoomDetailContentView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for several presenter callback interfaces at once, so the single presenter can
 * report content, invitation costs, price lists, payment data and course-finish results straight
 * back to this activity.
 */
public class TeacherOnlinActivity extends BaseActivity implements View.OnClickListener,
        LiveRoomDetailContentView,DialogInvationView,PayManager.YxgPayListener, TeacherOnlineAdapter.OnItemLongClickListener,LiveCourseFinishView {

    /**
     * Stays null until getLiveRoomDetailViewData first runs. The img_off branch in onClick returns
     * early while it is null. getPayPriceData reads it without a check.
     */
    private LiveRoomDetailContent liveRoomDetailContent;
    /**
     * Holds the length of the recording that is currently being sent. A value above 0 makes
     * updateUserHeadIcon post upload type 1. onActivityResult and updateUserHeadIcon both reset it
     * to 0, so a later image upload posts as type 2.
     */
    private int mSeconds;
    private String filePath;

    /**
     * Equals the request code 5 that onClick passes when it opens the image picker and that
     * onActivityResult checks.
     */
    private static final int PICK_PHOTO = 5;

    /**
     * Passed by showRecoderDialog when it requests storage permission. onRequestPermissionsResult
     * then opens the record popup if the request was granted.
     */
    public static final int REQUEST_PERMISSION_STORAGE = 0x01;
    /**
     * Handled in onRequestPermissionsResult, where only a denial has an effect, a toast.
     */
    public static final int REQUEST_PERMISSION_CAMERA = 0x02;

    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.status_view)
    StatusView statusView;//为兼容状态栏 会处理顶部 statusview
    /**
     * Used as the anchor view when showRecordPop creates the RecordPopWindow.
     */
    @Bind(R.id.root_layout)
    View layout;
    @Bind(R.id.grid_recyclervie)
    RecyclerView grid_recyclervie;
    @Bind(R.id.relv_childe_voice)//发送语音
            RelativeLayout relv_childe_voice;
    private ArrayList<String> mResults = new ArrayList<>();

    @Bind(R.id.relv_childe_text)//发送文字
            RelativeLayout relv_childe_text;
    @Bind(R.id.relv_childe_pictures)//发送图片
            RelativeLayout relv_childe_pictures;
    @Bind(R.id.img_invatation)//邀请卡
            ImageView img_invatation;
    @Bind(R.id.linear_contain_alltype)
    LinearLayout mLinearLayout;
    @Bind(R.id.tv_add_people)//加入直播的人数
            TextView tv_add_people;
    @Bind(R.id.tv_prise_num)//直播间赞赏人数
            TextView tv_prise_num;
    @Bind(R.id.btn_prise)//点赞价格
            Button btn_prise;
    @Bind(R.id.imageButton_back)//返回按钮
            ImageButton imageButton_back;
    @Inject
    UserCenterPresenter mPresenter;
    @Bind(R.id.img_off)//结束直播或赞赏
            ImageView img_off;
    @Bind(R.id.fram_id_prise)//点赞的视图
            FrameLayout fram_id_prise;
    /**
     * Shown to the teacher while the course is not in status 1. fram_id_prise replaces it for
     * viewers and for status 1.
     */
    @Bind(R.id.fram_id)
            FrameLayout fram_id;

    @Bind(R.id.dir_broad_edtext)//广播填写框
            EditText dir_broad_edtext;
    /**
     * Scrolled to the bottom one second after hideUpdateProgressBar runs, so the newest posted
     * content comes into view.
     */
    @Bind(R.id.scrooll_view)
            ScrollView scrooll_view;
    @Bind(R.id.img)
            ImageView img;
    /**
     * Defaults to 0 when the intent has no "id" extra. It is used both as the live course id in
     * every presenter call and as the key stored in idbManager.
     */
    private long id;//接受过来的id
    private String orderCode;//订单编号

    /**
     * Local store of the room ids this device has already seen. getGoldMoney checks it.
     */
    private IDBManager idbManager;
    private TeacherOnlineAdapter teacherOnlineAdapter;

    /**
     * The order of steps matters here. ButterKnife.bind must run before setupTopBar, setListeners
     * and initData, because all three use bound views. setupViews injects mPresenter, so it must
     * come before getGoldMoney, which calls the presenter. The EventBus registration here is
     * matched by the unregister call in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_onlin);
        idbManager = new IDBManager(this);
        //注册
        EventBus.getDefault().register(this);
        MobSDK.init(this);
        id = getIntent().getLongExtra("id", 0);
        ButterKnife.bind(this);
        setupTopBar();
        setupViews();
        //如果该人该支持过这个直播间的钱将不用在支持
        getGoldMoney();
        setListeners();
        initData();
    }

    /**
     * Calls getGoldsMoney(1) only the first time a room id is seen on this device, and records the
     * id before making the call. For example, opening room 42 for the first time adds "42" and
     * calls the presenter; opening it again finds "42" and skips the call.
     */
    private void getGoldMoney() {
        if (!idbManager.find(String.valueOf(id))){
            idbManager.addId(String.valueOf(id));
            mPresenter.getGoldsMoney(1);
        }
    }


    @Override
    protected void setupTopBar() {
        setCommStatus(statusView,this);
    }

    /**
     * Builds the Dagger component and injects mPresenter. It then registers this activity as the
     * invitation, room-detail and finish view, and asks for the room content and the share data
     * for id.
     */
    @Override
    protected void setupViews() {
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

        //咨询邀请费用
        mPresenter.setDialogInvaView(this);
        //获取直播课的详情
        mPresenter.getLiveCourseContent(id);
        mPresenter.setLiveRoomDetailContentView(this);
        mPresenter.setLiveCourseFinishView(this);
        mPresenter.getLiveCourseShare(id);

    }


    /**
     * The content list scrolls vertically. The participant strip is horizontal with reverse
     * layout, so the first adapter item sits at the strip's end edge rather than its start.
     */
    @Override
    protected void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        LinearLayoutManager mlayoutManager= new LinearLayoutManager(this);
        mlayoutManager.setStackFromEnd(true);//列表再底部开始展示，反转后由上面开始展示
        mlayoutManager.setReverseLayout(true);//列表翻转
        mlayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        grid_recyclervie.setLayoutManager(mlayoutManager);

    }
    /**
     * Unregisters from EventBus before the superclass teardown, so events posted after destruction
     * no longer reach this activity.
     */
    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Shows any String posted on the default EventBus as a toast. The annotation sets no thread
     * mode, so the method runs on whichever thread posted the event.
     */
    @Subscribe//表示方法可以通过事件总线
    public void onEventMainThread(String userLoginMsg) {
        showToast(userLoginMsg);
    }

    /**
     * All clickable controls share the onClick dispatcher. The edit box instead sends its text
     * from the keyboard's send action.
     */
    @Override
    protected void setListeners() {
        relv_childe_voice.setOnClickListener(this);
        relv_childe_text.setOnClickListener(this);
        relv_childe_pictures.setOnClickListener(this);
        img_invatation.setOnClickListener(this);
        img_off.setOnClickListener(this);
        btn_prise.setOnClickListener(this);
        imageButton_back.setOnClickListener(this);
        dir_broad_edtext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the send action is consumed, by returning true. Any other action returns
                // false and gets the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) dir_broad_edtext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(TeacherOnlinActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    // Upload type 0 with duration 0 marks plain text. updateUserHeadIcon uses 1
                    // for voice and 2 for images. setUpdatContent clears the box once the upload
                    // succeeds.
                    mPresenter.getiveCourseUpload(dir_broad_edtext.getText().toString(),id,0,0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relv_childe_voice://录音
                showRecoderDialog();
                break;
            case R.id.relv_childe_text://文字

                 // Tapping the text control only moves focus to the edit box. Nothing is sent
                 // until the keyboard's send action fires.
                 dir_broad_edtext.requestFocus();

                break;
            case R.id.relv_childe_pictures://图片
                // The picker is a shared singleton, so its settings are applied again on every
                // tap. The selection limit is 1, and request code 5 routes the result to
                // onActivityResult.
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //不裁剪
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setSelectLimit(1);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                Intent intentPick = new Intent(this,ImageGridActivity.class);
                startActivityForResult(intentPick,5);
                break;
            case R.id.img_invatation:
                // The invitation screen opens only after getDialogInvationBean has delivered the
                // cost bean. Before that, taps on the icon do nothing.
                if (dialogInvaBean!=null) {
                    Intent intent = new Intent(TeacherOnlinActivity.this, LiveInvatationActivity.class);
                    intent.putExtra("dialogInvaBean",dialogInvaBean);
                    intent.putExtra("file",1);
                    startActivityForResult(intent,1990);//继续为了生成邀请卡片
                }

                break;
            case R.id.btn_prise://支持
                mPresenter.getPrisePrice();
                break;
            case R.id.imageButton_back://返回
                finish();
                break;
            // Chooses an action by role and status. With no content loaded yet, the tap is
            // ignored. For a teacher in status 1, and for any viewer, the price list is requested.
            // For a teacher in any other status, a confirm dialog appears, and its success
            // callback calls liveCourseFinish(id).
            case R.id.img_off://支持
                if (liveRoomDetailContent==null){
                    return;
                }
                if (liveRoomDetailContent.teacher){//老师弹出其他的
                    if (liveRoomDetailContent.status == 1){
                        mPresenter.getPrisePrice();
                        return;
                    }
                    DialogUtils.getInstance().showTeacherDialog(this, new DialogUtils.AddCourseInterface() {
                        @Override
                        public void cancel() {
                            DialogUtils.getInstance().disMissDialog();
                        }

                        @Override
                        public void success() {
                            mPresenter.liveCourseFinish(id);
                            DialogUtils.getInstance().disMissDialog();
                        }
                    });
                }else {
                    mPresenter.getPrisePrice();
                }
                break;
            default:
                break;
        }
    }
    /**
     * Runs after each content reload, including the reloads after finishing, uploading and
     * deleting. It replaces both adapters and resets the controls each time. The role branch sets
     * the icon and the two frames first, and then status 1 overrides them with the tip icon and
     * fram_id_prise for everyone. For example, a teacher in status 1 sees the tip icon, while
     * img_off keeps whatever visibility it had before. In other statuses, img_off is visible only
     * to the teacher.
     */
    @Override
    public void getLiveRoomDetailViewData(LiveRoomDetailContent liveRoomDetailContent) {
        this.liveRoomDetailContent = liveRoomDetailContent;
        tv_add_people.setText(liveRoomDetailContent.studentNumber+" 人参与");
        teacherOnlineAdapter = new TeacherOnlineAdapter(this,liveRoomDetailContent);
        teacherOnlineAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(teacherOnlineAdapter);
         tv_prise_num.setText(liveRoomDetailContent.praiseNumber+"人赞赏");

        if (liveRoomDetailContent.teacher){
            img_off.setImageResource(R.mipmap.dir_broadcast_off);
            fram_id_prise.setVisibility(View.GONE);
            fram_id.setVisibility(View.VISIBLE);
        }else {
            img_off.setImageResource(R.mipmap.live_prise);
            fram_id_prise.setVisibility(View.VISIBLE);
            fram_id.setVisibility(View.GONE);
        }
        if (liveRoomDetailContent.status == 1){
            img_off.setImageResource(R.mipmap.live_prise);
            fram_id_prise.setVisibility(View.VISIBLE);
            fram_id.setVisibility(View.GONE);
        }else {
           //老师在看直播的时候显示结束
            if (liveRoomDetailContent.teacher){
                img_off.setVisibility(View.VISIBLE);
            }else {//用户在看的时候隐藏
                img_off.setVisibility(View.GONE);
            }
        }
        DirectBroadGridAdapter directBroadGridAdapter = new DirectBroadGridAdapter(this,liveRoomDetailContent.joinListBeanList);
        grid_recyclervie.setAdapter(directBroadGridAdapter);
    }

    /**
     * On Android M and later, both storage permissions must already be granted for the popup to
     * open immediately. Otherwise the method requests them and returns, and
     * onRequestPermissionsResult opens the popup later. Before M, the popup opens directly. The
     * trailing check requests write permission only if it is still not granted at that point.
     */
    private void showRecoderDialog() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // 检查权限
            int creatPermission = checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            int downloadPermission = checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (creatPermission == PackageManager.PERMISSION_GRANTED
                    && downloadPermission == PackageManager.PERMISSION_GRANTED) {
                //已经允许
                showRecordPop();
            }else {
                //进行授权
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION_STORAGE);
                return;

            }
        } else {
            //直接显示
            showRecordPop();
        }

        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {


            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_STORAGE);

        }
    }

    /**
     * Holds the most recently created record popup. Each call to showRecordPop replaces it.
     */
    private RecordPopWindow mPop;

    /**
     * The cancel item closes the popup and deletes the recorded file. The send item stores the
     * duration and path and then uploads the voice file. An empty path shows a toast and leaves
     * the popup open. The upload's result comes back through updateUserHeadIcon, where the stored
     * mSeconds selects upload type 1.
     */
    private void showRecordPop() {

        mPop = new RecordPopWindow(this, layout);

        mPop.setOnPopItemClickListener(new RecordPopWindow.OnPopItemClickListener() {

            @Override
            public void setOnPopItemClick(View v, int seconds, String sfilePath) {
                switch (v.getId()) {
                    case R.id.rl_recoder_cancel:
                        if (null != mPop) {
                            mPop.dismiss();
                        }
                        mPop.deleteFile(sfilePath);
                        break;
                    case R.id.rl_recoder_send:
                        mSeconds = seconds;
                        filePath = sfilePath;
                        if (TextUtils.isEmpty(filePath)) {
                            showToast("创建录音文件失败");
                            return;
                        }
                        mPresenter.upLoadvoice(filePath);
                        mPop.dismiss();
                        break;

                    default:
                        break;
                }
            }
        });
    }

    @Subscribe
    public void onEventMainThread(Bitmap bitmap){

    }

    /**
     * Acts only on the picker's result code together with request code 5. The first picked image
     * is scaled to 612 by 816 and saved as headIcon.png in the cache. The saved file is then
     * compressed and uploaded. mSeconds is cleared so that updateUserHeadIcon posts the upload as
     * an image, type 2.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == 5) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                String path = images.get(0).path;
                //上传服务器
                Uri uri = Uri.fromFile(new File(path));
                Bitmap bm = ImageUtil.getScaledBitmap(TeacherOnlinActivity.this, uri, 612, 816, Bitmap.Config.ARGB_8888);
                String newPath = saveFile(bm, "headIcon.png");
                mSeconds = 0;
                if (newPath != null) {
                    compressOneImage(newPath);
                }
                // The bitmap can be recycled at this point because saveFile has already written
                // its pixels to disk. The compression reads only that file.
                if (bm != null && !bm.isRecycled()) {
                    bm.recycle();
                }
            }
        }
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    /**
     * Compression runs on the io scheduler and its result is delivered on the main thread. The
     * compressed file's path goes to upLoadHeadIcon, and a failure shows the throwable's message
     * as a toast.
     */
    private void compressOneImage(String path) {
        Compressor.getDefault(this)
                .compressToFileAsObservable(new File(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public void call(File file) {
                        mPresenter.upLoadHeadIcon(file.getAbsolutePath());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // handle the error
                        showToast(throwable.getMessage());
                    }
                });
    }


    /**
     * For the storage request, only the first result is read, which is the write permission. For
     * example, if write is granted and read is denied, the record popup still opens. An empty
     * result array counts as a denial.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_STORAGE) {

            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showRecordPop();
            }
            else {
                showToast("权限被禁止，无法创建本地文件");
                return;
            }
        }
        else if (requestCode == REQUEST_PERMISSION_CAMERA) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            }else {
                showToast("权限被禁止，无法打开相机");
            }
        }

    }
    /**
     * 从Uri取得Bitmap
     */
    private Bitmap getBitmapFromUri(Uri data) {
        Bitmap bitmap = null;
        try {
            bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(),
                    data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
    /**
     * 保存图片文件
     */
    public String saveFile(Bitmap bm, String fileName) {

        File myCaptureFile = null;

        File dirFile = new File(getHeadTempPath());

        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }


        BufferedOutputStream bos = null;
        try {
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }

            bos = new BufferedOutputStream(
                    new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();

        } catch (Exception e) {
            e.printStackTrace();
            myCaptureFile = null;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    myCaptureFile = null;
                }
            }
        }

        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();

    }
    /**
     * Ends with a slash so that saveFile can append a file name directly.
     */
    private String getHeadTempPath() {
        return this.getCacheDir() + "/temp/img/";
    }

    private DialogInvaBean dialogInvaBean;//邀请费用bean
    @Override//直播邀请卡费用bean
    public void getDialogInvationBean(DialogInvaBean dialogInvaBean) {
        this.dialogInvaBean = dialogInvaBean;
    }

    @Override//咨询界面
    public void showProgressbar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressbar() {
        hiddenLoadingDialog();
    }
    /**
     * Receives the path of an uploaded file and posts it as course content. For example, after a
     * 12-second recording the call is getiveCourseUpload(path, id, 1, 12), and mSeconds then
     * returns to 0. After an image upload, mSeconds is 0, so the call is getiveCourseUpload(path,
     * id, 2, 0).
     */
    @Override//需要给后台返回图片的路径
    public void updateUserHeadIcon(String headIcon) {
        if (mSeconds>0){
            mPresenter.getiveCourseUpload(headIcon,id,1,mSeconds);//录音传递时长
            mSeconds = 0;
        }else {//如果是图片
            mPresenter.getiveCourseUpload(headIcon,id,2,0);
        }
    }

    /**
     * Copies the first content item's nickName onto every price entry, or an empty string if the
     * content list is empty. It then shows the price dialog, and a chosen amount is sent to
     * getTipPayed together with the room id.
     */
    @Override
    public void getPayPriceData(List<LivePriceBean> livePriceBeanList) {
        String nickName = liveRoomDetailContent.contentListBeanList.isEmpty()
                ? "" : liveRoomDetailContent.contentListBeanList.get(0).nickName;
        for (int i = 0; i <livePriceBeanList.size() ; i++) {
         livePriceBeanList.get(i).nickName = nickName;
        }
        //打赏列表查看
        DialogUtils.getInstance().showInvatationDialog(this, livePriceBeanList, new DialogUtils.PriseDialogInterfaceed() {
            @Override
            public void onlClick(double position) {
                mPresenter.getTipPayed(id,position);//点赞
            }
        });
    }

    /**
     * Keeps the order code and starts a WeChat payment with this activity as its listener. As a
     * result, onPaySuccess closes the price dialog when the payment succeeds.
     */
    @Override
    public void getWeachetPay(WechatPayInfoBean wechatPayInfoBean) {
        //         保存orderCode
        orderCode = wechatPayInfoBean.orderCode;
        //调用微信支付
        PayManager.getInstace(this).toWxPay(wechatPayInfoBean.appid,wechatPayInfoBean.partnerid,wechatPayInfoBean.prepayid,wechatPayInfoBean.noncestr,wechatPayInfoBean.timestamp,wechatPayInfoBean.sign,this);
    }

    @Override
    public void showInvationDialog() {

    }

    @Override
    public void hideInvationDialog() {

    }

    @Override
    public void showPriceDialog() {
    }

    @Override
    public void hidePriceDialog() {
    }
    @Override
    public void showDefault() {
        showToast("上传失败");
    }
    /**
     * 支付成功
     */
    @Override
    public void onPaySuccess(Map<String, String> rawResult) {
        //支付成功关闭弹窗
        DialogUtils.getInstance().disMissDialog();
    }

    /**
     * 支付失败
     */
    @Override
    public void onPayError(int error_code, String message) {

    }

    /**
     * 支付取消
     */
    @Override
    public void onPayCancel() {

    }

    /**
     * Passes the long-pressed item's id together with the room id to the presenter.
     */
    @Override//选中要删除的id
    public void onLongItemClick(long contetId) {
        mPresenter.getLiveCourseRead(id,contetId);
    }

    /**
     * Receives the id of the item to delete and passes it to deleteLiveCourse. deleSussess reloads
     * the list once the delete succeeds.
     */
    @Override//删除
    public void goUserHome(long position) {
        mPresenter.deleteLiveCourse(position);
    }

    /**
     * Reloads the content, so getLiveRoomDetailViewData runs again and switches the controls to
     * match the new status.
     */
    @Override//结束刷新列表
    public void liveCourseFinish() {
        mPresenter.getLiveCourseContent(id);
    }

    /**
     * Shows a cancellable spinner that dims the screen behind it and is labelled as ending the
     * course. hideLiveCourseFinishBar is its counterpart.
     */
    @Override
    public void showLiveCourseFinishBar() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("结束直播")
                .show();
    }

    @Override
    public void hideLiveCourseFinishBar() {
        hiddenLoadingDialog();
    }

    /**
     * Called after a successful upload. It reloads the list and clears the edit box.
     */
    @Override
    public void setUpdatContent() {
        //刷新内容并清空输入框
        mPresenter.getLiveCourseContent(id);
        dir_broad_edtext.setText("");
    }

    @Override
    public void showUpdateProgressBar() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
    }

    /**
     * Waits one second before scrolling, so the scroll to the bottom happens after the reloaded
     * content has had time to appear. The Handler posts to the looper of the thread that calls
     * this method.
     */
    @Override
    public void hideUpdateProgressBar() {
        hiddenLoadingDialog();
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //滚动到底部查看最新内容
                scrooll_view.fullScroll(ScrollView.FOCUS_DOWN);
            }
        }, 1000);
    }

    @Override
    public void hideDeleteProgressBar() {
          hiddenLoadingDialog();
    }

    @Override
    public void showDeleteProgressBar() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在删除")
                .show();
    }

    /**
     * Reloads the content so the deleted item disappears from the list.
     */
    @Override//需要刷新列表
    public void deleSussess() {
        mPresenter.getLiveCourseContent(id);
    }
}
