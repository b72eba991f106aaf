/*
 * Shows one user's works in a two-column staggered grid, with swipe-to-refresh, paging and an
 * empty-state text. The presenter is not injected; onCreateView borrows it from the host
 * PersonalHomePageActivity, registers this fragment as its HomePageWorkView and requests the first
 * page. The presenter answers through renderPageByWorkData, showRefreshBar and stopRefreshBar. The
 * user id comes from the arguments built by newInstance. EventBus registration starts with the
 * view and ends in onDestroy.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.ACache;
import com.daltedor.yixiuge.bean.HomeWorkUserCenter;
import com.daltedor.yixiuge.bean.NewsFragRefreshBean;
import com.daltedor.yixiuge.presenter.MyProductPresenter;
import com.daltedor.yixiuge.view.activity.PersonalHomePageActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.adapter.WorkHotListAdapter;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnItemClickListeners;
import com.daltedor.yixiuge.view.adapter.baseadapter.OnLoadMoreListener;
import com.daltedor.yixiuge.view.adapter.baseadapter.ViewHolder;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.modledata.HomePageWorkView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class WorkHotListFragment extends BaseFragment implements HomePageWorkView, SwipeRefreshLayout.OnRefreshListener, AdapterView.OnItemClickListener, WorkHotListAdapter.IPraiseListener {

    @Bind(R.id.news_frag_swipe)
    NoConflictSwipeRefresh mSwipeRefresh;
    @Bind(R.id.work_hot_ListView)
    RecyclerView mRecyclerView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    ACache aCache = null;
    private Context mContext;

    /**
     * The id is stored as a Serializable under "userId", and onCreateView reads it back with
     * getLong.
     */
    public static WorkHotListFragment newInstance(long questionId) {
        WorkHotListFragment mWorkHotListFragment = new WorkHotListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("userId", questionId);
        mWorkHotListFragment.setArguments(bundle);
        return mWorkHotListFragment;
    }

    MyProductPresenter mPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        aCache = ACache.get(mContext);
    }

    private Handler handler = new Handler();


    /**
     * Stays 0 when the fragment has no arguments, and that 0 is then sent to the presenter.
     */
    long userId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.work_hot_list_frag, null);
        ButterKnife.bind(this, view);
        // EventBus rejects a second register of the same object, so the check keeps a recreated
        // view from failing here.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getLong("userId");
        }
        // The host must be PersonalHomePageActivity, or this cast throws; the presenter is shared
        // with that activity.
        PersonalHomePageActivity mActivity = (PersonalHomePageActivity) (getActivity());
        mPresenter = mActivity.getPresenter();
        mPresenter.setHomePageWorkView(this);
        requestData(false);
        initView();
        return view;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
    }

    private void initView() {
        mSwipeRefresh.setOnRefreshListener(this);
        // Two vertical columns; GAP_HANDLING_NONE plus invalidateSpanAssignments on each
        // scroll-state change makes the manager redo span placement.
        final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                layoutManager.invalidateSpanAssignments();
            }
        });
        mAdapter = new WorkHotListAdapter(getActivity(),mListData,this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListeners<HomeWorkUserCenter>() {
            @Override
            public void onItemClick(ViewHolder helper, HomeWorkUserCenter item, int viewType) {
                Intent intent = new Intent(mContext, ProductionDetailActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("openEdit", false);
                startActivity(intent);
            }
        });
        // The loading footer shows while a page is pending; renderPageByWorkData swaps in the end
        // footer when a page comes back empty.
        mAdapter.setLoadingView(R.layout.loadmore_default_footer);

        mAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(boolean isReload) {
                // mPageNum is not sent to the presenter; it only steers the empty-state check.
                // E.g. load 1 → mPageNum 1, first load-more → 2, so an empty later page keeps the
                // grid visible.
                requestData(true);
                mPageNum++;
            }
        });
    }


    int mPageNum = 1;


    /**
     * 请求数据
     *
     * @param isLoadMore
     */
    private void requestData(boolean isLoadMore) {
        mPresenter.getStudentWorksList(userId, isLoadMore);
    }

    WorkHotListAdapter mAdapter = null;
    List<HomeWorkUserCenter> mListData;

    @Subscribe
    public void onEventMainThread(NewsFragRefreshBean newsFragRefreshBean) {
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 lets an empty first page switch to the empty-state text.
        mPageNum = 1;
        requestData(false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Passes the adapter item as "bean", while the adapter listener in initView passes only
        // its "id".
        Intent intent = new Intent(mContext, ProductionDetailActivity.class);
        intent.putExtra("bean", mAdapter.getItem(position));
        intent.putExtra("openEdit", false);
        startActivity(intent);
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is turned off and the loading dialog shown, so only one indicator is
        // visible.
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
        // Only an empty first page hides the grid and swipe layout and shows tv_empty. Any
        // non-empty result, or any page after the first, shows the grid again.
        if (mPageNum == 1 && listData.size() == 0) {
            mSwipeRefresh.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            tv_empty.setVisibility(View.VISIBLE);
        } else {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.GONE);
        }
        // Holds only the latest batch, not the accumulated list; after a load-more it contains
        // just that page.
        this.mListData = listData;
        if (isLoadMore) {//加载更多
            // An empty load-more page marks the end with the end footer instead of adding rows.
            if (listData.size() == 0) {//没有更多数据
                mAdapter.setLoadEndView(R.layout.loadmore_end_footer);
            } else {
                mAdapter.setLoadMoreData(listData);//有更多数据
            }
        } else {//刷新数据
            mAdapter.setNewData(listData);

        }
        // Runs after both the append and replace paths so the grid redraws either way.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendPraise(long userIdPraise, int positionPraise) {
        // Only the work's id goes to the presenter.
        mPresenter.sendProductionPraise(userIdPraise);
    }

    @Override
    public void praiseActionSuccess(boolean isPraise, int position) {
    }

    @Override
    public void deleteSuccess() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy, not when the view goes, is why onCreateView guards against
        // registering twice.
        EventBus.getDefault().unregister(this);
    }

}
