/*
 * Shows the comments for a praised message as a vertical RecyclerView list. onCreate binds the
 * views and styles the status bar. initializeInjector then injects the presenter, registers this
 * activity as its view, and requests messages for the "id" extra. The presenter returns them
 * through getMessageDetailBeanData, which installs a new PriseAdapter.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.PriseAdapter;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 点赞界面的评论界面
 */
public class PriseActivity extends BaseActivity implements MeaasgeDetailView, View.OnClickListener {

    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;


    @Bind(R.id.status_view)
    StatusView status_view;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;


    @Inject
    UserInfoPresenter mPresenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fetch is started inside initializeInjector, before initData sets the layout manager;
        // the adapter is attached only later, when results arrive.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prise);
        ButterKnife.bind(this);
        setupTopBar();
        initializeInjector();
        initData();
    }

    /**
     * Besides injecting, this registers the view callback, requests page 0 of the messages for the
     * "id" extra (0 if absent), and makes ll_setting a back button.
     */
    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.setMessageDetailView(this);
        long messableId = getIntent().getLongExtra("id",0);
        mPresenter.getMessageList(messableId,0);
        ll_setting.setOnClickListener(this);
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);

    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager msgRecyclerViewLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        msgRecyclerViewLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(msgRecyclerViewLayoutManager);
    }


    @Override
    protected void setListeners() {

    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void getMessageDetailBeanData(List<MessageDetailBean> messageDetailBeanList) {
        messageDetailBeanList.size();
        // A new adapter is created for each result, so a later call replaces the list shown
        // instead of adding to it.
        PriseAdapter messageAdapter = new PriseAdapter(this,messageDetailBeanList);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                finish();
                break;
        }
    }
}
