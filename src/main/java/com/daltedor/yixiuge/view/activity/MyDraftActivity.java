/*
 * Shows the user's drafts in a vertical list on a screen with a back button and a title bar.
 * onCreate binds views, styles the status bar, builds the Dagger component that injects the
 * presenter, and asks it for drafts. The presenter answers through the UserDraftView callbacks,
 * and getDraftData installs a fresh adapter over the returned list. Clicking a row opens that
 * draft in PublishPreDayCourseActivity. Deleting a row asks the presenter to delete by id, after
 * which deleteSuccess reloads the whole list.
 */
package com.daltedor.yixiuge.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.bean.MyDraftBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.MyDraftAdapter;
import com.daltedor.yixiuge.view.modledata.UserDraftView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.statusview.StatusUtils;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class MyDraftActivity extends BaseActivity implements UserDraftView, MyDraftAdapter.OnItemLongClickListener {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    UserInfoPresenter mPresenter;
    List<MessageDetailBean> list;
    private LinearLayoutManager layoutManager;
    private List<MyDraftBean> myDraftBeanList;
    private MyDraftAdapter myDraftAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // Binding must come before setupTopBar, which uses mStatusView, ll_setting and tv_title.
        ButterKnife.bind(this);
        setupTopBar();
        initializeInjector();
        initData();
    }


    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // The presenter exists only after inject(this), so the draft request, with argument 0, has
        // to follow the component build.
        mPresenter.getMyDrafts(0L);
        mPresenter.setMyDraftView(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void setupTopBar() {
        //添加沉浸式状态栏
        if (!StatusUtils.setStatusBarDarkFont(this, true)) {
            // Reached only when dark status-bar text could not be applied, so the status view is
            // painted black instead; after that, content is laid out under both system bars.
            mStatusView.setBackgroundColor(Color.BLACK);
        }
        StatusUtils.setFullToStatusBar(this);
        StatusUtils.setFullToNavigationBar(this);

        // The back area just closes this screen.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("草稿箱");


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void getDraftData(List<MyDraftBean> myDraftBeanList) {
        // onItemClick and onItemDelete index this stored list by position, so positions refer to
        // the most recently delivered drafts.
        this.myDraftBeanList = myDraftBeanList;
        // Each delivery, including the reload after a delete, builds a new adapter and layout
        // manager rather than updating the old ones.
        myDraftAdapter = new MyDraftAdapter(this, myDraftBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        myDraftAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(myDraftAdapter);
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void deleteSuccess() {
        mPresenter.getMyDrafts(0L);
    }

    @Override
    public void showDeleteProgress() {
        // Stores the spinner in the inherited hud field; the user may cancel it, and the
        // background behind it is dimmed by half.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在删除")
                .show();        //加载进度条
    }

    @Override
    public void hideDeleteProgress() {

        hiddenLoadingDialog();
    }


    @Override
    public void onItemClick(int position) {
        QuickOpenActUtil.openMyDraftPage(this, PublishPreDayCourseActivity.class
                , myDraftBeanList.get(position));
    }

    @Override
    public void onItemDelete(int position) {
        // Deletes by the draft's id; the list is refreshed only once the presenter calls
        // deleteSuccess.
        mPresenter.getMyDraftsDelete(myDraftBeanList.get(position).id);
    }
}
