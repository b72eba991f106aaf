/*
 * Wallet screen that shows the user's balance and opens the earnings and withdrawal pages.
 * onCreate binds the views and injects UserInfoPresenter through the Dagger component. It then
 * asks the presenter for the balance, registers this activity as its view, sets the title and
 * wires the click listeners. getUserMoneyDataView stores the delivered balance in data and
 * displays it, and the withdrawal row passes that stored value on.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.modledata.UserMoneyDataView;

import javax.inject.Inject;

public class UserMoneyActivity extends BaseActivity implements View.OnClickListener, UserMoneyDataView {
    @Bind(R.id.tv_title)
    TextView titleText;

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    @Bind(R.id.right_id)
    TextView rightText;

    @Bind(R.id.money_relat1)
    RelativeLayout shouyi;   //收益记录

    @Bind(R.id.money_relat2)
    RelativeLayout money_relat2;   //提现

    @Bind(R.id.texted)
    TextView texted; //余额
    /**
     * Last balance delivered by the presenter. It stays 0.0 until then, so the withdrawal page
     * opened earlier receives 0.0.
     */
    private double data;

    @Inject
    UserInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_money);
        ButterKnife.bind(this);
        initializeInjector();
        setupTopBar();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        titleText.setText("我的钱包");
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initData() {
    }

    /**
     * inject must run before mPresenter is used, because the field is null until the component
     * fills it.
     */
    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.getUserMoneypresenter();
        mPresenter.setUserMoneyDataView(this);
    }

    @Override
    protected void setListeners() {
        shouyi.setOnClickListener(this);
        rightText.setOnClickListener(this);
        rl_back.setOnClickListener(this);
        money_relat2.setOnClickListener(this);
    }

    /**
     * rightText also has this listener, but R.id.right_id has no case here, so tapping it does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.money_relat1:
                QuickOpenActUtil.openNexCardPage(this, EarningsActivity.class, 0L);
                break;
            case R.id.money_relat2:
                QuickOpenActUtil.openNexCardPage(this, TixianActivity.class, data);
                break;
        }
    }

    @Override
    public void getUserMoneyDataView(double data) {
        this.data = data;
        texted.setText(data + "元");
    }

}
