/*
 * Shows the rules of one activity, chosen by the long id passed in the launching intent: a
 * countdown, an activity time, five rule texts, five fixed card images and the user's avatar.
 * onCreate inflates the layout and injects a CourseDetailPresenter. It then asks the presenter for
 * the detail of the id and registers this screen as its ActivityDetailView before binding views
 * and setting up the bars and click handlers. The presenter answers through getActivityDetailData,
 * which writes into the bound views, while the progress callbacks do nothing.
 */
package com.daltedor.yixiuge.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ActivityDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.utils.CustomCountDownTimer;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.modledata.ActivityDetailView;
import com.yanzhenjie.statusview.StatusUtils;
import com.yanzhenjie.statusview.StatusView;

import javax.inject.Inject;

public class ActiveRuleActivity extends BaseActivity implements ActivityDetailView{
    @Inject
    CourseDetailPresenter courseDetailPresenter;
    private long id;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.save_head_icon)
    SimpleDraweeView save_head_icon;
    @Bind(R.id.countDownTimer)
    CustomCountDownTimer countDownTimer;
    @Bind(R.id.tv_activity_time)
    TextView tv_activity_time;
    @Bind(R.id.tv_01)
    TextView tv_01;
    @Bind(R.id.tv_02)
    TextView tv_02;
    @Bind(R.id.tv_03)
    TextView tv_03;
    @Bind(R.id.tv_04)
    TextView tv_04;
    @Bind(R.id.tv_05)
    TextView tv_05;
    @Bind(R.id.img_bottom_01)
    SimpleDraweeView img_bottom_01;
    @Bind(R.id.tv_go_mycard)
    TextView tv_go_mycard;
    @Bind(R.id.img_bottom_02)
    SimpleDraweeView img_bottom_02;
    @Bind(R.id.img_bottom_03)
    SimpleDraweeView img_bottom_03;
    @Bind(R.id.img_bottom_04)
    SimpleDraweeView img_bottom_04;
    @Bind(R.id.img_bottom_05)
    SimpleDraweeView img_bottom_05;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_rule);
        // A missing id extra gives 0, which is still sent to the presenter.
        id=getIntent().getLongExtra("id",0);
        // getActivityDetailData writes to the bound view fields, so the presenter's answer has to
        // arrive after ButterKnife.bind, two lines down.
        initJurle();
        ButterKnife.bind(this);
        setupTopBar();
        setupViews();
        setListeners();
    }
    private void initJurle() {
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        courseDetailPresenter.actvityDetail(id);
        courseDetailPresenter.setActivityDetailView(this);
    }

    @Override
    protected void setupTopBar() {
        // setStatusBarDarkFont returns false when the dark font can't be set, and the status view
        // is then painted black instead, before the content is stretched under the status and
        // navigation bars.
        if (!StatusUtils.setStatusBarDarkFont(this, true)) {
            mStatusView.setBackgroundColor(Color.BLACK);
        }
        StatusUtils.setFullToStatusBar(this);
        StatusUtils.setFullToNavigationBar(this);
    }

    @Override
    protected void setupViews() {

        // Loads the avatar from the app-wide user info as a URI.
        save_head_icon.setImageURI(AppApplication.getInstance().getUserInfo().avatar);
    }

    /**
     * Left empty, and onCreate does not call it.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {
        tv_go_mycard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuickOpenActUtil.openNextLeftToRigthPage(ActiveRuleActivity.this,MyCardActivity.class);

            }
        });
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        finish();
            }
        });

    }

    @Override
    public void getActivityDetailData(ActivityDetailBean activityDetailBean) {
        // The inner detail list must hold at least five entries, read by indexes 0 to 4, or get
        // throws; entries beyond the fifth are ignored. The five card images are fixed resources
        // and do not depend on the data.
        tv_activity_time.setText(activityDetailBean.activityTime);
        countDownTimer.setTime(activityDetailBean.endtime);
        tv_01.setText(activityDetailBean.activityInnerDetailBeen.get(0).text);
        tv_02.setText(activityDetailBean.activityInnerDetailBeen.get(1).text);
        tv_03.setText(activityDetailBean.activityInnerDetailBeen.get(2).text);
        tv_04.setText(activityDetailBean.activityInnerDetailBeen.get(3).text);
        tv_05.setText(activityDetailBean.activityInnerDetailBeen.get(4).text);
        img_bottom_01.setImageResource(R.mipmap.card_one);
        img_bottom_02.setImageResource(R.mipmap.card_tow);
        img_bottom_03.setImageResource(R.mipmap.card_three);
        img_bottom_04.setImageResource(R.mipmap.card_four);
        img_bottom_05.setImageResource(R.mipmap.card_five);
    }

    @Override
    public void showActivityProgress() {

    }

    @Override
    public void hideActivityProgress() {

    }


}
