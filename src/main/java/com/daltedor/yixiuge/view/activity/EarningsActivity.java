/*
 * Shows a vertical list of earnings records and closes when the settings row is tapped. onCreate
 * sets the layout, binds the views and builds the injector, then sets up the status bar and the
 * list. The injected presenter is asked for earnings data and receives this activity as its view.
 * When the result arrives, setEarnDataView puts the list into the recycler view through a new
 * EarningsAdapter.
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
import com.daltedor.yixiuge.bean.EarnsDataBean;
import com.daltedor.yixiuge.bean.MessageDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.CommentAdapter;
import com.daltedor.yixiuge.view.adapter.EarningsAdapter;
import com.daltedor.yixiuge.view.modledata.EarnDataView;
import com.yanzhenjie.statusview.StatusView;

import java.util.List;

import javax.inject.Inject;

public class EarningsActivity extends BaseActivity implements EarnDataView, View.OnClickListener {
    @Inject
    UserInfoPresenter mPresenter;
    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    private LinearLayoutManager layoutManager;
    private CommentAdapter messageAdapter;
    List<MessageDetailBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        // Must follow setContentView, because the binder looks up the views in the layout that was
        // just set.
        ButterKnife.bind(this);
        // Runs before initData, so mPresenter is injected and the data request has started by the
        // time the list and click handler are set up.
        initializeInjector();
        setupTopBar();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        // A RecyclerView lays out no rows without a layout manager. This must be in place for the
        // adapter set in setEarnDataView to show anything.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        ll_setting.setOnClickListener(this);
    }

    /**
     * Builds the Dagger component from the application component and the activity module, then
     * injects this activity. mPresenter is null until inject returns, so the two presenter calls
     * must come after it.
     */
    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        mPresenter.getEarnsDescription();
        mPresenter.setEarnDataViewView(this);
    }

    @Override
    protected void setListeners() {

    }

    /**
     * Called with the presenter's result. Each call builds a fresh EarningsAdapter over the given
     * list and replaces the recycler view's adapter, so a later result replaces the earlier rows
     * instead of adding to them.
     */
    @Override
    public void setEarnDataView(List<EarnsDataBean> publishCourseBeanList) {
        EarningsAdapter earningsAdapter = new EarningsAdapter(this, publishCourseBeanList);
        mRecyclerView.setAdapter(earningsAdapter);
    }
    /**
     * Only the ll_setting id is handled. A click from any other view matches no case and does
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_setting:
                finish();
                break;
        }
    }
}
