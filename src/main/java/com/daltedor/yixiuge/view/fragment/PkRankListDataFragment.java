/*
 * Shows the ranking entries of one PK, whose id comes from the "id" argument, in a two-column grid
 * with pull-to-refresh, load-more, voting and sharing. onCreate injects UserInfoPresenter and
 * registers this fragment as its PkdescriptionView. onCreateView inflates and binds the layout
 * only once. onActivityCreated then builds the adapter, requests the first page and installs the
 * refresh listeners. Results come back through getPkDetaliListData, where the isLoadMore flag set
 * by the refresh listener sends them to setList or clearList. Sharing takes two steps: showShare
 * records shareType, and getPkDescriptionShareData later reads it to choose a WeChat friend or
 * Moments share.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.PkDescriptionListBean;
import com.daltedor.yixiuge.internal.components.UserInfoComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.view.adapter.SudentPkListsAdapter;
import com.daltedor.yixiuge.view.adapter.SudentPkRankAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.PkdescriptionView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.MobSDK;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PkRankListDataFragment extends BaseFragment implements PkdescriptionView, SudentPkRankAdapter.OnItemLongClickListener, View.OnClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.img_publish)
    ImageView img_publish;
    @Bind(R.id.img_pk)
    ImageView img_pk;
    private SudentPkRankAdapter studentWorkListAdapter;
    private SudentPkListsAdapter studentRankAdapter;
    private View view;
    private Context mContext;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;
    private int height, position, i;
    /**
     * PK id read from the "id" argument; it is sent with every list request and every vote.
     */
    private long id;
    /**
     * Set in onAttach only when the host activity implements ChangeHeightListener and cleared in
     * onDetach, so it can be null.
     */
    private PkListDataFragment.ChangeHeightListener listener;
    @Inject
    UserInfoPresenter userInfoPresenter;
    private boolean isFlag;
    /**
     * isLoadMore is set to true just before a load-more request and reset once that result is
     * applied, so any other result takes the clearList path.
     */
    private boolean isLoadMore, refreshAndMore;
    private List<PkDescriptionListBean> lisrefreshAndMoreList;
    private View root;
    /**
     * 1 selects a WeChat friend share and 2 selects Moments. The dialog item sets it before the
     * share request, and the value is read when the share data returns.
     */
    private int shareType;
    /**
     * border is kept from results whose first item has type 0; borderId is kept from other types
     * and is the cursor sent on load-more.
     */
    private int border;
    private float borderId;

    public static PkRankListDataFragment newInstance() {
        PkRankListDataFragment studentWorkFragment = new PkRankListDataFragment();
        return studentWorkFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        getComponent(UserInfoComponent.class).inject(this);
        userInfoPresenter.setPkDescriptionView(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated the bound layout
        // is reused and its click listeners are not attached twice.
        if (view == null) {
            view = inflater.inflate(R.layout.student_pk_rank_fragment, null);
            ButterKnife.bind(this, view);
            // Initialises MobSDK with the activity context captured in onCreate, before any share
            // can be started.
            MobSDK.init(mContext);
            setListener();
        }
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs here because initData uses mRecyclerView and swipeRefreshLayout, which exist only
        // after onCreateView has bound them.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Registers a pre-draw listener that reports the RecyclerView's measured height to listener on
     * every frame, passing 1 as the first argument. Returning true lets each draw go ahead.
     */
    private void measureHeight() {
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                height = mRecyclerView.getMeasuredHeight();
                listener.changeData(1, height);
                return true;
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast only when it implements the interface; any other host leaves
        // listener null.
        if (context instanceof PkListDataFragment.ChangeHeightListener) {
            listener = (PkListDataFragment.ChangeHeightListener) context;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;

    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects "id" to be stored as a Long, because the cast unboxes it.
            id = (long) bundle.getSerializable("id");
            // The adapter starts with no list. The first request passes 0 as the border and false,
            // marking it as not a load-more.
            studentRankAdapter = new SudentPkListsAdapter(mContext, null);
            mRecyclerView.setAdapter(studentRankAdapter);
            userInfoPresenter.pkGetList(0, 1, id, false);
            // Posts a "hide" Message on the default EventBus for any subscriber.
            EventBus.getDefault().post(new Message("hide"));
        }

        // Set up whether or not arguments exist; without arguments there is no adapter and no
        // request.
        final GridLayoutManager gridoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridoutManager);
        reRfeshLayout();
    }


    /**
     * Refresh and load-more both wait 2000 ms on the main thread; load-more sends the borderId of
     * the last result, and isLoadMore decides how the result is applied.
     */
    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A Handler created here is bound to the main looper. The request runs after 2000
                // ms, and finishRefreshing is called as soon as the request is sent, not when
                // results arrive.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        userInfoPresenter.pkGetList(0, 1, id, false);
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // borderId from the last result acts as the paging cursor; true marks the
                        // request as load-more.
                        userInfoPresenter.pkGetList(borderId, 1, id, true);
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

        });
    }


    public void setListener() {
        img_publish.setOnClickListener(this);
        img_pk.setOnClickListener(this);

    }

    @Override
    public void getUpLoadPkProduction(String path) {
    }

    @Override
    public void showPkUploadProgressBar() {
    }

    @Override
    public void hidePkUploadProgressBar() {

    }

    /**
     * Only the first element is read for type, border and pictures; an empty list changes nothing.
     */
    @Override
    public void getPkDetaliListData(List<PkDescriptionListBean> pkDetailList) {
        // The loading dialog is hidden even when the list is empty.
        hiddenLoadingDialog();
        if (pkDetailList.isEmpty()) {
            return;
        }
        // Only borderId feeds later load-more requests; border is stored but plays no part in
        // paging here.
        if (pkDetailList.get(0).type == 0) {
            border = pkDetailList.get(0).border;
        } else {
            borderId = pkDetailList.get(0).borderId;
        }
        // The adapter is touched only when the first item has at least one picture. For example,
        // after a load-more whose first item has 3 pictures the list goes to setList and
        // isLoadMore resets; with 0 pictures nothing changes and isLoadMore stays true.
        if (pkDetailList.get(0).picture.size() > 0) {
            if (isLoadMore) {
                if (studentRankAdapter != null) {
                    studentRankAdapter.setList(pkDetailList);
                }
                isLoadMore = false;
            } else {
                if (studentRankAdapter != null) {
                    studentRankAdapter.clearList(pkDetailList);
                }
            }
        }
    }

    @Override
    public void showProgressBar() {
    }

    @Override
    public void hideProgressBar() {
    }

    @Override
    public void upLoadSuccess(long workId) {
    }

    @Override
    public void getPkDescriptionShareData(ShareModel shareModel) {
        String content = shareModel.content;
        showToast("正在分享...");
        // shareType 1 goes to a WeChat friend share; any other value, including 0 before any
        // choice, goes to Moments.
        if (this.shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> pkDetailList) {
    }

    @Override
    public void onLeftPriseImage(long id) {
        long currentpkid = this.id;
        // The parameter id is the tapped entry and this.id is the current PK; both go to the vote
        // request.
        userInfoPresenter.giveVote(id, this.id);
    }

    @Override
    public void onRightPriseImage(long id) {
        // The right image opens the share sheet with share type 0.
        showShare(id, 0);
    }

    /**
     * Builds a bottom sheet from R.menu.menu_share. Tapping circle or friend records shareType and
     * then requests the share data, which arrives later in getPkDescriptionShareData.
     */
    private void showShare(final long shareId, final int type) {
        new BottomDialog(getActivity())
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.circle:
                                shareType = 2;
                                String id2 = String.valueOf(shareId);
                                userInfoPresenter.getSharesPkDescription(Integer.parseInt(id2), type);
                                break;
                            case R.id.friend:
                                shareType = 1;
                                String id1 = String.valueOf(shareId);
                                userInfoPresenter.getSharesPkDescription(Integer.parseInt(id1), type);
                                break;

                        }
                    }
                })
                .show();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Passes the current user-visible hint back to setUserVisibleHint each time the fragment
        // starts.
        setUserVisibleHint(getUserVisibleHint());

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_publish:
                break;
            case R.id.img_pk:
                break;
        }
    }

    /**
     * Lets callers push data directly through the setList path; this does nothing until initData
     * has created the adapter, which needs arguments.
     */
    public void setLoadMoreData(List<PkDescriptionListBean> moreData) {
        if (studentRankAdapter != null) {
            studentRankAdapter.setList(moreData);
        }
    }

    /**
     * Same as setLoadMoreData but through clearList, matching a refresh result.
     */
    public void setRefreshData(List<PkDescriptionListBean> refreshData) {
        if (studentRankAdapter != null) {
            studentRankAdapter.clearList(refreshData);
        }
    }
}
