/*
 * Shows a feed of DynamicRelatedBean items in a two-column staggered grid and drives reloading
 * through the injected NewsFragPresenter. onCreate injects the presenter and opens the disk cache;
 * onCreateView inflates the layout, binds views and builds the adapter and grid. Every reload,
 * whether from pull-to-refresh, load-more or onResume, goes through initHomePageData to the
 * presenter's server fetch. The presenter reports back through the HomeNewsView methods here, and
 * the adapter's praise taps come back through sendPraise. Injection in onCreate has to finish
 * before onCreateView, which registers this fragment with mPresenter.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.bean.DynamicRelatedBean;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.SearchActivity;
import com.daltedor.yixiuge.view.adapter.HomeNewsListAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnLoadMoreListener;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;
import com.daltedor.yixiuge.view.modledata.MainHomePage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomeFragment extends BaseFragment implements HomeNewsView , HomeNewsListAdapter.IPraiseListener ,
        SwipeRefreshLayout.OnRefreshListener, AutoLoadListView.IonLoadMore  {
    public static HomeFragment homeFragment =  null;
    /**
     * Null until onCreate's injection runs, and every later lifecycle step dereferences it.
     */
    @Inject
    NewsFragPresenter mPresenter;
    private Context mContext;

    @Bind(R.id.recyclerview_product_list)
    RecyclerView mRecyclerView;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.my_product_swipe)
    NoConflictSwipeRefresh mSwipeRefreshLayout;
    ACache aCache = null;
    private Integer borderId;
    boolean flag;
    private View footView;
    @Bind(R.id.search_bar)
    RelativeLayout search_bar;

    HomeNewsListAdapter newsListAdapter = null;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, since initFragView calls
        // mPresenter.setHomeNewsView. mContext and aCache are also set here, before any view work.
        getComponent(HomeFragComponent.class).inject(this);
        mContext =  getActivity();
        aCache = ACache.get(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.main_home_frag, null);
        // Binding has to come before initFragView, which dereferences all four bound fields.
        ButterKnife.bind(this , convertView);
        initFragView(convertView);
        return convertView;
    }


    /**
     * The cached "home_frag_data" string is read but its value is not kept, so only the presenter
     * call shapes the result. Every caller in this class passes 0 for apkUserId and bordId.
     */
    private void initHomePageData( boolean isLoadMore , long apkUserId , int bordId){
        aCache.getAsString("home_frag_data");
        mPresenter.fetchDataFromServer(isLoadMore, apkUserId, bordId);
    }

    //搜索栏点击后打开搜索页
    private void showSearch(final int bordId){
        // A view holds one click listener, so this replaces whatever was set before, including the
        // one installed for @OnClick during binding.
        search_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                intent.putExtra("bordId" , 0);
                startActivity(intent);

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void initFragView( View view ){
        int height =  marginTopValue();
        titleLayout.setPadding( 0 , height , 0 , 0);
        showSearch(0);
        // The view is registered with the presenter before any fetch. The first fetch comes from
        // onResume, after onCreateView has returned.
        mPresenter.setHomeNewsView(this);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mRecyclerView.setHasFixedSize(true);
        // The adapter starts with an empty list. This fragment is passed as its IPraiseListener,
        // so praise taps arrive at sendPraise.
        newsListAdapter = new HomeNewsListAdapter(mContext, new ArrayList<DynamicRelatedBean>(), this);
        newsListAdapter.setLoadingView(R.layout.loadmore_default_footer);
        newsListAdapter.setOnItemClickListener(new OnItemClickListeners<DynamicRelatedBean>() {
            @Override
            public void onItemClick(ViewHolder viewHolder, DynamicRelatedBean shareData, int position) {
            }
        });
        // The adapter's load-more callback requests the next page with isLoadMore true, the same
        // as onLoadMore below.
        newsListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean enabled) {
                initHomePageData(true , 0 , 0);
            }
        });
        // Two vertical columns with GAP_HANDLING_NONE, so the manager does not move items between
        // columns by itself. Each scroll state change calls invalidateSpanAssignments, which drops
        // every item's cached column and lays them out again.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(newsListAdapter);
    }

    @Override
    public void showRefreshBar(){
        mSwipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar(){
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByData(boolean isReloadAllRecord, List<NewsFragBean> listData) {

    }
    @Override
    public void renderPageByWorkData(List<HomeWorkUserCenter> listData, boolean isReloadAllRecord) {

    }



    MainHomePage mainHomePage ;
    /**
     * Only changeToClassifyFragment reads this, and it does nothing while no page has been set.
     */
    public void setMainHomePage(MainHomePage mainHomePage) {
        this.mainHomePage = mainHomePage;
    }

    private void changeToClassifyFragment(){
        if( mainHomePage != null ){
            mainHomePage.changeToClassifyFragment();
        }
    }

    @OnClick(R.id.search_bar)
    public void onClick(View view){
        showSearch(0);
    }

    @Override
    public void onRefresh() {
        mSwipeRefreshLayout.setRefreshing(false);
        showRefreshBar();
        initHomePageData(false , 0 , 0);
        hiddenLoadingDialog();
    }

    @Override
    public void onLoadMore() {
        initHomePageData(true , 0 , 0);
    }

    @Override
    public void sendPraise(long id , int position) {
        mPresenter.sendPraiseOrCancel( id ,  position );
    }

    @Override
    public void showToast(String msg) {
        CustomToast.showToast(mContext, msg, Toast.LENGTH_SHORT);
    }

    @Override
    public void praiseActionSuccess(boolean isPraise, int praisePosition) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        this.onRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
