package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.modledata.AlterNickNameView;

import javax.inject.Inject;

/**
 * 修改昵称
 */
public class AlterNickNameActivity extends BaseActivity implements AlterNickNameView, View.OnClickListener {

    @Inject
    UserInfoPresenter mPresenter;

    TextView titleText;
    EditText nickNameEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alter_nick_name_activity);
        titleText = (TextView) findViewById(R.id.tv_title);
        nickNameEdit = (EditText) findViewById(R.id.et_nick_name);
        // Injection has to run before setListeners, which hands this view to mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("昵称");
    }

    @Override
    protected void setupViews() {
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            nickNameEdit.setText(user.nickName);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        mPresenter.setAlterNickNameView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_save:
                mPresenter.updateUserNickName(nickNameEdit.getText().toString());
                break;
        }
    }

    @Override
    public void alterNickSuccess(YiXiuUser user) {
        AppApplication.getInstance().refreshUserInfo(user);
        showToast("修改成功");
        finish();
    }
}
