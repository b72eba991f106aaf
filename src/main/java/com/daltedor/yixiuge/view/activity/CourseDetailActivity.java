/*
 * Shows one course's detail screen: a video player header, a poster image, a three-tab pager and
 * buttons to join, collect, share and pay. onCreate binds views, injects two presenters and
 * configures the player. initData then reads the course id from the intent and asks
 * CourseDetailPresenter for the brief data, which comes back through setIntroduceFragmentData.
 * Joining, collecting, uncollecting and successful Alipay all end by requesting the brief data
 * again, so the screen redraws from the new CoursePageData. Paid joins go through DialogUtils
 * dialogs, CouponActivity results and WeChat or Alipay via PayManager, and end with a status check
 * that loads the catalog data.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build.VERSION_CODES;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.common.YIXIUImageUtil;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.ClassifyDetailBean;
import com.daltedor.yixiuge.bean.ConpouCanUseBean;
import com.daltedor.yixiuge.bean.CourseGetDetailBean;
import com.daltedor.yixiuge.bean.CoursePageData;
import com.daltedor.yixiuge.bean.WechatPayInfoBean;
import com.daltedor.yixiuge.commentdialog.DialogUtils;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.manager.PayManager;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.CourseShareBean;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.DensityUtil;
import com.daltedor.yixiuge.view.component.CustomTabEntity;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.component.TabEntity;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.fragment.CourseAppraiseFragment;
import com.daltedor.yixiuge.view.fragment.CourseCatalogFragment;
import com.daltedor.yixiuge.view.fragment.CourseIntroduceFragment;
import com.daltedor.yixiuge.view.fragment.CourseWorkFragment;
import com.daltedor.yixiuge.view.modledata.CourseDetailView;
import com.daltedor.yixiuge.view.modledata.GetDetaliInforView;
import com.daltedor.yixiuge.view.modledata.GetShareTixianView;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.GSYPreViewManager;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.GSYVideoPlayer;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.listener.LockClickListener;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.listener.SampleListener;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.utils.OrientationUtils;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.video.LandLayoutVideo;
import com.daltedor.yixiuge.view.video.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.jaeger.library.StatusBarUtil;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程详情
 */

