/*
 * Lists activity-center entries fetched by UserInfoPresenter and opens a detail screen when one is
 * long-pressed. onCreate binds the views, then initializeInjector injects the presenter, requests
 * the list and registers this activity as its view. The presenter delivers results through
 * getMessageNotifyData, which keeps the list and builds a new ActiveCenterAdapter. Long presses
 * come back through onLongItemClick, which picks a screen by the entry's type.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.MessageNotifyBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.ActiveCenterAdapter;
import com.daltedor.yixiuge.view.modledata.MessageNotifyView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

/**
 * 活动中心
 */

public class ActiveCenterActivity extends BaseActivity implements MessageNotifyView,ActiveCenterAdapter.OnItemLongClickListener {

    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    UserInfoPresenter mPresenter;
    private LinearLayoutManager layoutManager;
    @Bind(R.id.status_view)
    StatusView status_view;
    /**
     * The last list delivered by the presenter. onLongItemClick indexes into it by position, which
     * lines up because the adapter is built from this same list.
     */
    private List<MessageNotifyBean> messageNotifyBeanList;
    @Bind(R.id.image_active_center_back)
    ImageView image_active_center_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_center);
        ButterKnife.bind(this);
        initializeInjector();
        setupTopBar();
        setupViews();
        initData();
    }



    @Override
    protected void setupTopBar() {
        setCommStatus(status_view,this);
    }

    @Override
    protected void setupViews() {
        //返回
        image_active_center_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActiveCenterActivity.this.finish();
            }
        });
    }

    @Override
    protected void initData() {
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        // The list request is issued right after injection, before the layout manager is set in
        // initData.
        mPresenter.activityList();
        mPresenter.setNotifyMessageView(this);
    }


    @Override
    protected void setListeners() {
    }


    @Override
    public void getMessageNotifyData(List<MessageNotifyBean> messageNotifyBeanList) {
            this.messageNotifyBeanList=messageNotifyBeanList;
        // Each delivery creates a new adapter that replaces the previous one, and the long-press
        // listener is attached to that new instance.
        ActiveCenterAdapter activeCenterAdapter=new ActiveCenterAdapter(this, messageNotifyBeanList);
        mRecyclerView.setAdapter(activeCenterAdapter);
        //在Activity中实现自定义的长按监听事件
        activeCenterAdapter.setOnItemLongClickListener(this);

    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void onLongItemClick(int pos) {
        // pos is the adapter position of the pressed entry, so pos 2 reads the third entry of
        // messageNotifyBeanList.
        int currentType=messageNotifyBeanList.get(pos).type;
        // Type 1 opens ActiveRuleActivity with the entry id under "id". Type 2 opens
        // PkDescriptionActivityFour for a signed-in user (userId not 0) and the login screen
        // otherwise. Any other type does nothing.
        if(currentType==1){
            Intent acIntent=new Intent(ActiveCenterActivity.this,ActiveRuleActivity.class);
            acIntent.putExtra("id",messageNotifyBeanList.get(pos).id);
            startActivity(acIntent);
        }else if(currentType==2){
            // 需要登录才能进入
            if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                Intent answerIntent=new Intent(ActiveCenterActivity.this,PkDescriptionActivityFour.class);
                answerIntent.putExtra("id",messageNotifyBeanList.get(pos).id);
                startActivity(answerIntent);
        }else{
                Intent loginIntent=new Intent(ActiveCenterActivity.this,LoginActivity.class);
                startActivity(loginIntent);

            }
        }
    }

    @Override
    public void goUserHome(int position) {
    }
}
