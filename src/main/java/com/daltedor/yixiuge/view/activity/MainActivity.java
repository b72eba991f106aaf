/*
 * Runs the app's home screen: a bottom bar of five tabs, each a layout, icon and label, plus a
 * publish button, over a frame that shows one tab fragment at a time. onCreate injects the
 * presenters, binds the views, registers with EventBus and picks the starting tab from the
 * "currPostion" extra. Taps, EventBus Message codes and dialog callbacks restyle the bar through
 * clearState or showCurrentPosition and swap fragments by tag through showFragment. The publish
 * button picks up to nine images, then rescales, saves, compresses and uploads each one, and opens
 * the publish screen once every upload URL has come back through updateUserHeadIcon.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.AppUtils;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdata.utils.compressor.Compressor;
import com.daltedor.yixiuge.bean.ApkVersionInfoBean;
import com.daltedor.yixiuge.bean.HomeActivityAlertBean;
import com.daltedor.yixiuge.bean.HomePopsBean;
import com.daltedor.yixiuge.bean.UserLoginMsg;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.internal.components.DaggerSplashComponent;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.SplashPresenter;
import com.daltedor.yixiuge.utils.AppSharePreferenceMgr;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.DensityUtil;
import com.daltedor.yixiuge.utils.ImageUtil;
import com.daltedor.yixiuge.utils.PicassoImageLoader;
import com.daltedor.yixiuge.view.component.pagerbottomtabstrip.Controller;
import com.daltedor.yixiuge.view.dialog.RegisterSuccessDialog;
import com.daltedor.yixiuge.view.dialogfragment.HomeActiveDiamondDlg;
import com.daltedor.yixiuge.view.fragment.ActiveCenterFragment;
import com.daltedor.yixiuge.view.fragment.BaseFragment;
import com.daltedor.yixiuge.view.fragment.ClassifyFragment;
import com.daltedor.yixiuge.view.fragment.DirectBroadcastFragment;
import com.daltedor.yixiuge.view.fragment.HomeIndexFragment;
import com.daltedor.yixiuge.view.fragment.UserCenterFragment;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.MainHomePage;
import com.daltedor.yixiuge.view.modledata.SplashPageView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import site.site8.updateapk.updateapp.UpdateService;

/**
 * des:首页
 */
