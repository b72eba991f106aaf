/*
 * Shows the PK entries for one id as a two-column grid with pull-to-refresh and load-more, and
 * turns the adapter's left and right image callbacks into a vote or a share menu. onCreate injects
 * UserInfoPresenter and registers this fragment as its PkdescriptionView, so list and share-data
 * replies come back through getPkDetaliListData and getPkDescriptionShareData. initData runs from
 * onActivityCreated, after onCreateView has bound the views, and issues the first request. Refresh
 * and load-more re-request through the same presenter, and isLoadMore decides whether a reply is
 * appended or replaces the list.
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

public class PkListDataFragment extends BaseFragment implements PkdescriptionView, SudentPkRankAdapter.OnItemLongClickListener, View.OnClickListener {
    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.img_publish)
    ImageView img_publish;
    @Bind(R.id.img_pk)
    ImageView img_pk;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;

    @Inject
    UserInfoPresenter userInfoPresenter;
    private int i;
    private boolean refreshAndMore;
    private View view;
    private Context mContext;
    /**
     * Set true just before a load-more request and reset once that reply is appended; false means
     * the next reply replaces the list.
     */
    private boolean isLoadMore;
    /**
     * Load-more cursor taken from the first element of a reply whose type is 0; it starts at 0, so
     * a load-more before any reply asks from the beginning.
     */
    private int border;
    private float borderId;
    private SudentPkListsAdapter studentRankAdapter;
    private SudentPkRankAdapter studentWorkListAdapter;
    /**
     * Key read from the "id" argument, sent with every list request and as the second argument of
     * each vote; stays 0 when there are no arguments.
     */
    private long id;
    private int position;
    private List<PkDescriptionListBean> lisrefreshAndMoreList;
    private boolean isFlag;
    /**
     * 1 means the friend menu item was chosen and 2 the circle item; written before share data is
     * requested and read when that data arrives.
     */
    private int shareType;
    /**
     * Holds the host activity only when it implements ChangeHeightListener, otherwise null;
     * cleared again in onDetach.
     */
    private ChangeHeightListener listener;
    private int height;


    /**
     * Sets no arguments, so initData skips the adapter and the first request until a caller
     * supplies a Bundle with "id".
     */
    public static PkListDataFragment newInstance() {
        PkListDataFragment studentWorkFragment = new PkListDataFragment();
        return studentWorkFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Injection has to come first because the next line dereferences userInfoPresenter.
        getComponent(UserInfoComponent.class).inject(this);
        userInfoPresenter.setPkDescriptionView(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept in a field and returned when the fragment's view is recreated,
        // so binding, SDK init and click listeners run once per instance.
        if (view == null) {
            view = inflater.inflate(R.layout.student_pk_rank_fragment, null);
            ButterKnife.bind(this, view);
            MobSDK.init(mContext);
            setListener();
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 测量接收到的高度
     */
    private void measureHeight() {
        // The callback runs before every draw of the recycler and sends position 0 plus its
        // measured height to the host; returning true lets each draw proceed.
        mRecyclerView.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {

                    public boolean onPreDraw() {
                        height = mRecyclerView.getMeasuredHeight();
                        listener.changeData(0, height);
                        return true;
                    }
                });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ChangeHeightListener) {
            listener = (ChangeHeightListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
    /**
     * 数据添加
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When a Bundle exists, "id" must hold a Long; a missing value comes back null and the
            // unboxing cast throws.
            id = (long) bundle.getSerializable("id");
            // Posts a "show" Message on the default EventBus for any subscribers.
            EventBus.getDefault().post(
                    new Message("show"));

            // The adapter starts with no list; the reply to the request below fills it, using the
            // same arguments that onRefresh sends.
            studentWorkListAdapter = new SudentPkRankAdapter(mContext, null);
            studentWorkListAdapter.setOnItemLongClickListener(this);
            mRecyclerView.setAdapter(studentWorkListAdapter);
            userInfoPresenter.pkGetLists(0, 0, id, false);
        }
        // The layout manager and refresh listeners are installed even without arguments, so a pull
        // still requests lists with id 0.
        GridLayoutManager gridoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridoutManager);
        reRfeshLayout();
    }

    /**
     * 刷新和加载更多的监听
     */
    private void reRfeshLayout() {
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Each gesture waits 2000 ms on a new Handler before requesting, and
                // finishRefreshing is called right after the request is issued, not when its reply
                // arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = false;
                        userInfoPresenter.pkGetLists(0, 0, id, false);
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Set before the request so its reply is appended; border is the cursor
                        // from the latest type-0 reply.
                        isLoadMore = true;
                        userInfoPresenter.pkGetLists(border, 0, id, true);
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * 条目的点击监听
     */
    public void setListener() {
        img_publish.setOnClickListener(this);
        img_pk.setOnClickListener(this);
    }

    /**
     * 上传图片pk
     */
    @Override
    public void getUpLoadPkProduction(String data) {

    }

    @Override
    public void showPkUploadProgressBar() {
    }

    @Override
    public void hidePkUploadProgressBar() {
    }

    /**
     * 获取用户的PK列表
     *
     */
    @Override
    public void getPkDetaliListData(final List<PkDescriptionListBean> returnDatas) {
        // The first element carries the paging cursor and decides whether anything is shown; an
        // empty list changes nothing.
        hiddenLoadingDialog();
        if (returnDatas.isEmpty()) {
            return;
        }
        // Type 0 replies carry an int border, others a float borderId; for example a first element
        // with type 0 and border 20 makes the next load-more call pkGetLists(20, 0, id, true).
        if (returnDatas.get(0).type == 0) {
            border = returnDatas.get(0).border;
        } else {
            borderId = returnDatas.get(0).borderId;
        }
        // A reply whose first element has no pictures changes no rows, and isLoadMore keeps its
        // value until the next gesture resets it.
        if (returnDatas.get(0).picture.size() > 0) {
            if (isLoadMore) {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.setList(returnDatas);
                }
                isLoadMore = false;
            } else {
                if (studentWorkListAdapter != null) {
                    studentWorkListAdapter.clearList(returnDatas);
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

    /**
     * 上传成功的作品
     *
     */
    @Override
    public void upLoadSuccess(long id) {

    }

    /**
     * 获取到PK描述的分享数据
     */
    @Override
    public void getPkDescriptionShareData(ShareModel data) {
        String contentBefore = data.content;
        showToast("正在分享...");
        // Value 1 from the friend item goes to wechatShare; 2, and the default 0, go to
        // WechatMomentsShare.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(data);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(data);
        }
    }
    /**
     * 获取全班分享的列表项目
     */
    @Override
    public void getSharePKiListData(List<PkDescriptionListBean> returnDatas) {

    }

    /**
     * 长按左边图像
     *
     */
    @Override
    public void onLeftPriseImage(long id) {
        // Sends the tapped entry id together with this fragment's list id.
        userInfoPresenter.giveVote(id, this.id);
    }

    /**
     * 长按右边图像
     *
     * @param id
     */
    @Override
    public void onRightPriseImage(long id) {
        // Type 0 is carried through showShare into getSharesPkDescription.
        showShare(id, 0);
    }


    /**
     * Builds a bottom sheet from menu_share; the chosen item records shareType and requests share
     * data for shareId, and the reply lands in getPkDescriptionShareData.
     */
    private void showShare(final long shareId, final int type) {
        BottomDialog dialog = new BottomDialog(getActivity());
        dialog.title("分享到");
        dialog.layout(1);
        dialog.orientation(1);
        dialog.inflateMenu(R.menu.menu_share, new OnItemClickListener() {
            @Override
            public void click(Item item) {
                switch (item.getId()) {
                    case R.id.friend:
                        shareType = 1;
                        // The long id is narrowed through its string form, so an id outside the
                        // int range makes Integer.parseInt throw NumberFormatException.
                        String shareId1 = String.valueOf(shareId);
                        userInfoPresenter.getSharesPkDescription(Integer.parseInt(shareId1), type);
                        break;
                    case R.id.circle:
                        shareType = 2;
                        String shareId2 = String.valueOf(shareId);
                        userInfoPresenter.getSharesPkDescription(Integer.parseInt(shareId2), type);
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
        // Passes the current visibility hint back through setUserVisibleHint each time the
        // fragment starts.
        setUserVisibleHint(getUserVisibleHint());
    }

    /**
     * 点击监听
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_publish:
                break;
        }
    }
    /**
     * 上拉加载更多添加数据
     */
    public void setLoadMoreData(List<PkDescriptionListBean> data) {
        // Like the reply handler, this does nothing before initData has created the adapter;
        // setList is the path load-more replies take.
        if (studentWorkListAdapter != null) {
            studentWorkListAdapter.setList(data);
        }
    }

    /**
     * 下拉刷新add数据
     *
     * @param data
     */
    public void setRefreshData(List<PkDescriptionListBean> data) {
        // clearList is the path non-load-more replies take; nothing happens before the adapter
        // exists.
        if (studentWorkListAdapter != null) {
            studentWorkListAdapter.clearList(data);
        }
    }

    /**
     * 监听屏幕的高度 刷新高度
     */
    public interface ChangeHeightListener {
        /**
         * 改变ui数据
         * @param height
         */
        public void changeData(int position, int height);
    }
}
