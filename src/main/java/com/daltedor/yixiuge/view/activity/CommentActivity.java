/*
 * Lists the comments of one message type in a RecyclerView through UserInfoPresenter. onCreate
 * binds the views, injects the presenter and sets up the layout and the back button. initData then
 * registers this screen as the message-detail view and asks for the list. Each reply replaces the
 * stored list and the adapter. The adapter calls back with a row position, which indexes that same
 * stored list to open the commented item or the commenter's home page.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.CommentAdapter;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 消息里的评论列表，按 MessageActivity 传来的 "id"（messageType）加载
 */
public class CommentActivity extends BaseActivity implements MeaasgeDetailView, View.OnClickListener,
        CommentAdapter.OnItemLongClickListener {

    RecyclerView mRecyclerView;
    StatusView status_view;
    TextView titleText;
    /**
     * Set by each reply and indexed by the adapter callbacks; it stays null until the first reply
     * arrives.
     */
    private List<MessageDetailBean> list;

    @Inject
    UserInfoPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        mRecyclerView = (RecyclerView) findViewById(R.id.id_message_recyclerView);
        status_view = (StatusView) findViewById(R.id.status_view);
        titleText = (TextView) findViewById(R.id.tv_title);
        // The top bar needs only views, so it can run before injection; setupViews and initData
        // follow it.
        setupTopBar();
        initializeInjector();
        setupViews();
        setListeners();
        initData();
    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);
        titleText.setText("评论");
    }

    @Override
    protected void setupViews() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter is attached only when data arrives, so the list is empty until then.
        mRecyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void setListeners() {
        findViewById(R.id.ll_setting).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The view is set before the request so the reply reaches getMessageDetailBeanData.
        mPresenter.setMessageDetailView(this);
        // A missing "id" extra gives 0, which is still sent as the message type.
        long messageType = getIntent().getLongExtra("id", 0);
        mPresenter.getMessageList(messageType, 0);
    }

    /**
     * This screen shows no loading indicator, so both show and hide do nothing.
     */
    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void getMessageDetailBeanData(List<MessageDetailBean> messageDetailBeanList) {
        list = messageDetailBeanList;
        // A new adapter is made for each reply, with this screen as its long-click listener; row
        // positions index messageDetailBeanList.
        CommentAdapter adapter = new CommentAdapter(this, messageDetailBeanList);
        adapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                finish();
                break;
        }
    }

    /** The row opens the commented painting (entityType 0) or student work, as NotifyMessageActivity does. */
    @Override
    public void onLongItemClick(int position) {
        Intent intent;
        // Only the painting screen also receives the row's userId.
        if (list.get(position).entityType == 0) {
            intent = new Intent(this, PaittingDetailActivity.class);
            intent.putExtra("userId", list.get(position).userId);
        } else {
            intent = new Intent(this, ProductionDetailActivity.class);
        }
        intent.putExtra("id", list.get(position).entityId);
        // Both targets receive the entity id, with openEdit set to false.
        intent.putExtra("openEdit", false);
        startActivity(intent);
    }

    @Override
    public void goUserHome(int position) {
        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        // Takes the userId from the same list that onLongItemClick indexes.
        intent.putExtra("userId", list.get(position).userId);
        startActivity(intent);
    }
}
