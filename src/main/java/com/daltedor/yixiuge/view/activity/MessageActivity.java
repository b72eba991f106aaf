/*
 * Lists message categories and opens a screen for the one the user long-presses. onCreate binds
 * the views, then initializeInjector injects the UserInfoPresenter, requests the category list and
 * registers this activity as its view. The presenter returns the list through getBeanData, which
 * builds the adapter and attaches this activity as its long-click listener. onLongItemClick maps
 * the pressed position to a destination activity and passes that entry's messageType along.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.MessageTypeBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.MessageAdapter;
import com.daltedor.yixiuge.view.modledata.MessageTypeView;
import com.yanzhenjie.statusview.StatusUtils;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class MessageActivity extends BaseActivity implements MessageTypeView, MessageAdapter.OnItemLongClickListener {
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.image_message_back)
    ImageView image_message_back;
    private LinearLayoutManager layoutManager;
    @Inject
    UserInfoPresenter mPresenter;
    /**
     * Categories from the last getBeanData call; onLongItemClick reads each entry's messageType
     * from it.
     */
    private List<MessageTypeBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // Views are bound first, because setupTopBar and initData use mStatusView and
        // mRecyclerView.
        ButterKnife.bind(this);
        initializeInjector();
        setupTopBar();
        setListeners();
        initData();

    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);

        // Presenter calls must come after inject, which is what sets mPresenter.
        mPresenter.getTypeList();
        mPresenter.setMessageTypeView(this);
    }

    @Override
    protected void setupTopBar() {
        // When the dark status-bar font cannot be applied, the status view is painted black
        // instead.
        if (!StatusUtils.setStatusBarDarkFont(this, true)) {
            //dark_gray if you want
            mStatusView.setBackgroundColor(Color.BLACK);
        }
        StatusUtils.setFullToStatusBar(this);
        StatusUtils.setFullToNavigationBar(this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        // Vertical list; the adapter is only attached later, in getBeanData.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

    }

    @Override
    protected void setListeners() {
        image_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void showBar() {

    }

    @Override
    public void hideBar() {

    }

    @Override
    public void getBeanData(List<MessageTypeBean> list) {
        this.list = list;
        MessageAdapter messageAdapter = new MessageAdapter(this, list);
        // The long-click listener is set only here, in the same call that stores list, so
        // onLongItemClick never runs before list holds the entries it indexes.
        messageAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(messageAdapter);
    }

    @Override
    public void onLongItemClick(int position) {
        // Positions 0, 1 and 2 open CommentActivity, PriseActivity and NotifyActivity. Every other
        // position, for example 3 or 4, opens ActiveCenterActivity. Each destination receives that
        // entry's messageType under "id".
        if (position == 0) {
            Intent intent = new Intent(MessageActivity.this, CommentActivity.class);
            intent.putExtra("id", list.get(position).messageType);
            startActivity(intent);
        } else if (position == 1) {
            Intent intent = new Intent(MessageActivity.this, PriseActivity.class);
            intent.putExtra("id", list.get(position).messageType);
            startActivity(intent);

        } else if (position == 2) {
            Intent intent = new Intent(MessageActivity.this, NotifyActivity.class);
            intent.putExtra("id", list.get(position).messageType);
            startActivity(intent);
        } else {
            Intent intent = new Intent(MessageActivity.this, ActiveCenterActivity.class);
            intent.putExtra("id", list.get(position).messageType);
            startActivity(intent);
        }
    }
}
