/*
 * Shows a paged list of one user's moments with pull-to-refresh and automatic load-more. onCreate
 * binds views, injects the presenter and reads the user id and display name from the intent, then
 * asks the presenter for page 1 of that user's moments. The presenter answers through the
 * MomentListView callbacks, which push rows into the adapter and toggle the refresh indicator. A
 * swipe re-requests page 1, reaching the list end requests the next page computed from the row
 * count, a row tap opens the detail screen and the delete icon asks the presenter to remove a
 * moment.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.internal.components.DaggerProductionDetailComponent;
import com.daltedor.yixiuge.presenter.MomentListPresenter;
import com.daltedor.yixiuge.view.adapter.MomentListAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.modledata.MomentListView;

import java.util.List;

import javax.inject.Inject;

/**
 * 动态列表
 */
public class MomentListActivity extends BaseActivity implements MomentListView,
        SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.IonLoadMore, AdapterView.OnItemClickListener, MomentListAdapter.IGridViewListener {
    /**
     * Whose moments are listed; a value of 0 makes initData send no request at all.
     */
    long userId;
    String showName;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.mom_list_swipe)
    NoConflictSwipeRefresh swipeRefreshLayout;
    @Inject
    MomentListPresenter mPresenter;
    /**
     * Only used for the delayed hide of the refresh indicator, so onDestroy can cancel that hide
     * by clearing this handler.
     */
    private Handler handler = new Handler();
    @Bind(R.id.momListView)
    AutoLoadListView autoLoadListView;

    MomentListAdapter mAdapter = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.moments_list_activity);
        // Binding has to come before setupTopBar and setupViews, which use the bound views, and
        // injection before initData, which is the first call on mPresenter.
        ButterKnife.bind(this);
        initializeInjector();
        setTranslucentStatus(true);
        // The launching intent must carry extras, because getExtras() returns null otherwise and
        // this read would throw.
        showName = getIntent().getExtras().getString("showName");
        userId = getIntent().getExtras().getLong("userId");
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    private void initializeInjector() {
        DaggerProductionDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            this.finish();
        }
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        // When the listed id is the signed-in user's own id the title reads as "my moments"; any
        // other id puts the passed display name in the title.
        if (userId == AppApplication.getInstance().getUserInfo().userId) {
            titleText.setText("我的动态");
        } else {
            titleText.setText(showName + "的动态");
        }

    }

    @Override
    protected void setupViews() {
        mAdapter = new MomentListAdapter(this, this);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoLoadListView.setAdapter(mAdapter);
        autoLoadListView.setOnLoadMoreListener(this);
        autoLoadListView.setNoJoinPageCount(0);
        // Page size 10 matches the divisor onLoadMore uses to turn the loaded row count into the
        // next page number.
        autoLoadListView.setPageSize(10);
        autoLoadListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        mPresenter.setMomentListView(this);
        // With no user id nothing is fetched, so the list stays empty and no spinner is shown.
        if (userId!=0){
            mPresenter.getMomentListData(1, false, userId);
            showRefreshBar();
        }
    }

    @Override
    protected void setListeners() {

    }

    @Override
    public void showRefreshBar() {
        // Posted to the view's message queue so setRefreshing runs after the layout set in
        // onCreate is attached, not in the middle of initData.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void stopRefreshBar() {
        // The spinner stays up for 1000 ms after the call; the delay runs on handler so onDestroy
        // can drop it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                swipeRefreshLayout.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending delayed hide so it can't run against the views of a destroyed
        // activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void deleteMomentSuccess(int position) {
        mAdapter.deletItem(position);
    }

    @Override
    public void deleteMomentFiail(String msg) {

    }

    @Override
    public void renderPageByListData(List<NewsFragBean> momentList,boolean isLoadMore) {
        mAdapter.setData(momentList,isLoadMore);
    }

    @Override
    public void onRefresh() {
        // Refresh always restarts at page 1 with the load-more flag false, the same request as the
        // first load.
        mPresenter.getMomentListData(1,false,userId);
    }

    @Override
    public void onLoadMore() {
        // An empty adapter requests nothing. Example: 20 loaded rows give page 20/10+1 = 3; with
        // integer division 25 rows also give page 3.
        if (mAdapter.getCount()>0){
            // 每页10条，计算下一页页码
            mPresenter.getMomentListData(mAdapter.getCount()/ 10 + 1, true, userId);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent(this,NewsDetailActivity.class);
        // The clicked row's bean is handed to the detail screen under the key "bean".
        intent.putExtra("bean", mAdapter.getItem(position));
        startActivity(intent);
    }

    @Override
    public void onCommentIconClicked(long id, int position) {
    }

    @Override
    public void onPraiseIconClicked(long id, int position) {

    }

    @Override
    public void onShareIconClicked(long id, int position) {

    }

    @Override
    public void onDeleteIconClicked(long id, int position) {
        // The long id is narrowed to int for the presenter, and the position goes along with it;
        // deleteMomentSuccess removes the row at the position it receives.
        mPresenter.deleteMoment((int) id, position);
    }

    @Override
    public void onImageGridClicked(List<String> images) {

    }
}
