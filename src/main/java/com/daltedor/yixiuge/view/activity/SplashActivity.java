/*
 * Startup screen with no layout of its own: onCreate goes straight to initData, which injects the
 * presenter, registers this activity as its view, starts the automatic login and then leaves for
 * MainActivity.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;

import com.daltedor.yixiuge.internal.components.DaggerSplashComponent;
import com.daltedor.yixiuge.presenter.SplashPresenter;
import com.daltedor.yixiuge.view.modledata.SplashPageView;

import javax.inject.Inject;

/**
 * 启动页: logs in again with the stored token, then goes on to MainActivity.
 */
public class SplashActivity extends BaseActivity implements SplashPageView {

    @Inject
    SplashPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        setupTopBar();
        setupViews();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void setListeners() {
    }

    @Override
    protected void initData() {
        // Injection has to sit before the next two lines, which both use mPresenter.
        DaggerSplashComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        mPresenter.setSplashPageView(this);
        mPresenter.userAutoLogin();
        // Runs as soon as userAutoLogin returns, not from a presenter callback.
        skipToMainPage();
    }

    @Override
    public void skipToMainPage() {
        navigator.navigateToMainActivity(this, null);
        finish();
    }

    /**
     * Avatar updates are ignored on this screen.
     */
    @Override
    public void updateUserHeadIcon(String iconPath) {
    }
}
