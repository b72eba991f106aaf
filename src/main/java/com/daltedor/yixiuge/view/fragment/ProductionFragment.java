/*
 * Shows one user's works on the personal home page as a two-column staggered grid, with
 * pull-to-refresh, paging as the user scrolls and a prompt when there is nothing to show. Loading
 * is done by the presenter of the host PersonalHomePageActivity. This fragment registers itself as
 * that presenter's view and receives results through renderPageByData and the refresh-bar
 * callbacks. Praise taps from the adapter go through a separate NewsFragPresenter, which is built
 * the first time one is needed. The mPageNum counter is kept only here. Each request sends the
 * load-more flag, the user id and a fixed 0.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.repository.NewsFragDataRepository;
import com.daltedor.yixiuge.appdomain.interactor.NewsFragUseCase;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragBean;
import com.daltedor.yixiuge.internal.components.ApplicationComponent;
import com.daltedor.yixiuge.mapper.NewsFragDataMapper;
import com.daltedor.yixiuge.presenter.MyProductPresenter;
import com.daltedor.yixiuge.presenter.NewsFragPresenter;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.adapter.ProductListAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnLoadMoreListener;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.modledata.HomeNewsView;

import java.util.ArrayList;
import java.util.List;

/**
 * 依秀个人中心 作品
 */
public class ProductionFragment extends BaseFragment implements HomeNewsView, SwipeRefreshLayout.OnRefreshListener,
        ProductListAdapter.IPraiseListener {
    @Bind(R.id.news_frag_swipe)
    NoConflictSwipeRefresh mSwipeRefresh;
    @Bind(R.id.work_hot_ListView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    ProductListAdapter mAdapter;
    Context mContext;
    MyProductPresenter mPresenter;
    NewsFragPresenter mPraisePresenter;
    /**
     * Starts at 1, goes back to 1 on refresh and rises by one after each load-more. Its only use
     * is telling a first page apart in renderPageByData.
     */
    int mPageNum = 1;
    long userId;

    /**
     * The id is stored under "userId" as a boxed Long. If no arguments are set, onCreateView
     * leaves userId at 0.
     */
    public static ProductionFragment newInstance(long questionId) {
        ProductionFragment mWorkHotListFragment = new ProductionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userId", questionId);
        mWorkHotListFragment.setArguments(bundle);
        return mWorkHotListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work_hot_list_frag, null);
        // Binding has to happen before initView, which calls methods on mSwipeRefresh and
        // mRecyclerView.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("userId");
        }
        // The cast requires the host activity to be a PersonalHomePageActivity, and this fragment
        // shares that activity's presenter.
        PersonalHomePageActivity personalHomePageActivity = (PersonalHomePageActivity) getActivity();
        mPresenter = personalHomePageActivity.getPresenter();
        mPresenter.setNewsView(this);
        // This is the first, non-load-more request, so its result replaces the adapter's data.
        requestData(false);
        initView();
        return view;
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, items keep the column they were first placed in. The scroll
        // listener below clears those column assignments each time the scroll state changes, so
        // the grid is laid out again.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        // The adapter starts with an empty list and is filled only through renderPageByData.
        mAdapter = new ProductListAdapter(getActivity(), new ArrayList<NewsFragBean>(), this);
        mAdapter.setUserId(userId);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListeners<NewsFragBean>() {
            @Override
            public void onItemClick(ViewHolder holder, NewsFragBean bean, int position) {
            }
        });
        mAdapter.setLoadingView(R.layout.loadmore_default_footer);
        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // The request goes out before the counter moves. After the first load-more
                // mPageNum is 2, so an empty reply then shows the end footer instead of the empty
                // prompt.
                requestData(true);
                mPageNum++;
            }
        });
    }

    private void requestData(boolean b) {
        mPresenter.getDynaimcList(b, userId, 0);
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is turned off and a loading dialog is shown in its place, so only one
        // loading indicator is visible.
        mSwipeRefresh.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        mSwipeRefresh.setRefreshing(false);
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByWorkData(List<HomeWorkUserCenter> listData, boolean isLoadMore) {

    }

    @Override
    public void renderPageByData(boolean isLoadMore, List<NewsFragBean> listData) {
        // Only a first page with zero items hides the list and shows the prompt. Any non-empty
        // reply, or an empty reply once mPageNum is above 1, makes the list visible again.
        if (mPageNum == 1 && listData.size() == 0) {
            mSwipeRefresh.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
            tv_empty.setText("快来发布你的作品吧～");
        } else {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
        // On load-more, an empty reply puts the end footer in place and a non-empty reply is
        // appended. Any other reply replaces all items.
        if (isLoadMore) {
            if (listData.size() == 0) {
                mAdapter.setLoadEndView(R.layout.loadmore_end_footer);
            } else {
                mAdapter.setLoadMoreData(listData);
            }
        } else {
            mAdapter.setNewData(listData);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void praiseActionSuccess(boolean isPraise, int position) {

    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void sendPraise(long dynamicId, int position) {
        // A post's praise is the painting praise (dynamic/praise) that the feed's presenter sends.
        if (mPraisePresenter == null) {
            ApplicationComponent app = AppApplication.getInstance().getApplicationComponent();
            mPraisePresenter = new NewsFragPresenter(new NewsFragUseCase(new NewsFragDataRepository(AppApplication.getInstance()),
                    app.threadExecutor(), app.postExecutionThread()), new NewsFragDataMapper());
        }
        mPraisePresenter.sendPraiseOrCancel(dynamicId, position);
    }

    @Override
    public void onRefresh() {
        // Refreshing resets paging to the first page and asks for a non-load-more result, which
        // replaces the current list.
        mPageNum = 1;
        requestData(false);
    }
}
