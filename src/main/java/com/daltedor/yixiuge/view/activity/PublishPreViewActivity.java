/*
 * Shows the publish preview layout and connects the screen to the user-center presenter as its
 * publish view. onCreate sets the layout and calls setupViews, which injects the presenter through
 * the Dagger component and only then registers this activity with it. Every presenter callback
 * here has an empty body, so results reported to this screen change nothing on it.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.modledata.PublishAddCourseView;

import java.util.List;

import javax.inject.Inject;

public class PublishPreViewActivity extends BaseActivity implements PublishAddCourseView {

    @Inject
    UserCenterPresenter mPresenter;

    @Override
    public void getPublishAddCourseData(String inviteInfoBean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pre_view);
        // setupViews runs right after the layout is set; setupTopBar, initData and setListeners
        // are never called here.
        setupViews();
    }

    @Override
    protected void setupTopBar() {

    }

    @Override
    protected void setupViews() {
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // Must come after inject, because mPresenter is null until the component fills it.
        mPresenter.setPublishAddCourseView(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void getPublishVideoCourseData(String inviteInfoBean) {

    }

    @Override
    public void getPOublishBackImage(String inviteInfoBean) {

    }

    @Override
    public void upCourseSuccess(long id, String sign, List<TurtorialDataBean> turtorialDataBeen) {

    }

    @Override
    public void getPublishAddCourseDataAdapter(String inviteInfoBean) {

    }

    @Override
    public void getPublishVideoCourseDataAdapter(String inviteInfoBean, int position) {

    }

    @Override
    public void shouPublishProgress() {

    }

    @Override
    public void hidePublishProgress() {

    }

    @Override
    public void getShareData(ShareModel inviteInfoBean) {

    }

    @Override
    public void hideBackImagePath() {

    }
}
