/*
 * Application entry point and process-wide store. onCreate sets the static instance, builds the
 * Dagger component, records screen metrics and copies the two bundled database files. It then
 * creates the OSS client and starts the network, event bus and helper libraries. The user and
 * token are read lazily from SharePreferenceManager and cached in fields. A UserLoginMsg event
 * drops the cache on logout or reloads the user on login. Screen size and status bar height are
 * likewise loaded once and reused.
 */
package com.daltedor.yixiuge.view.activity;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.daltedor.yixiuge.BuildConfig;
import com.daltedor.yixiuge.appdata.common.Constants;
import com.daltedor.yixiuge.appdata.entity.ScreenSizeBean;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.UserLoginMsg;
import com.daltedor.yixiuge.internal.components.ApplicationComponent;
import com.daltedor.yixiuge.internal.components.DaggerApplicationComponent;
import com.daltedor.yixiuge.internal.modules.ApplicationModule;
import com.daltedor.yixiuge.utils.MoveAssets2DataFolder;
import com.daltedor.yixiuge.utils.Utils;
import com.mob.MobSDK;
import com.wzgiceman.rxretrofitlibrary.retrofit_rx.RxRetrofitApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AppApplication extends Application {
    private ApplicationComponent applicationComponent;
    /**
     * Set in onCreate; getInstance returns null before that runs.
     */
    private static AppApplication mApplication;
    public ScreenSizeBean screenSize;
    /**
     * 0 means not yet looked up; see getStatusBarHeight.
     */
    private int statusHeight = 0;
    private int validateCodeTime = 0;
    /**
     * Cached copies filled from preferences on first access and dropped on a logout event.
     */
    private YiXiuUser yiXiuUser;
    private String token;

    //创建ossClient
     public static OSSClient oss;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        // Assigned before the remaining setup, so later steps and callers can use getInstance.
        mApplication = this;
        initializeInjector();
        getPhoneScreenSize();
        initDBFileAction();
        // 阿里云OSS初始化
        initAlOSS();

        RxRetrofitApp.init(this, BuildConfig.DEBUG);
        // Registers this object so onEventMainThread receives UserLoginMsg posts.
        EventBus.getDefault().register(this);

        Utils.init(this);
        MobSDK.init(this);
    }

    private void initAlOSS(){
        // Builds the client from the endpoint and key pair in Constants. Connect and socket
        // timeouts are 15 * 1000 = 15000 ms, with at most 8 concurrent requests and 2 retries
        // after a failure.
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(Constants.accessKeyId, Constants.accessKeySecret);
        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(8); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        oss = new OSSClient(getApplicationContext(), Constants.endpoint, credentialProvider, conf);
    }

    public static AppApplication getInstance() {
        return mApplication;
    }


    private void initializeInjector() {
        this.applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * 将db文件复制到数据目录
     */
    private void initDBFileAction() {
        // MoveAssets2DataFolder类在utils包中
        MoveAssets2DataFolder moveUtil = new MoveAssets2DataFolder();
        // Copies each named file from assets into the app's data folder.
        moveUtil.copyAssetsFileToData(this, "area.db");
        moveUtil.copyAssetsFileToData(this, "cityName.db");

    }

    /**
     * 获取手机屏幕大小
     */
    public ScreenSizeBean getScreenSize() {
        // Reloads from preferences when nothing is cached or the cached width is 0.
        if (screenSize == null || (screenSize != null && screenSize.screenWidth == 0))
            screenSize = SharePreferenceManager.getScreenSize(getApplicationContext());
        return screenSize;
    }

    private void getPhoneScreenSize() {
        ScreenSizeBean bean = SharePreferenceManager.getScreenSize(getApplicationContext());
        // A stored density of 0 counts as never measured. The display is then measured and saved,
        // so later launches reuse the stored size.
        if (bean.screenDensityDpi == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            bean.screenHeight = dm.heightPixels;
            bean.screenWidth = dm.widthPixels;
            bean.screenDensityDpi = dm.densityDpi;
            SharePreferenceManager.setScreenSize(getApplicationContext(), bean);
        }
    }

    public int getStatusBarHeight() {
        // If the platform resource is not found, the value stays 0 and the lookup repeats on every
        // call.
        if (statusHeight == 0) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusHeight = getResources().getDimensionPixelSize(resourceId);
            }
        }
        return statusHeight;
    }

    public ApplicationComponent getApplicationComponent() {
        return applicationComponent;
    }

    public int getValidateCodeTime() {
        return validateCodeTime;
    }

    public void setValidateCodeTime(int validateCodeTime) {
        this.validateCodeTime = validateCodeTime;
    }

    public YiXiuUser getUserInfo() {
        // Loaded once; reloadUserInfo or the login event replaces it.
        if (yiXiuUser == null) {
            yiXiuUser = SharePreferenceManager.getUserInfo(this);
        }
        return yiXiuUser;
    }

    public void refreshUserInfo(YiXiuUser user) {
        // A null user is ignored, keeping the previously cached one.
        if (user != null) {
            this.yiXiuUser = user;
            SharePreferenceManager.saveUserInfos(getInstance(), user);
        }
    }

    public void reloadUserInfo() {
        yiXiuUser = SharePreferenceManager.getUserInfo(this);
    }

    public String getUserToken() {
        // Re-reads preferences whenever the cached token is null or empty, so an empty stored
        // token is fetched again on each call.
        if (TextUtils.isEmpty(token)) {
            token = SharePreferenceManager.getUserToken(getInstance());
        }
        return token;
    }


    @Subscribe
    public void onEventMainThread(UserLoginMsg userLoginMsg) {
        // On logout both caches are cleared, so the next getters re-read preferences. On login
        // only the user is reloaded.
        if (!userLoginMsg.isUserLogin) {
            this.token = null;
            this.yiXiuUser = null;
        } else {
            reloadUserInfo();
        }
    }


}
