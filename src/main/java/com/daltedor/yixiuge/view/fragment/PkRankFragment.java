/*
 * Shows a PK ranking list with pull-to-refresh and load-more, loading it the first time the
 * fragment is visible after its view exists. CourseDetailPresenter is injected in onCreate and
 * given this fragment as its RankListView, so replies return through getRankListData and
 * getPankShareData. setUserVisibleHint calls initData only when the views are bound and no adapter
 * exists yet, and onStart re-sends the current hint so a fragment that is already visible still
 * loads. The "position" argument picks one of two ranking requests, and isLoadMore chooses whether
 * a reply is appended or replaces the list.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PublishCourseBean;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.adapter.PkRankAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.RankListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.List;

import javax.inject.Inject;

public class PkRankFragment extends BaseFragment implements RankListView, PkRankAdapter.OnItemLongClickListener {
    @Inject
    CourseDetailPresenter courseDetailPresenter;
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;
    private Context mContext;
    private View view;
    private PkRankAdapter pkRankAdapter;
    /**
     * Cursor from the first row of the latest non-empty reply; an empty reply keeps the previous
     * value.
     */
    private long borderId;
    private boolean isLoadMore;
    /**
     * Value 0 sends false as the second request argument and any other value sends true; it stays
     * 0 when the argument is missing.
     */
    private int position;
    /**
     * Set once onCreateView has bound the views, so a visibility hint that arrives earlier cannot
     * reach initData while mRecyclerView is still null.
     */
    private boolean isFlag;
    private int shareType;

    /**
     * Stores the bean under "lid" only; initData reads "position", so with just this Bundle no
     * first request is made until the user pulls to refresh.
     */
    public static PkRankFragment newInstance(PublishCourseBean data) {
        PkRankFragment circleFragment = new PkRankFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("lid", data);
        circleFragment.setArguments(bundle);
        return circleFragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // The null-adapter check limits initData to one run, on the first visible hint after the
        // view exists.
        if (isVisibleToUser && isFlag) {
            if (pkRankAdapter == null) {
                initData();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        getComponent(CourseDetailComponent.class).inject(this);
        courseDetailPresenter.GetRanListView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_pk_layout, null);
            ButterKnife.bind(this, view);
            isFlag = true;
        }
        return view;
    }

    private void initData() {
        // Created before the request so that getRankListData, which dereferences pkRankAdapter,
        // has an adapter to fill.
        pkRankAdapter = new PkRankAdapter(mContext, null);
        pkRankAdapter.setOnItemLongClickListener(this);
        mRecyclerView.setAdapter(pkRankAdapter);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.getSerializable("position") != null) {
            // When present, the argument must be an Integer, because the cast unboxes it.
            position = (int) bundle.getSerializable("position");
            if (position == 0) {
                courseDetailPresenter.getRankListData(0, false, false);
            } else {
                courseDetailPresenter.getRankListData(0, true, false);
            }

        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        reRfeshLayout();
    }

    /**
     * 刷新和加载更多的监听
     */
    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        if (position == 0) {
                            courseDetailPresenter.getRankListData(0, false, false);
                        } else {
                            courseDetailPresenter.getRankListData(0, true, false);
                        }
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Load-more passes borderId from the last reply and true as the last
                        // argument, whereas refresh starts again from 0.
                        isLoadMore = true;
                        if (position == 0) {
                            courseDetailPresenter.getRankListData(borderId, false, true);
                        } else {
                            courseDetailPresenter.getRankListData(borderId, true, true);
                        }
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Both menu items request the same share data with 1 and an empty string; only shareType
     * differs, and getPankShareData uses it to choose wechatShare or WechatMomentsShare.
     */
    public void showShare() {
        BottomDialog dialog = new BottomDialog(mContext);
        dialog.title("分享到");
        dialog.layout(1);
        dialog.orientation(1);
        dialog.inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getId()) {
                    case R.id.friend:
                        shareType = 1;
                        courseDetailPresenter.pkDescriptionShare(1, "");
                        break;
                    case R.id.circle:
                        shareType = 2;
                        courseDetailPresenter.pkDescriptionShare(1, "");
                        break;
                }
            }
        }).show();
    }


    /**
     * fragment 生命周期
     */
    @Override
    public void onStart() {
        super.onStart();
        setUserVisibleHint(getUserVisibleHint());
    }


    /**
     * 获取PK排行的@ListBean
     *
     * @param rankListBeanList
     */
    @Override
    public void getRankListData(List<RankListBean> rankListBeanList) {
        // For example, a first row with borderId 35 makes the next load-more request
        // getRankListData(35, ..., true); an empty reply is still handed to the adapter.
        if (rankListBeanList.size() > 0) {
            borderId = (long) rankListBeanList.get(0).borderId;
        }
        // isLoadMore is reset only here, after an appended reply; a refresh sets it false before
        // it requests.
        if (isLoadMore) {
            pkRankAdapter.setList(rankListBeanList);
            isLoadMore = false;
        } else {
            pkRankAdapter.clearList(rankListBeanList);
        }
    }

    /**
     * 显示进度条
     */
    @Override
    public void showProgressBar() {
        // Maps the view's progress callbacks onto BaseFragment's loading dialog.
        showLoadingDialog("");
    }

    /**
     * 隐藏进度条
     */
    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void getPankShareData(ShareModel data) {
        String contentBefore = data.content;
        showToast("正在分享...");
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(data);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(data);
        }

    }

    @Override
    public void onLeftPriseImage(long id) {
        // Both sides vote the same way, passing only the entry id to getRankPkVote.
        courseDetailPresenter.getRankPkVote(id);
    }

    @Override
    public void onRightPriseImage(long id) {
        courseDetailPresenter.getRankPkVote(id);
    }
}
