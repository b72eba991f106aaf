/*
 * Shows one user's profile header, a production tab and a work tab, and a follow button. onCreate
 * reads userId, binds the views and injects both presenters. It then calls setupTopBar,
 * setupViews, setListeners and initData in that order. initData asks MyProductPresenter for the
 * profile, and renderUserHomePageData fills the header from the result. Taps on the follow button
 * go to FansPresenter, and doFollowFrindSuccess applies the outcome. The two callbacks share
 * concerned and fansNumber, which hold the follow state and the shown fan count.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.bean.UserHomePageBean;
import com.daltedor.yixiuge.internal.components.DaggerFansComponent;
import com.daltedor.yixiuge.presenter.FansPresenter;
import com.daltedor.yixiuge.presenter.MyProductPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.view.fragment.ProductionFragment;
import com.daltedor.yixiuge.view.fragment.WorkHotListFragment;
import com.daltedor.yixiuge.view.modledata.FansView;
import com.daltedor.yixiuge.view.modledata.MyProductView;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import javax.inject.Inject;

/**
 * 个人主页：头部资料（user/homepage），作品和作业两个标签页，关注/取消关注。
 * The tabs take their presenter from getPresenter().
 */
public class PersonalHomePageActivity extends BaseActivity implements MyProductView, FansView, View.OnClickListener {

    @Inject
    MyProductPresenter mPresenter;
    @Inject
    FansPresenter mFansPresenter;

    TextView titleText;
    SimpleDraweeView headImg;
    TextView nameText;
    ImageView sexImg;
    TextView ageText;
    TextView locationText;
    TextView signatureText;
    TextView dynamicCountText;
    TextView fansCountText;
    TextView focusCountText;
    TextView followText;
    TextView tabProductionText;
    TextView tabWorkText;

    /**
     * Comes from the "userId" extra and drives the profile request, both tabs, the follow calls
     * and the own-profile check.
     */
    long userId;
    /**
     * Whether the viewer follows this user. It is set from the profile data and then from each
     * follow result, and it decides whether a tap sends a follow or an unfollow.
     */
    boolean concerned;
    /**
     * Kept here so a follow result can move the shown count by one without reloading the profile.
     */
    int fansNumber;

