/*
 * Lists HomeWorkBean items in an auto-loading ListView fed by the injected HomeWorkFragPresenter.
 * onCreateView binds views, lets the presenter render whatever was cached on disk, then requests
 * the first page from the network. The presenter answers through renderHomeWorkFragView and
 * saveNetWorkDataForCache. Pull-to-refresh reloads the first page, load-more appends the next, and
 * tapping a row opens WorkDetailActivity with that row's bean.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.HomeWorkFragPresenter;
import com.daltedor.yixiuge.view.activity.PublishActivity;
import com.daltedor.yixiuge.view.activity.WorkDetailActivity;
import com.daltedor.yixiuge.view.adapter.HomeWorkFragAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.modledata.HomeWorkFragView;

import java.util.List;

import javax.inject.Inject;

public class HomeWorkFragment extends BaseFragment implements  HomeWorkFragView ,SwipeRefreshLayout.OnRefreshListener
        ,  AutoLoadListView.IonLoadMore , AdapterView.OnItemClickListener{
    @Inject
    HomeWorkFragPresenter homeWorkFragPresenter;
    private Context mContext;
    @Bind(R.id.homeWorkSwipeRefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler = new Handler();
    @Bind(R.id.homeWorkListView)
    ListView homeWorkListView;
    ACache aCache = null;
    HomeWorkFragAdapter homeWorkFragAdapter = null;

    public static HomeWorkFragment newInstance(Bundle bundle) {
        HomeWorkFragment drawableFragment = new HomeWorkFragment();
        drawableFragment.setArguments(bundle);
        return drawableFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, where the presenter is first used.
        getComponent(HomeFragComponent.class).inject(this);
        mContext =  getActivity();
        aCache = ACache.get(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.main_home_work_frag, null);
        ButterKnife.bind(this , convertView);
        // The view is wired and the cached data rendered before the first network request goes
        // out.
        initFragView();
        initFragData(false);
        return convertView;
    }
    private void initFragData(boolean isLoadMore){
        homeWorkFragPresenter.getHomeWorkFragInfo(isLoadMore);
    }
    private void initFragView(){
        swipeRefreshLayout.setOnRefreshListener(this);
        homeWorkFragAdapter = new HomeWorkFragAdapter(mContext);
        homeWorkFragPresenter.setHomeWorkFragView(this);
        homeWorkListView.setAdapter(homeWorkFragAdapter);
        homeWorkListView.setOnItemClickListener(this);
        ((AutoLoadListView) homeWorkListView).setOnLoadMoreListener(this);
        // Reads back what saveNetWorkDataForCache stored under the same key. ACache returns null
        // when nothing is stored or the entry has expired.
        String homeWorkData = getDiskCacheData();
        homeWorkFragPresenter.renderClassifyPageViewByLocalData( homeWorkData );
    }

    @Override
    public void showRefreshBar(){
        swipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar(){
        hiddenLoadingDialog();
    }

    @Override
    public void onRefresh() {
        this.initFragData(false);
    }

    @Override
    public void renderHomeWorkFragView(List<HomeWorkBean> dataList, boolean isLoadMore) {
        homeWorkFragAdapter.setData( dataList,isLoadMore );
    }

    @Override
    public void saveNetWorkDataForCache(String homeWorkFragData) {
        // The lifetime is in seconds: 30 × 24 × 60 × 60 = 2,592,000, which is thirty days.
        aCache.put("homeWork_frag_data", homeWorkFragData, 30 * 24 * 60 * 60);
    }

    @Override
    public String getDiskCacheData() {
        return aCache.getAsString("homeWork_frag_data");
    }

    @OnClick({

    })
    public void onClick(View view){
        switch (view.getId()) {
        }
    }

    private void startToPublish() {
        // Uses the first row's title and id; with an empty adapter, nothing starts.
        if(  homeWorkFragAdapter.getCount() > 0 ){
            Intent intent = PublishActivity.getCallingIntent(mContext,
                    homeWorkFragAdapter.getItem(0).title, homeWorkFragAdapter.getItem(0).id);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's bean, looked up by its ListView position, goes to WorkDetailActivity as
        // the "bean" extra.
        Intent intent = new Intent(mContext, WorkDetailActivity.class);
        intent.putExtra("bean" , homeWorkFragAdapter.getItem(position) );
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        initFragData(true);
    }
}
