/*
 * Settings screen that routes each row tap to its own screen and runs logout through
 * SettingPresenter. The presenter is injected first, then setListeners hands this activity to it
 * as its SettingView, and it reports back through logOutSuccess or logOutFailure; success wipes
 * the stored token and user before opening the login screen and closing this one.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.internal.components.DaggerSettingComponent;
import com.daltedor.yixiuge.internal.modules.SettingModule;
import com.daltedor.yixiuge.presenter.SettingPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.modledata.SettingView;

import javax.inject.Inject;

/**
 * 设置：修改密码、绑定手机、意见反馈、用户协议、隐私政策、关于我们、退出登录
 */
public class SettingActivity extends BaseActivity implements SettingView, View.OnClickListener {

    /**
     * Filled by DaggerSettingComponent in initializeInjector.
     */
    @Inject
    SettingPresenter mPresenter;

    TextView titleText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setting_activity);
        titleText = (TextView) findViewById(R.id.tv_title);
        // Must precede setListeners, which calls mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
    }

    private void initializeInjector() {
        DaggerSettingComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .settingModule(new SettingModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("设置");
    }

    @Override
    protected void setupViews() {

    }

    /**
     * Left empty, and onCreate never calls it.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // Registered before any click listener exists, so the logout callbacks always have a view
        // to call.
        mPresenter.setSettingView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.rl_change_psw).setOnClickListener(this);
        findViewById(R.id.rl_bind_phone).setOnClickListener(this);
        findViewById(R.id.rl_feedback).setOnClickListener(this);
        findViewById(R.id.rl_agreement).setOnClickListener(this);
        findViewById(R.id.rl_privacy).setOnClickListener(this);
        findViewById(R.id.rl_about_us).setOnClickListener(this);
        // The logout button is the only control that goes to the presenter; every other row starts
        // an activity or closes this one.
        findViewById(R.id.btn_logout).setOnClickListener(this);
    }

    /**
     * Dispatches by view id; an id without a case does nothing.
     */
    @Override
    public void onClick(View view) {
        // When ClickUtil reports a fast double click the tap is dropped, for every row including
        // back.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_change_psw:
                startActivity(new Intent(this, ChangePaswActivity.class));
                break;
            case R.id.rl_bind_phone:
                startActivity(new Intent(this, PhoneActivity.class));
                break;
            case R.id.rl_feedback:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.rl_agreement:
                Intent agreement = new Intent(this, AgreementAndPrivacyActivity.class);
                // One screen serves both texts; the type extra picks which one it shows.
                agreement.putExtra("type", AgreementAndPrivacyActivity.AGREEMENT);
                startActivity(agreement);
                break;
            case R.id.rl_privacy:
                Intent privacy = new Intent(this, AgreementAndPrivacyActivity.class);
                privacy.putExtra("type", AgreementAndPrivacyActivity.PRIVACY);
                startActivity(privacy);
                break;
            case R.id.rl_about_us:
                startActivity(new Intent(this, AboutUsActivity.class));
                break;
            case R.id.btn_logout:
                // The outcome arrives in logOutSuccess or logOutFailure.
                mPresenter.userLoginOut();
                break;
        }
    }

    @Override
    public void logOutSuccess() {
        // The stored token and user are cleared the same way a 403 reply clears them, and the
        // cached user is replaced, so the app treats the user as logged out (userId 0).
        SharePreferenceManager.setUserToken(AppApplication.getInstance(), "");
        AppApplication.getInstance().refreshUserInfo(new YiXiuUser());
        // LoginActivity reads this extra as whereFrom; "exitLogin" rebuilds MainActivity when the
        // login screen is left.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("attention", "exitLogin");
        startActivity(intent);
        // Closing this screen removes it from the back stack behind the login screen.
        finish();
    }

    @Override
    public void logOutFailure() {
        // Token and cached user stay as they were, so the user remains logged in.
        showToast("退出登录失败");
    }
}