public class MainActivity extends BaseActivity implements MainHomePage, SplashPageView, HasComponent<HomeFragComponent>,
        HomeActiveDiamondDlg.ToActivityInterface, View.OnClickListener {//按两次返回退出程序
    /**
     * Request code for the image picker. onActivityResult matches it to run the rescale-and-upload
     * loop.
     */
    private static final int PICK_PHOTO = 5;
    /**
     * Set once in onCreate. Being static, it is shared by every instance and readable without a
     * reference to one.
     */
    public static int screenWidth;
    /**
     * Points at the current instance from onCreate until onDestroy or the second back press sets
     * it to null. Code that reads it must allow for null.
     */
    public static MainActivity mainActivitys = null;
    /**
     * Stays null until upDateViewContent gets a non-null bean. getPopsBeanList shows no update or
     * ad prompt while it is null.
     */
    private ApkVersionInfoBean apkUpdateBeans;
    /**
     * 已上传图片的url
     */
    private static ArrayList<String> imageSelectListFirst = new ArrayList<>();
    /**
     * Bottom-bar containers. setListeners sends every tap on them to onClick, which tells them
     * apart by view id.
     */
    @Bind(R.id.layout_home)
    LinearLayout layout_home;
    @Bind(R.id.layout_live_home)
    LinearLayout layout_live_home;
    @Bind(R.id.layout_homework)
    LinearLayout layout_homework;
    @Bind(R.id.layout_turtrial)
    LinearLayout layout_turtrial;
    @Bind(R.id.layout_uesr_center)
    LinearLayout layout_uesr_center;


    /**
     * Tab icons. clearState resets all five to their normal images before the chosen tab's
     * selected image is set.
     */
    @Bind(R.id.img_home)
    ImageView img_home;
    @Bind(R.id.img_live_room)
    ImageView img_live_room;
    @Bind(R.id.img_homework)
    ImageView img_homework;
    @Bind(R.id.img_turtrial)
    ImageView img_turtrial;
    @Bind(R.id.img_user)
    ImageView img_user;

    /**
     * Tab labels, recoloured together with the icons in the same way.
     */
    @Bind(R.id.tv_home)
    TextView tv_home;
    @Bind(R.id.tv_live_room)
    TextView tv_live_room;
    @Bind(R.id.tv_homework)
    TextView tv_homework;
    @Bind(R.id.tv_turtrial)
    TextView tv_turtrial;
    @Bind(R.id.tv_user)
    TextView tv_user;
    @Bind(R.id.img_publish)
    ImageView img_publish;//发布作品
    Controller controller;
    /**
     * Filled by the splash component in initializeInjector. It is null until initData runs, so
     * nothing earlier in onCreate may use it.
     */
    @Inject
    SplashPresenter mPresenter;
    @Inject
    ShareDataPresenter mSharePresenter;
    private HomeFragComponent homeFragComponent;
    private FragmentManager mFragmentManager;
    private final String FRAG_HOME = "fragmentHome";
    private final String FRAG_CLASSIFY = "fragmentClassify";
    private final String FRAG_HOME_WORK = "fragmentHomeWork";
    private final String FRAG__USER_CENTER = "fragmentUserCenter";
    private final String FRAG__USER_VIp = "fragmentUserVip";
    /**
     * Holds one tag per tab position and is built in initData. showFragment uses a tab index both
     * to pick the tag and to pick the fragment class.
     */
    private String[] fragTags;
    private AlertDialog signDialog;
    private HomeActivityAlertBean homeActivityAlertBean;
    /**
     * One Timer per activity. onKeyDown schedules the 2-second back-press reset on it.
     */
    private Timer timer = new Timer();
    /**
     * Static flag for the press-twice-to-exit check. It stays true for 2 seconds after the first
     * back press.
     */
    public static Boolean isQuit = false;
    //当前显示的tab位置
    private int currPostion = 0;

    /**
     * Picker result for the current publish batch. updateUserHeadIcon compares the number of
     * returned URLs with its size to tell when the batch is complete.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private int number = 0;//计数

    /**
     * Request code checked in onActivityResult for the scan result.
     */
    private int ErCode = 2016;//二维码请求

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters. initData injects mPresenter and sets mFragmentManager and
        // fragTags, and setListeners, showCurrentPosition and initFragment all depend on those.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);
        mainActivitys = this;
        // Binds the views, so every bottom-bar field is non-null before setListeners and
        // showCurrentPosition touch it.
        ButterKnife.bind(this);
        // From here until onDestroy, posted UserLoginMsg and Message events reach the three
        // @Subscribe methods below.
        EventBus.getDefault().register(this);
        setTranslucentStatus(true);
        // Measured once here. Other code reads it through the static field and does not measure
        // again.
        screenWidth = DensityUtil.getWidth(this);
        initData();
        setupTopBar();
        setupViews();
        setListeners();
        // Tab index from the starting intent, defaulting to 0, the home tab. It indexes fragTags
        // in showFragment, so it must lie in 0..4.
        currPostion = getIntent().getIntExtra("currPostion", 0);//获取应该显示页面的位置
        if (currPostion == 0) {
            img_home.setImageResource(R.mipmap.tab_paitting_selected);
            tv_home.setTextColor(getResources().getColor(R.color.status_color));
        }
        // Restyles the bar first, then initFragment shows the matching fragment. The two steps are
        // always paired this way.
        showCurrentPosition(currPostion);//设置页面
        initFragment(currPostion);
        collectCardActivity();
        checkUpdateApk();//系统检查更新
        stat();//百度统计

        StatService.setOn(this, 1);//记录错误日志并发送
        // true表示可以将crash信息记录到本地,false表示不记录
        StatService.setDebugOn(true);
    }

    /**
     * Asks the presenter for its card activity data. Any result comes back through the view
     * callbacks this activity implements.
     */
    private void collectCardActivity() {
        mPresenter.collectCardActy();
    }

    /**
     * Builds a plain explicit intent for this activity with no extras added.
     */
    public static Intent getCallingIntent(Context context, Serializable serializableBean) {
        Intent callingIntent = new Intent(context, MainActivity.class);
        return callingIntent;
    }

    private void stat() {
        StatService.start(this);
    }

    /**
     * 初始化Frag
     *
     * @param index
     */
    private void initFragment(int index) {
        // Opens a new transaction on every call, and showFragment commits it before returning.
        showFragment(index, mFragmentManager.beginTransaction());
    }

    public ShareDataPresenter getmSharePresenter() {
        return mSharePresenter;
    }

    /**
     * 检查APP更新
     */
    private void checkUpdateApk() {
        //系统检查最新版本
        mPresenter.setSplashPageView(this);
        // Runs after setSplashPageView, so the presenter already has this activity to report the
        // version result to.
        mPresenter.checkVersionUpdateInfo();
    }

    @Override
    protected void setupTopBar() {
    }

    @Override
    protected void setupViews() {
    }

    /**
     * 2.页面逻辑处理
     */
    @Override
    protected void initData() {
        // Must run first. Both presenters are null until injection, and mPresenter is used two
        // lines below.
        initializeInjector();
        ButterKnife.bind(this);
        // Registers this activity as the MainHomePage view. checkUpdateApk registers the second
        // view role, SplashPageView.
        mPresenter.setMainHomePage(this);
        mFragmentManager = getSupportFragmentManager();
        // Index order is 0 home, 1 the home-work tag, 2 the user-center tag, 3 classify, 4 the
        // user-vip tag. showFragment pairs each index with its own fragment class, so index 4, for
        // example, creates a UserCenterFragment stored under "fragmentUserVip".
        fragTags = new String[]{FRAG_HOME, FRAG_HOME_WORK, FRAG__USER_CENTER, FRAG_CLASSIFY, FRAG__USER_VIp};
        long user = AppApplication.getInstance().getUserInfo().userId;
    }

    private void initializeInjector() {
        // Builds the fragment component and, separately, a splash component whose inject call
        // fills mPresenter and mSharePresenter.
        homeFragComponent = DaggerHomeFragComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
        DaggerSplashComponent.Builder builder = DaggerSplashComponent.builder();
        builder.applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected void setListeners() {
        // All six views send their taps to onClick, which switches on the view id.
        layout_home.setOnClickListener(this);
        layout_live_home.setOnClickListener(this);
        layout_homework.setOnClickListener(this);
        layout_turtrial.setOnClickListener(this);
        layout_uesr_center.setOnClickListener(this);
        img_publish.setOnClickListener(this);
    }


    /**
     * 隐藏所有的Frag
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Loops over every known tag. Tags whose fragment has not yet been added return null and
        // are skipped, so only fragments already in the manager are hidden.
        for (String frag : fragTags) {
            BaseFragment hideFragment = (BaseFragment) mFragmentManager.findFragmentByTag(frag);
            if (hideFragment != null) {
                transaction.hide(hideFragment);
            }
        }
    }

    /**
     * 点击底部导航效果切换
     *
     * @param index
     */
    private BaseFragment showFragment(int index, FragmentTransaction transaction) {
        // Hiding every fragment first means only the requested one is visible after show.
        hideFragments(transaction);
        // The tag lookup comes before any creation, so a fragment added on an earlier visit is
        // reused rather than built again.
        BaseFragment baseFragment = (BaseFragment) mFragmentManager.findFragmentByTag(fragTags[index]);
        Bundle bundle = new Bundle();
        bundle.putString("fragTag", fragTags[index]);
        // On the first visit the fragment is created and added under its tag, which is what lets
        // later lookups find it.
        if (baseFragment == null) {
            if (index == 0) {
                baseFragment = HomeIndexFragment.newInstance(bundle);
            } else if (index == 1) {
                baseFragment = new DirectBroadcastFragment();//直播点播
            } else if (index == 2) {
                baseFragment = ActiveCenterFragment.newInstance(null);//活动
            } else if (index == 4) {
                baseFragment = new UserCenterFragment();//个人
            } else if (index == 3) {
                baseFragment = new ClassifyFragment();//课程分类
            }
            transaction.add(R.id.frameLayout, baseFragment, fragTags[index]);
        }
        transaction.show(baseFragment);
        // commitAllowingStateLoss lets the switch commit even after the activity's state has been
        // saved, at the cost of the change possibly being missing after a restore.
        transaction.commitAllowingStateLoss();
        return baseFragment;
    }


    /**
     * EventBus 接收登录状态消息</p>
     *
     * @param userLoginMsg
     */
    @Subscribe
    public void onEventMainThread(UserLoginMsg userLoginMsg) {
        // Updates the inherited isLogin flag that onActivityResult reads. A newly registered user
        // also gets the success dialog. This subscriber has no threadMode, so EventBus calls it on
        // the posting thread.
        if (userLoginMsg != null) {
            isLogin = userLoginMsg.isUserLogin;
            if (userLoginMsg.isRegister) {//新注册的用户
                RegisterSuccessDialog registerSuccessDialog = new RegisterSuccessDialog(this);
                registerSuccessDialog.show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering and unbinding undo the registration and bind done in onCreate. After
        // unbind the view fields are null.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
        // Clears the static reference so it no longer points at this destroyed activity.
        if (mainActivitys != null) {
            mainActivitys.finish();
            mainActivitys = null;
        }
    }

    /**
     * 下载apk
     *
     * @param downloadUrl
     * @param apkVersion
     */
    private void startDownLoad(String downloadUrl, int apkVersion) {
        UpdateService.Builder.create(downloadUrl).setVersionCode(apkVersion).setIsForce(true)
                .build(this);
    }

    /**
     * 重写返回键监听事件
     *
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a back press at 0 s shows the toast and starts the window. A press at 1.5 s
        // finishes the activity. A press at 2.5 s instead starts a new window, because the task at
        // 2 s has already reset isQuit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isQuit) {
                isQuit = true;
                CustomToast.showToast(getBaseContext(), "再次点击退出" + getString(R.string.app_name), Toast.LENGTH_SHORT);
                TimerTask timerTask = new TimerTask() {
                    @Override
                    public void run() {
                        // The task runs on the Timer's own thread, not the main thread. Both the
                        // preference clear and the isQuit reset happen there.
                        SharePreferenceManager.cleaStringNew(MainActivity.this);
                        isQuit = false;
                    }
                };
                // Each first press schedules a new task on the same timer. The 2000 ms delay sets
                // the length of the exit window.
                timer.schedule(timerTask, 2000);
            } else {
                CustomToast.cancel();
                mainActivitys.finish();
                mainActivitys = null;
                finish();
            }
        }
        return false;
    }

    @Override
    public boolean validateUserLogin() {
        return isUserLogin();
    }

    @Override
    public void showUserLoginDialog() {
        showLoginDialog(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //登录成功就跳转到对应页面
        if (resultCode == 3 && isLogin) {
            initFragment(2);
        }
        //二维码
        if (requestCode == ErCode && null != data) {
            if (requestCode == ErCode)
                if (resultCode == Activity.RESULT_OK) {
                    String content = data.getStringExtra("codedContent");
                    showToast("扫描结果为：" + content);
                }
        }
        if (requestCode == PICK_PHOTO && data != null) {
            // The picker returns its selection under the "extra_result_items" key, and it replaces
            // the previous batch's list.
            images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
            // Cleared so that URLs from an earlier batch are not counted toward this one.
            imageSelectListFirst.clear();
            for (int i = 0; i < images.size(); i++) {//循环压缩图片
                number++;
                String path = images.get(i).path;//选中信息
                Uri imgUri = Uri.fromFile(new File(path));
                float maxWidth = 612;
                float maxHeight = 816;
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
                Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
                // Scales the picked file to fit within 612 by 816 pixels as ARGB_8888 before
                // saving.
                Bitmap bitmap = ImageUtil.getScaledBitmap(this, imgUri, maxWidth, maxHeight, bitmapConfig);
                // File names are built from the index, for example 0headIcon.png and
                // 1headIcon.png, so a new batch overwrites the earlier batch's file at the same
                // index.
                String imgPath = saveFile(bitmap, i + "headIcon.png");
                if (imgPath != null) {
                    // compressOneImage returns before its work runs on the io thread, and upLoad
                    // is then called with the same path.
                    compressOneImage(imgPath);
                    mPresenter.upLoad(imgPath);
                } else {
                    // A failed save drops the image and steps i back. Example: with 3 images, a
                    // failure at i=1 removes that entry and sets i to 0, so the loop next visits
                    // the old third image, now at index 1. images.size() becomes 2, which matches
                    // the number of uploads started for updateUserHeadIcon's count.
                    images.remove(i--);
                }

                //释放
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        }
    }

    /**
     * 缓存目录中存储图片
     */
    public String saveFile(Bitmap bm, String fileName) {
        // Writes bm as a PNG into the cache temp folder, creating the folder if needed, and
        // returns the absolute path, or null if writing failed. The quality value 80 is ignored,
        // since PNG is lossless.
        File myCaptureFile = null;
        BufferedOutputStream bos = null;
        File dir = new File(getHeadTempPath());
        // If mkdirs fails, creating the file below throws, and the method returns null.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        try {
            // getHeadTempPath ends with a slash, so joining it with a file name gives, for
            // example, cache/temp/img/0headIcon.png.
            myCaptureFile = new File(getHeadTempPath() + fileName);
            if (!myCaptureFile.exists()) {
                myCaptureFile.createNewFile();
            }
            bos = new BufferedOutputStream(new FileOutputStream(myCaptureFile));
            bm.compress(Bitmap.CompressFormat.PNG, 80, bos);
            bos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Closing in finally releases the stream on both success and failure. A failure to
            // close is only printed and does not change the return value.
            if (bos != null) {
                try {
                    bos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return myCaptureFile == null ? null : myCaptureFile.getAbsolutePath();
    }

    private String getHeadTempPath() {
        // Joining the File with a string uses the cache directory's path. The trailing slash is
        // what saveFile relies on.
        return getCacheDir() + "/temp/img/";
    }

    //压缩单张图片
    private void compressOneImage(String path) {
        // Subscribes on the io scheduler and observes on the main thread, so the error toast runs
        // on the main thread. The compressed file itself is ignored, and only an error shows
        // anything.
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
    public void showToast(String msg) {
        CustomToast.showToast(msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void upDateViewContent(ApkVersionInfoBean apkUpdateBean) {
        // A null bean keeps the previous one, so getPopsBeanList always sees the last non-null
        // version info.
        if (null != apkUpdateBean) {
            apkUpdateBeans = apkUpdateBean;
        }
    }

    @Override
    public void isShowActivityDialog(HomeActivityAlertBean homeActivityAlertBean) {
        //保存活动弹框信息
        this.homeActivityAlertBean = homeActivityAlertBean;
        // The bean is stored before this check so that goActivity can read its activityId when the
        // dialog calls back. The bean must not be null, because show is read from it directly.
        if (homeActivityAlertBean.show) {
            HomeActiveDiamondDlg dlg = new HomeActiveDiamondDlg();
            dlg.setToActivityInterface(this);
            dlg.show(getSupportFragmentManager(), "HomeActiveDiamondDlg");
        }
    }

    @Override
    public void changeToClassifyFragment() {
        // Restyles the bar and then shows tab 3, the same pair of steps that onClick and
        // jumpToCourse use.
        showCurrentPosition(3);
        showFragment(3, mFragmentManager.beginTransaction());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatService.onResume(this);
    }

    /**
     * 活动弹窗点击立即去开始活动
     */
    @Override
    public void goActivity() {
        //跳转活动
        Intent intent = new Intent(MainActivity.this, ActiveRuleActivity.class);
        // Reads the bean saved by isShowActivityDialog. This callback comes from the dialog shown
        // there, so the bean is already set.
        intent.putExtra("id", homeActivityAlertBean.activityId);
        startActivity(intent);
    }

    @Override
    protected void loginStatus(int loginResult) {

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public HomeFragComponent getComponent() {
        // Builds a new HomeFragComponent on every call rather than returning the homeFragComponent
        // field built in initializeInjector.
        return DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    /**
     * 版本更新回调方法
     */
    @Override
    public void skipToMainPage() {
    }

    @Override
    public void updateUserHeadIcon(String imgUrl) {
        // Counts the returned URLs against images.size(). Example: with three picks, the third
        // call brings the size to 3 and opens the publish screen with all three URLs, then the
        // list is cleared for the next batch.
        imageSelectListFirst.add(imgUrl);
        if (imageSelectListFirst.size() == images.size()) {
            number = 0;
            //跳转到发布界面
            Intent intent = new Intent(MainActivity.this, PubDynamicActivityTwo.class);
            intent.putStringArrayListExtra("url", imageSelectListFirst);
            startActivityForResult(intent, 100);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            imageSelectListFirst.clear();
        }
    }

    @Override
    public void onClick(View v) {
        // The tab cases restyle the bar first and then switch the fragment, except that the user
        // tab checks login before switching and the publish button only opens the picker.
        switch (v.getId()) {
            case R.id.layout_home:
                clearState();
                img_home.setImageResource(R.mipmap.tab_paitting_selected);
                tv_home.setTextColor(getResources().getColor(R.color.status_color));
                showFragment(0, mFragmentManager.beginTransaction());
                break;
            case R.id.layout_live_home:
                clearState();
                tv_live_room.setTextColor(getResources().getColor(R.color.status_color));
                img_live_room.setImageResource(R.mipmap.tab_liveroom_select);
                showFragment(1, mFragmentManager.beginTransaction());
                break;
            case R.id.layout_homework:
                clearState();
                tv_homework.setTextColor(getResources().getColor(R.color.status_color));
                img_homework.setImageResource(R.mipmap.tab_work_select);
                showFragment(2, mFragmentManager.beginTransaction());
                break;
            case R.id.layout_turtrial:
                clearState();
                tv_turtrial.setTextColor(getResources().getColor(R.color.status_color));
                img_turtrial.setImageResource(R.mipmap.tab_turtrial_select_01);
                showFragment(3, mFragmentManager.beginTransaction());
                // popsBean is set by getPopsBeanList and never cleared, so once an ad list has
                // arrived, every tap on this tab also opens the ad screen.
                if (popsBean != null) {
                    //跳转到广告页面
                    Intent intent2 = new Intent(this, ADPopActivity.class);
                    intent2.putExtra("posbean", popsBean);
                    startActivity(intent2);
                }
                break;
            case R.id.layout_uesr_center:
                clearState();
                tv_user.setTextColor(getResources().getColor(R.color.status_color));
                img_user.setImageResource(R.mipmap.tab_user_onself_select);
                //判断是否登录
                if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId == 0) {
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    showFragment(4, mFragmentManager.beginTransaction());
                }
                break;
            case R.id.img_publish:
                //发布作品
                if (!checkUserLogin()) {
                    return;
                }
                //跳入到某个相册，进行选择
                ImagePicker imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
                imagePicker.setShowCamera(true);  //显示拍照按钮
                imagePicker.setCrop(false);        //是否允许裁剪（单选才有效）
                imagePicker.setSaveRectangle(true); //是否按矩形区域保存
                imagePicker.setSelectLimit(9);    //选中数量限制
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
                imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
                imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
                imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
                imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
                Intent intentPick = new Intent(MainActivity.this, ImageGridActivity.class);
                // The selection comes back to onActivityResult under PICK_PHOTO.
                startActivityForResult(intentPick, PICK_PHOTO);

                break;
        }
    }

    /**
     * Only restyles the bar, and callers switch the fragment separately. Any value outside 0..4
     * leaves the styling unchanged.
     */
    private void showCurrentPosition(int currentPosition) {
        switch (currentPosition) {
            case 0:
                clearState();
                img_home.setImageResource(R.mipmap.tab_paitting_selected);
                tv_home.setTextColor(getResources().getColor(R.color.status_color));
                break;
            case 1:
                clearState();
                tv_live_room.setTextColor(getResources().getColor(R.color.status_color));
                img_live_room.setImageResource(R.mipmap.tab_liveroom_select);
                break;
            case 2:
                clearState();
                tv_homework.setTextColor(getResources().getColor(R.color.status_color));
                img_homework.setImageResource(R.mipmap.tab_work_select);
                break;
            case 3:
                clearState();
                tv_turtrial.setTextColor(getResources().getColor(R.color.status_color));
                img_turtrial.setImageResource(R.mipmap.tab_turtrial_select_01);
                break;
            case 4:
                clearState();
                tv_user.setTextColor(getResources().getColor(R.color.status_color));
                img_user.setImageResource(R.mipmap.tab_user_onself_select);
                break;
        }
    }

    /**
     * Resets all five icons to their normal images and all five labels to the light-black colour.
     * Every caller then highlights exactly one tab.
     */
    private void clearState() {
        img_home.setImageResource(R.mipmap.tab_paitting_normal);
        img_live_room.setImageResource(R.mipmap.tab_liveroom_normal);
        img_homework.setImageResource(R.mipmap.tab_work_normal);
        img_turtrial.setImageResource(R.mipmap.tab_turtrial_normal_01);
        img_user.setImageResource(R.mipmap.tab_user_onself_normal);
        tv_home.setTextColor(getResources().getColor(R.color.common_text_light_black));
        tv_homework.setTextColor(getResources().getColor(R.color.common_text_light_black));
        tv_live_room.setTextColor(getResources().getColor(R.color.common_text_light_black));
        tv_turtrial.setTextColor(getResources().getColor(R.color.common_text_light_black));
        tv_user.setTextColor(getResources().getColor(R.color.common_text_light_black));
    }

    private List<HomePopsBean> popsList = new ArrayList<>();
    /**
     * First entry of the latest non-empty ad list. Once assigned it stays set, and onClick reads
     * it for the course tab.
     */
    private HomePopsBean popsBean;//广告bean

    /**
     * Both subscribers here take Message, so every Message reaches both, and each filters by code.
     * For "posList" with ads, prompts run only if the version bean has already arrived. A version
     * string newer than the installed one, compared part by part, shows the update screen once,
     * carrying the first ad. Otherwise a logged-in user sees the ad screen once. With no ads, the
     * update screen can show on every such event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPopsBeanList(Message messageEvent) {
        String code = messageEvent.getCode();
        if (code == null) {
            return;
        }
        if (code.equals("posList")) {
            List<HomePopsBean> popsBeanList = messageEvent.getPopsBeanList();
            //有广告弹框，需要先跳转到广告页面
            if (popsBeanList != null && popsBeanList.size() > 0) {
                popsList = popsBeanList;
                popsBean = popsBeanList.get(0);
                //获取升级弹框是否有
                if (apkUpdateBeans != null) {
                    //升级弹框
                    String versionName = AppUtils.getVersionName(MainActivity.this);
                    String version = apkUpdateBeans.version;
                    //版本号升级
                    if (compareVersion(version, versionName) > 0) {
                        if (isFirstUpdate) {
                            //版本更新提示框
                            Intent intent = new Intent(MainActivity.this, UpdateAPKActivity.class);
                            intent.putExtra("bean", apkUpdateBeans);
                            intent.putExtra("posbean", popsBean);
                            startActivity(intent);
                            isFirstUpdate = false;
                        }
                    } else {
                        //广告
                        String popid = (String) AppSharePreferenceMgr.get(MainActivity.this, "popId", "");
                        // Needs both a logged-in user and isFirst. A logged-out user leaves
                        // isFirst true, so a later event can still show the ad once they log in.
                        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0
                                && isFirst) {
                            //已登录，跳转到广告页面
                            Intent intent2 = new Intent(this, ADPopActivity.class);
                            intent2.putExtra("posbean", popsBean);
                            startActivity(intent2);
                            isFirst = false;
                        }
                    }
                }

            } else {
                if (apkUpdateBeans != null) {
                    //升级弹框
                    String versionName = AppUtils.getVersionName(MainActivity.this);
                    String version = apkUpdateBeans.version;
                    if (compareVersion(version, versionName) > 0) {
                        //版本更新提示框
                        Intent intent = new Intent(MainActivity.this, UpdateAPKActivity.class);
                        intent.putExtra("bean", apkUpdateBeans);
                        startActivity(intent);
                    }
                }
            }


        }

    }

    /**
     * Instance fields, so the show-once behaviour starts over whenever a new MainActivity is
     * created.
     */
    private boolean isFirst = true;//控制弹框是否弹一次
    private boolean isFirstUpdate = true;//控制弹框是否弹一次

    /**
     * Splits on dots and compares part by part, treating a missing part as "0". When both parts
     * are digits they compare as longs, so "1.10" is greater than "1.9"; otherwise they compare in
     * plain string order. It returns the first nonzero comparison, not just -1, 0 or 1. Both
     * arguments must be non-null, and a digit part too long for a long throws in Long.valueOf.
     */
    private static int compareVersion(String v1, String v2) {
        String[] a = v1.split("\\.");
        String[] b = v2.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            String x = i < a.length ? a[i] : "0";
            String y = i < b.length ? b[i] : "0";
            int c;
            if (x.matches("\\d+") && y.matches("\\d+")) {
                c = Long.valueOf(x).compareTo(Long.valueOf(y));
            } else {
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    /**
     * 跳转
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToCourse(Message messageEvent) {
        // Receives the same Message events as getPopsBeanList, and codes it does not know have no
        // effect. "toPersonal" and "loginSuccess" both show tab 4 without the login check that
        // onClick makes.
        String code = messageEvent.getCode();
        if (code == null) {
            return;
        }
        if (code.equals("toCourse")) {
            clearState();
            tv_turtrial.setTextColor(getResources().getColor(R.color.status_color));
            img_turtrial.setImageResource(R.mipmap.tab_turtrial_select_01);
            showFragment(3, mFragmentManager.beginTransaction());
        } else if (code.equals("toHome")) {
            clearState();
            img_home.setImageResource(R.mipmap.tab_paitting_selected);
            tv_home.setTextColor(getResources().getColor(R.color.status_color));
            showFragment(0, mFragmentManager.beginTransaction());
        } else if (code.equals("shareGetMoney")) {
            // Asks the presenter with the argument 3 and changes nothing on screen here.
            mPresenter.getGoldsMoney(3);
        } else if (code.equals("toPersonal")) {
            clearState();
            tv_user.setTextColor(getResources().getColor(R.color.status_color));
            img_user.setImageResource(R.mipmap.tab_user_onself_select);
            showFragment(4, mFragmentManager.beginTransaction());
        } else if (code.equals("loginSuccess")) {
            //登录成功跳转到个人中心
            clearState();
            tv_user.setTextColor(getResources().getColor(R.color.status_color));
            img_user.setImageResource(R.mipmap.tab_user_onself_select);
            showFragment(4, mFragmentManager.beginTransaction());
        }
    }

    @Override
    public boolean checkUserLogin() {
        // Uses the same userId-zero test as the user tab. When it returns false it also starts
        // LoginActivity, without waiting for a result.
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId
                != 0) {
            return true;
        } else {
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }
}