    /**
     * The tab currently attached and visible; null until the first showTab call.
     */
    Fragment mFragmentContent;
    ProductionFragment productionFragment;
    WorkHotListFragment workHotListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.personal_home_page_activity);
        // A missing extra gives userId 0.
        userId = getIntent().getLongExtra("userId", 0);
        titleText = (TextView) findViewById(R.id.tv_title);
        headImg = (SimpleDraweeView) findViewById(R.id.imgView_user_icon);
        nameText = (TextView) findViewById(R.id.tv_name);
        sexImg = (ImageView) findViewById(R.id.img_sex);
        ageText = (TextView) findViewById(R.id.tv_age);
        locationText = (TextView) findViewById(R.id.tv_location);
        signatureText = (TextView) findViewById(R.id.tv_signature);
        dynamicCountText = (TextView) findViewById(R.id.tv_dynamic_count);
        fansCountText = (TextView) findViewById(R.id.tv_fans_count);
        focusCountText = (TextView) findViewById(R.id.tv_focus_count);
        followText = (TextView) findViewById(R.id.tv_follow);
        tabProductionText = (TextView) findViewById(R.id.tv_tab_production);
        tabWorkText = (TextView) findViewById(R.id.tv_tab_work);
        // The presenters must be injected before the tabs are created, because the tabs ask for
        // getPresenter() in onCreateView.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        // Both presenters get this activity as their view before initData sends the first request,
        // so the result has somewhere to be rendered.
        setListeners();
        initData();
    }

    private void initializeInjector() {
        DaggerFansComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    /**
     * Returns null if called before initializeInjector has run in onCreate.
     */
    public MyProductPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("个人主页");
    }

    @Override
    protected void setupViews() {
        // The follow button is for other users only.
        YiXiuUser user = AppApplication.getInstance().getUserInfo();
        // With no logged-in user, user is null and the button stays visible. It is hidden only
        // when the stored userId equals the viewed one.
        if (user != null && user.userId == userId) {
            followText.setVisibility(View.GONE);
        }
        productionFragment = ProductionFragment.newInstance(userId);
        workHotListFragment = WorkHotListFragment.newInstance(userId);
        // The production tab is the one shown first.
        showTab(productionFragment);
    }

    @Override
    protected void setListeners() {
        mPresenter.setMyProductView(this);
        mFansPresenter.setFansView(this);
        findViewById(R.id.rl_back).setOnClickListener(this);
        followText.setOnClickListener(this);
        tabProductionText.setOnClickListener(this);
        tabWorkText.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.getUserInfomation(userId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_follow:
                // A tap that ClickUtil reports as a fast double click is ignored, so no second
                // request is sent.
                if (ClickUtil.isFastDoubleClick()) return;
                // A viewer who is not logged in gets no follow request.
                if (!checkUserLogin()) {
                    return;
                }
                // The label and concerned are not changed here; they change only when
                // doFollowFrindSuccess reports the result.
                if (concerned) {
                    mFansPresenter.cancelFollowFrinds(0, false, userId);
                } else {
                    mFansPresenter.doFollowFrinds(0, true, userId);
                }
                break;
            case R.id.tv_tab_production:
                showTab(productionFragment);
                break;
            case R.id.tv_tab_work:
                showTab(workHotListFragment);
                break;
        }
    }

    /**
     * Each tab is added once and afterwards only hidden or shown.
     */
    private void showTab(Fragment to) {
        int selected = getResources().getColor(R.color.status_color);
        int normal = getResources().getColor(R.color.common_text_light_black);
        // The label colours are set before the same-tab check, so tapping the current tab still
        // repaints both labels.
        tabProductionText.setTextColor(to == productionFragment ? selected : normal);
        tabWorkText.setTextColor(to == workHotListFragment ? selected : normal);
        // Re-selecting the shown tab starts no transaction.
        if (mFragmentContent == to) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (mFragmentContent != null) {
            ft.hide(mFragmentContent);
        }
        if (to.isAdded()) {
            ft.show(to);
        } else {
            ft.add(R.id.fl_content, to);
        }
        // This commits even after the activity state has been saved, where commit() would throw;
        // the change may then be lost on restore.
        ft.commitAllowingStateLoss();
        mFragmentContent = to;
    }

    @Override
    public void renderUserHomePageData(UserHomePageBean bean) {
        // A missing bean or user block leaves the header as it was.
        if (bean == null || bean.userInfo == null) {
            return;
        }
        YiXiuUser info = bean.userInfo;
        // An empty avatar keeps whatever image the view already shows.
        if (!TextUtils.isEmpty(info.avatar)) {
            headImg.setImageURI(info.avatar);
        }
        nameText.setText(info.nickName);
        // The same codes as AlterGenderActivity: 1 is boy, 2 is girl; no icon otherwise.
        if (info.sex == 1) {
            sexImg.setVisibility(View.VISIBLE);
            sexImg.setImageResource(R.drawable.sex_nan);
        } else if (info.sex == 2) {
            sexImg.setVisibility(View.VISIBLE);
            sexImg.setImageResource(R.drawable.sex_nv);
        } else {
            sexImg.setVisibility(View.GONE);
        }
        // An empty age leaves the age text untouched rather than showing " 岁" alone.
        if (!TextUtils.isEmpty(info.age)) {
            ageText.setText(info.age + " 岁");
        }
        locationText.setText(info.province);
        signatureText.setText(info.introduce);
        dynamicCountText.setText(bean.dynamicNumber + "");
        fansNumber = bean.fansNumber;
        // The int is turned into a String, because setText(int) would read the number as a
        // resource id.
        fansCountText.setText(fansNumber + "");
        focusCountText.setText(bean.corcernNumber + "");
        concerned = bean.concerned;
        showFollowState();
    }

    private void showFollowState() {
        followText.setText(concerned ? "已关注" : "关注");
    }

    @Override
    public void doFollowFrindSuccess(boolean isFollow, int position) {
        // isFollow is the state asked for: true after a follow, false after an unfollow.
        if (concerned != isFollow) {
            // Example: 10 fans and not following, then a follow succeeds, so isFollow is true and
            // the count becomes 11. A second success for the same state leaves it at 11.
            fansNumber += isFollow ? 1 : -1;
            fansCountText.setText(fansNumber + "");
        }
        concerned = isFollow;
        showFollowState();
        showToast(isFollow ? "关注成功" : "取消成功");
    }

    /**
     * The refresh, share, cache and list callbacks of the two view interfaces are empty here. Of
     * the callbacks this class overrides, only the profile and follow ones do work.
     */
    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }

    @Override
    public void getShareData(ShareModel shareModel) {

    }

    @Override
    public String getDiskCacheData() {
        // No cached data is offered for this screen.
        return null;
    }

    @Override
    public void saveNetFrindsDataForCache(String data) {

    }

    @Override
    public void renderPageByData(boolean isFresh, List<FansBean> list) {

    }
}
