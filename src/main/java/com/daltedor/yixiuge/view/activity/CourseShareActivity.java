/*
 * Share screen for a published course: it reads the list of course parts from the intent and shows
 * the first part's text and background image as the header. Tapping the friend-circle or chat row
 * asks the injected presenter for share data for the first course's id and records the target in
 * type. When the presenter calls getShareData, that type picks which share method of
 * ShareThridManager receives the model. The settings row returns result code 211 and closes the
 * screen. Most other callbacks of the view interface have empty bodies.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PreviewBean;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserCenterPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.modledata.PublishAddCourseView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class CourseShareActivity extends BaseActivity implements View.OnClickListener, PublishAddCourseView {
    @Inject
    UserCenterPresenter mPresenter;
    @Bind(R.id.status_view)
    StatusView statusView;
    @Bind(R.id.relv_friend)
    RelativeLayout relv_friend;
    @Bind(R.id.relv_weachet)
    RelativeLayout relv_weachet;
    @Bind(R.id.img_left_tow_icon)
    SimpleDraweeView img_left_tow_icon;
    @Bind(R.id.tv_title_ti)
    TextView tv_title_ti;
    private int position;
    private List<PublishCourseBean> publishCourseBeanList;
    private String title;
    private String imagePath;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    /**
     * 1 means friend circle and 2 means chat; it stays 0 until a share row is tapped, and
     * getShareData treats every value other than 1 as chat.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_share);
        ButterKnife.bind(this);
        // setupViews injects the presenter and registers this activity before setListeners, so a
        // click handler never runs without mPresenter.
        setupViews();
        setupTopBar();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(statusView, this);
    }

    @Override
    protected void setupViews() {
        DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);

        mPresenter.setPublishAddCourseView(this);

        position = getIntent().getIntExtra("position", 0);
        // Without the "publishCourseBeanList" extra the list stays null, the header is left empty,
        // and both share rows do nothing.
        if (getIntent().getSerializableExtra("publishCourseBeanList") != null) {
            publishCourseBeanList = (List<PublishCourseBean>) getIntent().getSerializableExtra("publishCourseBeanList");
            for (int i = 0;i < publishCourseBeanList.size();i++){
                PreviewBean previewBean = new PreviewBean();
                PublishCourseBean publishCourseBean = publishCourseBeanList.get(i);
                int duration = publishCourseBean.duration;
                String picture = publishCourseBean.picture;
                String voice = publishCourseBean.voice;
                previewBean.duration=duration;
                previewBean.picture=picture;
                previewBean.voice=voice;
            }

            // The header always uses element 0: its text becomes the title and its background
            // image path the image.
            title = publishCourseBeanList.get(0).edTextContent;
            imagePath = publishCourseBeanList.get(0).backImagePath;
            img_left_tow_icon.setImageURI(imagePath);
            tv_title_ti.setText(title);

        }


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        relv_friend.setOnClickListener(this);
        relv_weachet.setOnClickListener(this);
        ll_setting.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                Intent intent = new Intent();

                // The caller receives result code 211 with an intent that has no extras.
                CourseShareActivity.this.setResult(211, intent);
                finish();


                break;
            /**朋友圈*/
            case R.id.relv_friend:
                if (publishCourseBeanList == null) break;
                // The share request uses the first course's id; type is set in the same handler so
                // that getShareData can later pick the share target.
                mPresenter.shareCoursePublish(publishCourseBeanList.get(0).id);
                type = 1;
                break;
            /**微信*/
            case R.id.relv_weachet:
                if (publishCourseBeanList == null) break;
                // Same request as the friend-circle row; only the recorded type differs.
                mPresenter.shareCoursePublish(publishCourseBeanList.get(0).id);
                type = 2;
                break;
        }

    }

    @Override
    public void getPublishAddCourseData(String data) {

    }

    @Override
    public void getPublishVideoCourseData(String data) {

    }

    @Override
    public void getPOublishBackImage(String data) {

    }

    @Override
    public void upCourseSuccess(long CourseBeanId, String title, List<TurtorialDataBean> turtorialDataBeen) {

    }

    @Override
    public void getPublishAddCourseDataAdapter(String data) {

    }

    @Override
    public void getPublishVideoCourseDataAdapter(String data, int positions) {

    }

    @Override
    public void shouPublishProgress() {

    }

    @Override
    public void hidePublishProgress() {

    }

    @Override
    public void getShareData(ShareModel shareModel) {
        // Type 1 goes to the moments share; type 2, or 0 if no row was tapped, goes to the chat
        // share.
        if (type == 1) {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        } else {
            ShareThridManager.getInstance().wechatShare(shareModel);
        }
    }

    @Override
    public void hideBackImagePath() {

    }
}
