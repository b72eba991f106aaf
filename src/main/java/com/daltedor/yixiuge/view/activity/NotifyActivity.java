/*
 * Screen that shows a list of message entries for one message id taken from the launching intent.
 * onCreate binds the views, sets up the status bar, injects UserInfoPresenter, asks it for the
 * list and registers this activity as its view, then gives the RecyclerView a vertical layout.
 * Data comes back through getMessageDetailBeanData, which builds the adapter. The list is also
 * kept in a field so that long-clicks can map a position to an entry.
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
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.NotifyAdapter;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息详情
 */
public class NotifyActivity extends BaseActivity implements View.OnClickListener,MeaasgeDetailView,NotifyAdapter.OnItemLongClickListener {
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    @Bind(R.id.status_view)
    StatusView status_view;
    private List<MessageDetailBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify);
        // Views must be bound first, because setupTopBar reads status_view and setListeners reads
        // ll_setting.
        ButterKnife.bind(this);
        setupTopBar();
        // Injection must run before anything touches mPresenter, and it also starts the first
        // request.
        initializeInjector();
        setListeners();
        initData();
    }

    /**
     * 初始化标题栏
     */
    @Override
    protected void setupTopBar() {
        setCommStatus(status_view,this);
    }

    @Override
    protected void setupViews() {

    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        // If the intent has no "id" extra, message id 0 is requested.
        long message_id = getIntent().getLongExtra("id",0l);
        // Asks for the list for this message id, passing 0 as the second argument.
        mPresenter.getMessageList(message_id,0);
        mPresenter.setMessageDetailView(this);
    }

    @Override
    protected void initData() {
        // The layout manager is attached after the request has been issued, but before any adapter
        // is set.
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void setListeners() {
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                // The ll_setting row acts as the back control and closes this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void show() {

    }


    @Override
    public void hide() {

    }
    @Override
    public void getMessageDetailBeanData(List<MessageDetailBean> list) {
        // Kept so that onLongItemClick can look up the entry at a clicked position.
        this.list=list;
        NotifyAdapter notifyAdapter=new NotifyAdapter(this,list);
        notifyAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(notifyAdapter);
    }

    @Override
    public void onLongItemClick(int position) {
        // The position indexes the list saved in getMessageDetailBeanData, and that entry's
        // entityId is passed when MyCardActivity is opened.
        QuickOpenActUtil.openNexCardPage(NotifyActivity.this,MyCardActivity.class,list.get(position).entityId);

    }

    @Override
    public void goUserHome(int position) {

    }
}