public class CourseDetailActivity extends BaseActivity implements CourseDetailView, HasComponent<CourseDetailComponent>,
        IShareView, CourseIntroduceFragment.OnJoinCourse, GetDetaliInforView, DialogUtils.GoToAntherActivity, DialogUtils.PayInterface, PayManager.YxgPayListener, GetShareTixianView {

    /**
     * Set to 1 for the friend item or 2 for the circle item in showShare. onShareEntitySuccess
     * sends any value other than 1 to WeChat Moments.
     */
    int shareType;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Inject
    CourseDetailPresenter courseDetailPresenter;
    @Bind(R.id.videoView)
    LandLayoutVideo mVideoView;
    @Bind(R.id.courseCommonTab)
    SlidingTabLayout courseCommonTab;
    @Bind(R.id.courseDetailViewPager)
    ViewPager courseViewPager;
    @Bind(R.id.play_button)
    FrameLayout play_button;
    @Bind(R.id.imageButton_right_03)
    ImageView imageButton_right_03;
    @Bind(R.id.imageButton_right_02)
    ImageView imageButton_right_02;
    @Bind(R.id.tips)
    TextView videoTips;
    CourseIntroduceFragment courseIntroduceFragment;
    CourseCatalogFragment courseCatalogFragment;
    CourseWorkFragment courseWorkFragment;
    @Bind(R.id.frame_all)
    FrameLayout frame_all;
    @Bind(R.id.bt_join1)
    Button bt_join1;
    @Bind(R.id.bt_join)
    Button bt_join;
    @Bind(R.id.play_share)
    RelativeLayout play_share;
    @Bind(R.id.share_price)
    TextView tv_share_price;
    CourseAppraiseFragment courseAppraiseFragment;
    @Bind(R.id.zixun_tv)
    TextView zixun_tv;

    @Bind(R.id.big_titleimage)
    SimpleDraweeView big_titleimage;

    /**
     * The tab titles. Its length drives getCount and the tab entities, and getItem only has cases
     * 0 to 2, so a new title needs a matching case there.
     */
    String[] mTitle = {"简介", "目录", "评价"};

    /**
     * The latest CoursePageData from the presenter, null until the first answer arrives. getItem
     * reads bean.join, which is why the pager is built only once a non-null bean exists.
     */
    private CoursePageData bean;
    /**
     * isPlay becomes true once the player reports onPrepared, and isPause follows
     * onPause/onResume. Together they decide whether onConfigurationChanged switches fullscreen.
     */
    private boolean isPlay;
    private boolean isPause;
    /**
     * Copied from bean.hasCollected on each load. It chooses between the collect and uncollect
     * requests.
     */
    private boolean hasCollected;
    private OrientationUtils orientationUtils;
    private CourseShareBean mCourseShareBean;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private ClassFixBean classFixBean;

    private ClassifyDetailBean classifyDetailBean = new ClassifyDetailBean();
    /**
     * Used to delay the Alipay status query by 2000 ms after a successful payment.
     */
    private Handler handler = new Handler();
    /**
     * Shared by initDataed and showProgerssBar. Each call replaces the reference, and the delayed
     * dismiss callbacks dismiss whichever HUD is stored when they run.
     */
    private KProgressHUD hud;
    private Context context;

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.course_detail_activity);
        // Views must be bound before setupTopBar configures mVideoView. Injection must finish
        // before initData uses courseDetailPresenter.
        ButterKnife.bind(this);
        MobSDK.init(this);
        context = this;
        initializeInjector();
        setupTopBar();
        initData();
        setListeners();
    }

    /**
     * Uses reflection to read a flag from a class looked up by name, then calls setExtraFlags on
     * the window with either the flag or 0. If the class, field or method is missing, the
     * exception is printed and the method returns false.
     */
    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean darkmode) {
        Class clazz = activity.getWindow().getClass();
        try {
            Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
            extraFlagField.invoke(activity.getWindow(), darkmode ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads a flag bit and the meizuFlags field of the window attributes through reflection. It
     * sets the bit for dark and clears it otherwise, then writes the attributes back. For example,
     * with bit 4 and value 1, dark gives 5 and light gives 1. Returns false for a null activity or
     * any reflective failure.
     */
    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        boolean result = false;
        if (activity != null){
            try {
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                activity.getWindow().setAttributes(lp);
                result = true;
            } catch (Exception ignored) { }
        }
        return result;
    }

    /**
     * The first component fills courseDetailPresenter and the second fills mSharePresenter. The
     * share presenter is then pointed at this activity, so onShareEntitySuccess and onError arrive
     * here.
     */
    private void initializeInjector() {
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mSharePresenter.setiShareView(this);
    }

    /**
     * Shares a Bitmap image to WeChat Moments through ShareSDK. It posts Boolean true on the
     * default EventBus on completion, and false on error or cancel, for whatever subscriber
     * listens for booleans.
     */
    private void share(Bitmap imagePath) {

        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setImageData(imagePath);
        sp.setShareType(Platform.SHARE_IMAGE);
        Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
        wechat.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                EventBus.getDefault().post(true);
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
        wechat.share(sp);
    }

    /**
     * Filled by the second component in initializeInjector, not the first.
     */
    @Inject
    ShareDataPresenter mSharePresenter;

    public ShareDataPresenter getmSharePresenter() {
        return mSharePresenter;
    }

    @Override
    protected void setupTopBar() {
        // DialogUtils is used through getInstance, so this activity becomes the receiver of its
        // navigation and pay callbacks: gotoAnther*, pay.
        DialogUtils.getInstance().setGotoAnther(this);
        DialogUtils.getInstance().setPay(this);
        titleText.setText(R.string.course_detail);
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.black));
        resolveNormalVideoUI();
        orientationUtils = new OrientationUtils(this, mVideoView);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        //true可以让播放的视频的进度拖动设置相关的可以拖动了
        mVideoView.setIsTouchWiget(true);
        //设置根据重力旋转
        mVideoView.setRotateViewAuto(false);
        //设置是否横屏锁定
        mVideoView.setLockLand(false);

        //设置是否显示全屏动画
        mVideoView.setShowFullAnimation(false);
        //是否需要全屏锁定屏幕功能
        mVideoView.setNeedLockFull(true);

        //全屏按钮
        mVideoView.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orientationUtils.resolveByClick();
                // resolveByClick runs first so the orientation helper turns the screen before the
                // player enters its fullscreen window.
                mVideoView.startWindowFullscreen(CourseDetailActivity.this, true, true);
            }
        });

        mVideoView.setStandardVideoAllCallBack(new SampleListener() {
            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                //开始播放了才能旋转和全屏
                orientationUtils.setEnable(true);
                // isPlay is never reset, so after the first prepare, rotation handling stays
                // active for the rest of the activity.
                isPlay = true;
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                super.onClickStartError(url, objects);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Leaving fullscreen returns to portrait and restores the enlarge icon, which the
                // fullscreen button otherwise keeps showing.
                super.onQuitFullscreen(url, objects);
                if (orientationUtils != null) {
                    orientationUtils.backToProtVideo();
                    mVideoView.getFullscreenButton().setImageResource(R.drawable.video_enlarge);
                }
            }
        });
        mVideoView.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                //配合下方的onConfigurationChanged
                if (orientationUtils != null) {
                    // While the fullscreen lock is on, orientation changes are disabled, so
                    // rotating the device does not leave fullscreen.
                    orientationUtils.setEnable(!lock);
                }
            }
        });
    }


    /**
     * Shows a cancellable spinner while the first brief data loads. dissProgress dismisses it 100
     * ms later.
     */
    private void initDataed() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    /**
     * The Handler is bound to the calling thread's looper, and the dismiss runs 100 ms after the
     * call.
     */
    private void scheduleDismiss() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                hud.dismiss();
            }
        }, 100);
    }

    @Override
    public void onBackPressed() {
        // Portrait is restored first. If the player was in its fullscreen window,
        // backFromWindowFull consumes the press and the activity stays open; otherwise the normal
        // back finishes it.
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }


    /**
     * Runs only while mAdapter is null, so the tab entities are added once.
     */
    @Override
    protected void setupViews() {
        for (int i = 0; i < mTitle.length; i++) {
            mTabEntities.add(new TabEntity(mTitle[i], 0, 0));
        }
        // viewpager加载adapter
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        courseViewPager.setAdapter(mAdapter);
        courseCommonTab.setViewPager(courseViewPager);
        // 按屏幕宽度设置标签内边距
        courseCommonTab.setTabPadding(DensityUtil.px2dip(this, (DensityUtil.getWidth(this))/8));
        // Index 1 is the catalog tab, so the pager opens on it rather than on the introduction.
        courseViewPager.setCurrentItem(1);
    }

    @Override
    protected void initData() {
        initDataed();
        courseDetailPresenter.setView(this);
        courseDetailPresenter.setDetailView(this);
        courseDetailPresenter.setShareTixianView(this);
        Intent intent = getIntent();
        // The id comes from the ClassFixBean serialized under "bean" inside the "data" bundle, or
        // otherwise from the long extra "beanbean", which defaults to 0. A null intent leaves id
        // at 0.
        if (intent != null) {
            Bundle data = intent.getBundleExtra("data");
            if (data != null) {
                classFixBean = (ClassFixBean) data.getSerializable("bean");
                id = classFixBean.id;
            } else {
                id = intent.getLongExtra("beanbean", 0);
            }
        }
        courseDetailPresenter.getCourseDetailBriefData(id);
        // The catalog fragment is created here so getItem(1) reuses this instance, and it already
        // has this activity as its view.
        courseCatalogFragment = CourseCatalogFragment.newInstance(id);
        courseCatalogFragment.setActivityView(this);

        // Fetches the share data that later fills mCourseShareBean for the play_share button.
        courseDetailPresenter.getCourseIsShareData(id, true);
    }

    @Override
    @RequiresApi(api = VERSION_CODES.LOLLIPOP)
    protected void setListeners() {
        zixun_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AdvisoryActivity.class);
                startActivity(intent);
            }
        });
    }

    @OnClick({R.id.bt_join, R.id.imageButton_right_03, R.id.imageButton_right_02, R.id.play_share, R.id.play_button, R.id.rl_back})
    public void onClick(View view) {
        // A second double-click guard on top of ButterKnife's debouncing. The time window lives in
        // ClickUtil.
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.bt_join:
                DialogUtils.getInstance().showAddCoursenewDialog(CourseDetailActivity.this, new DialogUtils.AddCourseInterface() {
                    @Override
                    public void cancel() {
                        DialogUtils.getInstance().disMissDialog();
                    }

                    @Override
                    public void success() {
                        // checkUserLogin runs first, so a logged-out user never reaches the bean
                        // check. A free course (price 0.0) loads the catalog data directly; any
                        // other price requests payment details and shows the spinner. The dialog
                        // is dismissed in every case.
                        if (checkUserLogin() && bean != null) {
                            if (bean.price == 0.0) {
                                courseDetailPresenter.getCourseCatalogData(id);
                            } else {
                                courseDetailPresenter.getpayDetail(id);
                                showProgerssBar();
                            }
                        }
                        DialogUtils.getInstance().disMissDialog();
                    }
                });
                break;
            case R.id.play_button:
                // Only triggers the login check; playback itself is started from the catalog.
                checkUserLogin();
                break;
            case R.id.imageButton_right_02:
                if (checkUserLogin()) {
                    showShare();
                }
                break;
            case R.id.imageButton_right_03:
                if (checkUserLogin()) {
                    // hasCollected picks the request. Both success callbacks reload the brief
                    // data, which updates hasCollected and the icon.
                    if (hasCollected) {
                        courseDetailPresenter.getCourseUnCollect(id);
                    } else {
                        courseDetailPresenter.getCourseCollect(id);
                    }
                }
                break;
            case R.id.play_share:
                if (checkUserLogin()) {
                    Intent intent = new Intent(this, InvationSendActivity.class);
                    // mCourseShareBean stays null until getCourseShareData arrives, so an early
                    // tap passes a null extra.
                    intent.putExtra("shareModel", mCourseShareBean);
                    startActivity(intent);
                } else {
                    showToast("登录后才能分享哦");
                }
                break;
        }
    }

    private void showShare() {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        // Each item records the target in shareType before asking for course share
                        // data. The answer arrives in onShareEntitySuccess, which reads shareType.
                        switch (item.getId()) {
                            // 微信好友
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id, "Course");
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id, "Course");
                                break;
                        }
                    }
                })
                .show();
    }

    /**
     * Opens RegisterActivity with request code 1. onActivityResult switches on resultCode, not the
     * request code, so this result shares handling with the coupon screen.
     */
    private void validateUserLogin() {
        if (!isUserLogin()) {
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Builds a new component on every call, separate from the one used in initializeInjector.
     */
    @Override
    public CourseDetailComponent getComponent() {
        return DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    public void setIntroduceFragmentData(CoursePageData bean) {
        this.bean = bean;
        // A null bean is still stored, but nothing on screen changes.
        if (bean != null) {
            // Builds the adapter and the three tab entries on the first non-null load only; later
            // refreshes (join, collect, pay) reuse them.
            if (mAdapter == null) {
                setupViews();
            }
            play_share.setVisibility(View.VISIBLE);
            // For example, price 99.0 shows "分享赚￥99.0", since the price is appended with
            // String.valueOf.
            tv_share_price.setText("分享赚￥" + String.valueOf(bean.price));
            // The fragments are null until the pager first asks for them, so each update is
            // guarded. getItem later creates the introduction fragment from bean directly.
            if (courseIntroduceFragment != null) {
                boolean join = bean.join;
                courseIntroduceFragment.setDataBean(bean);
                courseIntroduceFragment.setOnJoinCourse(this);
            }
            if (courseCatalogFragment != null) {
                courseCatalogFragment.setData(bean);
            }
            if (courseAppraiseFragment != null) {
                courseAppraiseFragment.setDataBean(id, bean.join);
            }
            hasCollected = bean.hasCollected;
            if (hasCollected) {
                imageButton_right_03.setImageResource(R.mipmap.hasshoucan);
            } else {
                imageButton_right_03.setImageResource(R.mipmap.shoucan);
            }
            // The first video is loaded without autoplay. setVideoUrl also shows the "join first"
            // toast whenever the course is not joined, so a non-joined course with videos shows
            // that toast on every load.
            if (bean.videoListList.size() > 0) {
                String url = bean.videoListList.get(0).url;
                setVideoUrl(bean.videoListList.get(0).url, bean.videoListList.get(0).name, false, false, 0);
            }
            boolean join = bean.join;
            setVideoEnablePlay(bean.join);
            setJoinInBtnEnable(bean.join);
            if (courseCatalogFragment != null) {
                // A joined course refreshes the catalog at position 0.
                if (join) {
                    courseCatalogFragment.refresData(0);
                }
            }
            showOrnoshowVideo(bean.join, bean);

            String poster = bean.poster;
            big_titleimage.setImageURI(bean.poster);
            final int degree = bean.degree;
        }
    }

    /**
     * For a joined course, hides the poster and shows the player. Otherwise it shows the poster
     * and leaves the player's visibility unchanged.
     */
    private void showOrnoshowVideo(boolean bool, CoursePageData bean) {
        if (bool) {
            big_titleimage.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        } else {
            big_titleimage.setVisibility(View.VISIBLE);
            big_titleimage.setImageURI(bean.poster);
        }
    }

    /**
     * Reads bean.join, so bean must be loaded before it is called. It warns about locked videos
     * only when joined and type is 0, and about joining when not joined. The player is set up with
     * the converted URL in every case; only isAutoPlay starts playback.
     */
    @Override
    public void setVideoUrl(String url, String title, boolean isAutoPlay, boolean isLock, int type) {
        if (bean.join) {
            if (isLock) {
                if (type == 0) {
                    showToast("完成作业才能解锁下一个视频");
                }
            }
        } else {
            showToast("请加入学习再观看");
        }
        if (isAutoPlay) {
            mVideoView.requestFocus();
            // 设置播放URL和标题
            mVideoView.setUp(YIXIUImageUtil.getLoadImgUrl(url), false, null, title);
            mVideoView.startPlayLogic();
        } else {
            mVideoView.setUp(YIXIUImageUtil.getLoadImgUrl(url), false, null, title);
        }
    }

    @Override
    public void startPlayVideo(String url, String title, boolean isPlay, boolean isLock, int type) {
        // Delegates to setVideoUrl; the no-argument startPlayVideo it calls has an empty body.
        setVideoUrl(url, title, isPlay, isLock, type);
        startPlayVideo();
    }

    @Override
    public void startPlayVideo() {

    }

    @Override
    public void dissProgress() {
        scheduleDismiss();
    }

    @Override
    public void stopPlayVideo() {

    }

    /**
     * The course id from initData, used by every presenter request on this screen.
     */
    private long id;

    @Override
    public void joinCourseSuccess() {
        // After joining, calls getGoldsMoney with 4 and reloads the brief data so join state,
        // buttons and catalog refresh.
        showToast("该课程已加入我的课程");
        courseDetailPresenter.getGoldsMoney(4);
        courseDetailPresenter.getCourseDetailBriefData(id);
    }

    @Override
    public void setVideoEnablePlay(boolean bool) {
        if (bool) {
            play_button.setVisibility(View.GONE);
        } else {
            play_button.setVisibility(View.GONE);
        }
    }

    @Override
    public void setJoinInBtnEnable(boolean bool) {
        // Only true changes anything: it hides the tips, the introduction's button and frame_all.
        // False leaves them as they are.
        if (bool) {
            videoTips.setVisibility(View.GONE);
            if (courseIntroduceFragment != null) {
                courseIntroduceFragment.hideOrshouwBtn();
            }
            frame_all.setVisibility(View.GONE);
        }
    }


    @Override
    public void collectSuccess() {
        showToast("收藏课程成功");
        // Reloading the brief data updates hasCollected and the collect icon.
        courseDetailPresenter.getCourseDetailBriefData(id);
    }

    @Override
    public void collectUnSuccess() {
        showToast("取消收藏课程成功");
        courseDetailPresenter.getCourseDetailBriefData(id);
    }

    @Override
    public void aliPayStatues(boolean success) {
        // A failed status leaves the screen as it was.
        if (success) {
            courseDetailPresenter.getCourseDetailBriefData(id);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases every player and the preview media player, then detaches the orientation
        // listener.
        GSYVideoPlayer.releaseAllVideos();
        GSYPreViewManager.instance().releaseMediaPlayer();
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (!mVideoView.isIfCurrentIsFullscreen()) {
                    mVideoView.startWindowFullscreen(this, true, true);
                }
            } else {
                if (mVideoView.isIfCurrentIsFullscreen()) {
                    StandardGSYVideoPlayer.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }
            }
        }
    }

    private void resolveNormalVideoUI() {
        // The title is hidden but still filled with placeholder text.
        mVideoView.getTitleTextView().setVisibility(View.GONE);
        mVideoView.getTitleTextView().setText("测试视频");
        mVideoView.getBackButton().setVisibility(View.GONE);
    }

    @Override
    public void onjoin() {
        // Called by the introduction fragment's join action. It loads the catalog data for this
        // course.
        courseDetailPresenter.getCourseCatalogData(id);
    }

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("正在分享...");
        // Type 1 goes to a WeChat friend; anything else goes to Moments.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {
        showToast("获取分享信息失败请稍后重试");
    }

    @Override
    public void regenderGetDetailView(CourseGetDetailBean courseGetDetailBean) {
        // Kept so onActivityResult can reopen the commit dialog with the same details after the
        // coupon screen returns.
        this.courseGetDetailBean = courseGetDetailBean;
        DialogUtils.getInstance().showCommtDialog(CourseDetailActivity.this, courseGetDetailBean, null, false, true);
    }

    @Override
    public void showDetailProgressBar() {

    }

    /**
     * Replaces hud with a new spinner during a paid join. dissMisDetailProgressBar dismisses it
     * 1000 ms later.
     */
    private void showProgerssBar() {
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    @Override
    public void dissMisDetailProgressBar() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hud.dismiss();
            }
        }, 1000);
    }

    private CourseGetDetailBean courseGetDetailBean;
    private ConpouCanUseBean conpouCanUseBean;
    private String orderCode;


    @Override
    public void getPayInfo(WechatPayInfoBean getPayInforBean, int code) {
        // Code 201 skips payment: it loads the catalog data and closes the dialog. Any other code
        // stores orderCode for onPaySuccess and starts WeChat Pay, with this activity as the
        // listener.
        if (code == 201) {
            courseDetailPresenter.getCourseCatalogData(id);
            DialogUtils.getInstance().disMissDialog();
        } else {
            orderCode = getPayInforBean.orderCode;
            PayManager.getInstace(this).toWxPay(getPayInforBean.appid,
                    getPayInforBean.partnerid,
                    getPayInforBean.prepayid,
                    getPayInforBean.noncestr,
                    getPayInforBean.timestamp,
                    getPayInforBean.sign, this);
        }
    }

    @Override
    public void getAliPayInfo(String aliPayString, int code) {
        if (code == 201) {
            courseDetailPresenter.getCourseCatalogData(id);
            DialogUtils.getInstance().disMissDialog();
        } else {
            // Uses its own listener rather than this activity's. On success it closes the dialog
            // and, 2000 ms later, sends the raw result for a status check. Errors and cancels do
            // nothing.
            PayManager.getInstace(this).toAliPay(aliPayString, new PayManager.YxgPayListener() {
                @Override
                public void onPaySuccess(final Map<String, String> rawResult) {
                    DialogUtils.getInstance().disMissDialog();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            courseDetailPresenter.getAliPayStatuesDetail(rawResult);
                        }
                    }, 2000);
                }

                @Override
                public void onPayError(int error_code, String message) {

                }

                @Override
                public void onPayCancel() {

                }
            });
        }
    }

    @Override
    public void onPaySuccess(Map<String, String> rawResult) {
        DialogUtils.getInstance().disMissDialog();
        showToast("成功");
        // Queries the order status with the stored orderCode and the constant 12.0. The result
        // comes back through psyStatues or psyStatuesed.
        courseDetailPresenter.getPayStatues(orderCode, 12.0);
    }

    @Override
    public void psyStatues(boolean success) {
        if (success) {
            // A confirmed payment loads the catalog data, as the free-course path does.
            courseDetailPresenter.getCourseCatalogData(id);
        }
    }

    @Override
    public void psyStatuesed(String success) {
        showToast(success);
    }

    @Override
    public void onPayError(int error_code, String message) {

    }

    @Override
    public void onPayCancel() {

    }

    @Override
    public void gotoAnther(CourseGetDetailBean courseGetDetailBean) {
        // Each gotoAnther variant clears all three pay-result preferences and then writes one
        // marker ("first", "second" or "third"), so only one is ever set when CouponActivity
        // opens.
        SharePreferenceManager.cleaPayResult(this);
        SharePreferenceManager.cleaPayResultSecond(this);
        SharePreferenceManager.cleaPayResultThird(this);
        SharePreferenceManager.setPayResult(this, "first");
        DialogUtils.getInstance().disMissDialog();
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("courseGetDetailBean", courseGetDetailBean);
        startActivityForResult(intent, 1);
    }

    @Override
    public void gotoAntherHasResult(CourseGetDetailBean courseGetDetailBean, ConpouCanUseBean conpouCanUseBean) {
        SharePreferenceManager.cleaPayResult(this);
        SharePreferenceManager.cleaPayResultSecond(this);
        SharePreferenceManager.cleaPayResultThird(this);
        SharePreferenceManager.setPayResultSecond(this, "second");
        // Only this variant skips CouponActivity when the coupon is null. It also puts the coupon,
        // not the detail bean, under the "courseGetDetailBean" key.
        if (conpouCanUseBean != null) {
            Intent intent = new Intent(this, CouponActivity.class);
            intent.putExtra("courseGetDetailBean", conpouCanUseBean);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void gotoAntherNoResult(CourseGetDetailBean courseGetDetailBean, ConpouCanUseBean conpouCanUseBean) {
        SharePreferenceManager.cleaPayResult(this);
        SharePreferenceManager.cleaPayResultSecond(this);
        SharePreferenceManager.cleaPayResultThird(this);
        SharePreferenceManager.setPayResultThird(this, "third");
        Intent intent = new Intent(this, CouponActivity.class);
        intent.putExtra("courseGetDetailBean", courseGetDetailBean);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode. 100 reads the chosen coupon from data and reopens the commit
        // dialog with it. 101 reopens the dialog without a coupon. 985 refreshes the catalog at
        // the saved next-video position.
        switch (resultCode) {
            case 100:
                conpouCanUseBean = (ConpouCanUseBean) data.getSerializableExtra("thefinishBean");
                DialogUtils.getInstance().disMissDialog();
                conpouCanUseBean = conpouCanUseBean;
                if (conpouCanUseBean != null) {
                    DialogUtils.getInstance().showCommtDialog(CourseDetailActivity.this, courseGetDetailBean, conpouCanUseBean, true, true);
                }
                break;
            case 101:
                DialogUtils.getInstance().disMissDialog();
                DialogUtils.getInstance().showCommtDialog(CourseDetailActivity.this, courseGetDetailBean, null, true, false);
                break;
            case 985:
                int position = SharePreferenceManager.getVideoNext(this);
                courseCatalogFragment.refresData(position);
                break;
        }
    }

    @Override
    public void pay(int type, long userCouponId, long courseId) {
        // The arguments reach buyCourse in the order courseId, type, userCouponId, which differs
        // from this method's parameter order.
        Toast.makeText(this, "type" + type + "userCouponId" + userCouponId + "courseId" + courseId, Toast.LENGTH_SHORT).show();
        courseDetailPresenter.buyCourse(courseId, type, userCouponId);
    }

    @Override
    public void getShareData(ShareModel shareModel) {
        // Only reads the poster; nothing is stored or shown.
        shareModel.getPoster();
    }

    @Override
    public void getCourseShareData(CourseShareBean courseShareBean) {
        // Stored for the play_share button, which passes it to InvationSendActivity.
        mCourseShareBean = courseShareBean;
    }

    /**
     * getItem stores each fragment in an activity field so setIntroduceFragmentData and
     * onActivityResult can reach it. The catalog fragment built in initData is reused. Case 1
     * reads bean.join, which holds because the adapter is created only after a non-null bean.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (courseIntroduceFragment == null) {
                        // The introduction fragment receives the bean current at its creation;
                        // later beans reach it through setDataBean.
                        courseIntroduceFragment = CourseIntroduceFragment.newInstance(bean);
                    }
                    fragment = courseIntroduceFragment;
                    break;
                case 1:
                    if (courseCatalogFragment == null) {
                        courseCatalogFragment = CourseCatalogFragment.newInstance(id);
                    }
                    courseCatalogFragment.isJoinCourse(bean.join);
                    courseCatalogFragment.setActivityView(CourseDetailActivity.this);
                    fragment = courseCatalogFragment;
                    break;
                case 2:
                    if (courseAppraiseFragment == null) {
                        courseAppraiseFragment = CourseAppraiseFragment.newInstance(id);
                    }
                    fragment = courseAppraiseFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }
    }

}
