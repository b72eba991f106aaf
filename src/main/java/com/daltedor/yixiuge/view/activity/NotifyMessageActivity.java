/*
 * Notification list screen. onCreate binds the views, then setupTopBar injects UserInfoPresenter,
 * requests the notifications and registers this activity as the result view. setupViews gives the
 * RecyclerView a vertical layout. When results arrive, getMessageDetailBeanData creates the
 * adapter; tapping an entry opens a painting or production detail page, and tapping its user opens
 * that person's home page. Leaving the screen, by either the back row or the hardware back key,
 * posts a new FansBean on the default EventBus before finishing.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.FansBean;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.NotifyMessageAdapter;
import com.daltedor.yixiuge.view.modledata.MeaasgeDetailView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class NotifyMessageActivity extends BaseActivity implements MeaasgeDetailView{
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.id_recyclerview)
    RecyclerView mRecyclerView;
    private LinearLayoutManager linearLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notify_message);
        // Binding must come before setupViews and setListeners, which dereference the bound views.
        ButterKnife.bind(this);
        setupTopBar();
        setupViews();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        // Despite its name, setupTopBar here performs injection and starts the notification
        // request, so it must run before any other use of mPresenter.
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.getNotifyMessage();
        mPresenter.setMessageDetailView(this);
    }

    @Override
    protected void setupViews() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting an empty FansBean lets subscribers on the default EventBus react to this
                // screen closing.
                FansBean fansBean=new FansBean();
                EventBus.getDefault().post(fansBean);
                finish();
            }
        });
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void getMessageDetailBeanData(final List<MessageDetailBean> list) {
        list.size();
        NotifyMessageAdapter notifyMessageAdapter=new NotifyMessageAdapter(this,list);
        mRecyclerView.setAdapter(notifyMessageAdapter);
        // The anonymous listener captures the final list, so positions are resolved against the
        // same list the adapter shows.
        notifyMessageAdapter.setOnItemLongClickListener(new NotifyMessageAdapter.OnItemLongClickListener() {
            @Override
            public void onLongItemClick(int position) {
                // An entityType of 0 opens PaittingDetailActivity with the entity id and the user
                // id. Any other value opens ProductionDetailActivity with only the entity id.
                if (list.get(position).entityType==0){
                    Intent intent=new Intent(NotifyMessageActivity.this,PaittingDetailActivity.class);
                    intent.putExtra("id",list.get(position).entityId);
                    intent.putExtra("userId",list.get(position).userId);
                    // Both detail screens are opened with "openEdit" set to false.
                    intent.putExtra("openEdit",false);
                    startActivity(intent);
                }else
                {
                    Intent intent=new Intent(NotifyMessageActivity.this,ProductionDetailActivity.class);
                    long id=list.get(position).entityId;
                    intent.putExtra("id",id);
                    intent.putExtra("openEdit",false);
                    startActivity(intent);
                }
            }

            @Override
            public void goUserHome(int position) {
                Intent mainIntent = new Intent(NotifyMessageActivity.this, PersonalHomePageActivity.class);
                // Opens the home page of the user who owns the entry at this position.
                mainIntent.putExtra("userId", list.get(position).userId);
                startActivity(mainIntent);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same path as the ll_setting row: it posts a FansBean, then
        // finishes.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            FansBean fansBean=new FansBean();
            EventBus.getDefault().post(fansBean);
            finish();
        }
        // Returns false for every key, so no key event is reported as handled here.
        return false;
    }
}
