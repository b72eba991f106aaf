/*
 * Lists withdrawal records in a paged pull-to-refresh list. onCreate binds views, injects
 * UserInfoPresenter and registers this activity as its GetTixianView. It then builds an empty
 * adapter, hooks up the back row and requests the first page. Each reply comes back through
 * getCrachRecorderListData, which keeps the first row's borderId as the paging point for the next
 * load-more. That method also uses isLoadMore to pick setList or clearList.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TixianRecordBean;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.adapter.TiXianRecordAdapter;
import com.daltedor.yixiuge.view.modledata.GetTixianView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 提现记录
 */

public class TiXianRecordActivity extends BaseActivity implements View.OnClickListener, GetTixianView {

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.tixian_record_refresh)
    SmartRefreshLayout tixian_record_refresh;

    @Bind(R.id.recycler_tixian_record)
    RecyclerView recycler_tixian_record;

    @Inject
    UserInfoPresenter mPresenter;


    private boolean isLoadMore;
    private TiXianRecordAdapter adapter;
    private List<TixianRecordBean> tixianRecordBeanList;
    /**
     * The paging point, taken from the first row of the last non-empty reply.
     */
    private int borderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ti_xian_record);
        ButterKnife.bind(this);
        setupTopBar();
        // setupViews must create the adapter before initData, whose reply handler calls into the
        // adapter.
        setupViews();
        setListeners();
        initData();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
        DaggerUserInfoComponent.builder().applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);
        mPresenter.setGetTixianView(this);
    }

    @Override
    protected void setupViews() {
        tixianRecordBeanList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        adapter = new TiXianRecordAdapter(this, tixianRecordBeanList);
        recycler_tixian_record.setLayoutManager(linearLayoutManager);
        recycler_tixian_record.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // isLoadMore and borderId start as false and 0, so this first request is the same as a
        // refresh.
        mPresenter.getCashRecord(borderId, isLoadMore);
        tixian_record_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // A refresh waits 2000 ms, then asks from 0 and closes the spinner right after
                // making the request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        mPresenter.getCashRecord(0, false);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });

        tixian_record_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                {
                    // Load-more runs at once, with no delay and no zero check on borderId. It asks
                    // from whatever borderId the last reply left; for example, 42 if that reply's
                    // first row had borderId 42.
                    isLoadMore = true;
                    mPresenter.getCashRecord(borderId, true);
                    refreshlayout.finishLoadmore();
                }

            }
        });
    }

    @Override
    protected void setListeners() {
        ll_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_setting:
                finish();
                break;
        }
    }

    /**
     * These two GetTixianView callbacks are empty here; TixianActivity fills them.
     */
    @Override
    public void setBirthDayTime(String time) {

    }

    @Override
    public void alterBirthSuccess(String message) {

    }

    /**
     * A null reply is ignored. An empty one keeps the old borderId but is still handed to the
     * adapter, so on a refresh clearList receives an empty list.
     */
    @Override
    public void getCrachRecorderListData(List<TixianRecordBean> tixianRecordBeanList) {
        if (tixianRecordBeanList != null) {
            this.tixianRecordBeanList = tixianRecordBeanList;
            if (!tixianRecordBeanList.isEmpty()) {
                borderId = tixianRecordBeanList.get(0).borderId;
            }
            if (isLoadMore) {
                adapter.setList(tixianRecordBeanList);
            } else {
                adapter.clearList(tixianRecordBeanList);
            }
        }
    }
}
