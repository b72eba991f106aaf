/*
 * Lists live rooms in a vertical RecyclerView inside a TwinklingRefreshLayout, under a title bar
 * padded from the top. onCreate injects TurtorialPresenter. onCreateView binds the views, requests
 * the live course list, sets the layout manager and installs the refresh listener. The presenter
 * returns data through getLivewRoomDatabean, which stores the list and builds a fresh adapter, and
 * toggles the loading dialog through showBar and hideBar. A long press sends a user whose userId
 * is 0 to login; any other user opens the room detail for that row.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.LiveRoomListBean;
import com.daltedor.yixiuge.bean.UseBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LiveRoomDetailActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.adapter.DirectBroadCastAdapter;
import com.daltedor.yixiuge.view.modledata.LiveRoomView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import javax.inject.Inject;

/**
 * 直播
 */

public class DirectBroadcastFragment extends BaseFragment implements DirectBroadCastAdapter.OnItemLongClickListener, LiveRoomView {

    private Context mContext;
    private View view;

    @Bind(R.id.id_recyclerView)
    RecyclerView mRecyclerView;
    @Inject
    TurtorialPresenter turtorialPresenter;
    private DirectBroadCastAdapter directBroadCastAdapter;
    private List<LiveRoomListBean> list;
    @Bind(R.id.title_layout)
    RelativeLayout title_layout;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout classify_detail_swipe;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before onCreateView, which calls turtorialPresenter. The host must supply
        // a HomeFragComponent.
        getComponent(HomeFragComponent.class).inject(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_direct_broadcast, null);
        ButterKnife.bind(this, view);
        initToolbar();
        initData();
        onRefreshOrLoad();
        return view;
    }

    private void initToolbar() {
        int marginTop = marginTopValue();
        title_layout.setPadding(0, marginTop, 0, 0);   //把 状态栏高度 设置 toolbar 的 paddingTop
        turtorialPresenter.getLiveCourseList();
        turtorialPresenter.setLiveRoomView(this);
    }

    private void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Installs the pull-to-refresh listener on classify_detail_swipe.
     */
    private void onRefreshOrLoad() {
        classify_detail_swipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // After a 2000 ms delay, refresh requests the list again and ends the spinner at
                // that moment, not when the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        turtorialPresenter.getLiveCourseList();
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more ends its indicator after 2000 ms without requesting more data.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                },2000);
            }
        });

    }



    @Override
    public void onLongItemClick(int position) {
        // A userId of 0 counts as not logged in and leads to LoginActivity.
        if((AppApplication.getInstance().getUserInfo().userId==0)){
            startActivity(new Intent(mContext, LoginActivity.class));
        }else {
            Intent intent = new Intent(mContext,LiveRoomDetailActivity.class);
            // The position indexes the list from the last presenter delivery. The id is wrapped in
            // a UseBean and passed under the "id" extra.
            long id = list.get(position).id;
            UseBean classFixBean = new UseBean();
            classFixBean.id = id;
            intent.putExtra("id",classFixBean);
            startActivity(intent);
        }
    }

    @Override
    public void goUserHome(int position) {

    }

    @Override
    public void getLivewRoomDatabean(List<LiveRoomListBean> list) {
        this.list = list;
        // Each delivery builds a new adapter with this fragment as the long-click listener, so a
        // refresh rebuilds all rows.
        directBroadCastAdapter = new DirectBroadCastAdapter(mContext,list);
        directBroadCastAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(directBroadCastAdapter);
    }

    @Override
    public void showBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideBar() {
        hiddenLoadingDialog();
    }


}
