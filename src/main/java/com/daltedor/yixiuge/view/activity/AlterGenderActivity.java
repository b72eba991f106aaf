/*
 * Lets the user pick a gender and sends the choice through UserInfoPresenter. onCreate binds
 * views, injects the presenter, makes the status bar translucent, then runs setupTopBar,
 * setupViews and setListeners. setupViews marks the current choice from the cached user.
 * setListeners registers this activity as the presenter's AlterGenderView, so alterGenderSuccess
 * can store the updated user and close the screen.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.modledata.AlterGenderView;

import javax.inject.Inject;

public class AlterGenderActivity extends BaseActivity implements AlterGenderView {

    @Bind(R.id.imageButton_back)
    ImageButton setImage;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.tv_gender_boy)
    TextView boyText;
    @Bind(R.id.tv_gender_girl)
    TextView girlText;
    @Bind(R.id.iv_gender_boy)
    ImageView selectBoyIcon;
    @Bind(R.id.iv_gender_girl)
    ImageView selectGirlIcon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alter_gender_activity);
        ButterKnife.bind(this);
        // Must run before setListeners, which calls into mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        // 顶部状态栏的方法
        setupTopBar();
        // 初始化界面的方法
        setupViews();
        // 设置监听
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        if (user != null) {
            // A sex of 1 selects boy; any other value, such as 2 or 0, selects girl. With no
            // cached user, the layout's default state stays.
            setGenderBoy(user.sex == 1);
        }
        titleText.setText(R.string.gender);
    }

    @Override
    protected void initData() {

    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }


    @Override
    protected void setListeners() {
        mPresenter.setAlterGenderView(this);
    }

    @OnClick({R.id.rl_back, R.id.rl_boy, R.id.rl_girl})
    public void onClick(View view) {
        // A second guard on top of the binder's debouncing; ClickUtil decides whether this click
        // came too soon after the last.
        if (ClickUtil.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_boy:
                // Code 1 means boy and 2 means girl, matching the sex == 1 test in setupViews. The
                // selection is shown at once, without waiting for the server reply.
                mPresenter.updateUserGender(1);
                setGenderBoy(true);
                break;
            case R.id.rl_girl:
                mPresenter.updateUserGender(2);
                setGenderBoy(false);
                break;
        }
    }


    /**
     * The selected side shows its check icon and dark text 0xFF333333. The other side hides its
     * icon (INVISIBLE keeps its space) and uses the lighter 0xFF999999.
     */
    private void setGenderBoy(boolean isBoy) {
        selectBoyIcon.setVisibility(isBoy ? View.VISIBLE : View.INVISIBLE);
        selectGirlIcon.setVisibility(isBoy ? View.INVISIBLE : View.VISIBLE);
        boyText.setTextColor(isBoy ? 0xFF333333 : 0xFF999999);
        girlText.setTextColor(isBoy ? 0xFF999999 : 0xFF333333);
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void alterGenderSuccess(YiXiuUser user) {
        // Caches and persists the returned user through the application, so later getUserInfo
        // calls see the new sex.
        AppApplication.getInstance().refreshUserInfo(user);
        showToast("修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
