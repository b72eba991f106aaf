/*
 * Shows one tab of a course's student work: either the list of works (position 0) or a ranking
 * list. Both are loaded through the injected presenter, which calls back into the RankListView and
 * CourseWorkView methods here. Data loads once, when the fragment is visible and its view exists.
 * After that, pull-to-refresh and load-more re-request data after a two-second delay, and either
 * the isLoadMore field or the callback's flag decides whether adapter items are replaced or
 * appended. When a ranking result's first item has a zero border value, a dialog lists those items
 * so one can be picked for sharing. showShare records friend or Moments in shareType before asking
 * the presenter for share content, which getPankShareData then sends to WeChat.
 */
package com.daltedor.yixiuge.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.RankListBean;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.utils.ToastUtils;
import com.daltedor.yixiuge.view.activity.GiveTicketShareActivity;
import com.daltedor.yixiuge.view.activity.PublishActivity;
import com.daltedor.yixiuge.view.adapter.GiveTicketShareAdapter;
import com.daltedor.yixiuge.view.adapter.SudentRankAdapter;
import com.daltedor.yixiuge.view.adapter.SudentWorkListAdapter;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.dialogfragment.PkTipDiamondDlgTwo;
import com.daltedor.yixiuge.view.message.Message;
import com.daltedor.yixiuge.view.modledata.CourseWorkView;
import com.daltedor.yixiuge.view.modledata.RankListView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程详情 - 学生作品 - 三大榜 Fragment
 */
public class StudentWorkFragment extends BaseFragment implements RankListView, CourseWorkView, SudentRankAdapter.OnItemLongClickListener,
        SudentWorkListAdapter.OnItemLongClickListener, View.OnClickListener, GiveTicketShareAdapter.OnItemLongClickListener {

    /**
     * Inflated layout kept across onCreateView calls, so a recreated view reuses the same
     * hierarchy and bindings.
     */
    private View view;
    private SudentWorkListAdapter studentWorkListAdapter;
    private SudentRankAdapter studentRankAdapter;
    private List<RankListBean> rankListBeanList = new ArrayList<>();
    /**
     * Works list from the last renderPageByData call; the PK button checks its first entry's
     * hasUploaded flag. It starts empty, so PK shows the tip dialog until works arrive.
     */
    private List<HomeWorkDetailProduction> listData = new ArrayList<>();
    /**
     * Tab index from the arguments: 0 selects the works list and any other value the ranking list.
     * Refresh and load-more branch on it as well.
     */
    private int position;
    private Context mContext;
    /**
     * Course id read from the "courseId" argument in initData and sent with every presenter
     * request and with the publish intent.
     */
    private Long id;
    private float borderId; //榜单的边界值, 为0.0时弹出分享的dialog
    /**
     * Id of the work picked in the ranking share dialog. It is not reset when a new dialog opens,
     * so it holds the last pick, or 0 before any pick.
     */
    private long shareId;

    private int shareType; //微信分享朋友圈 还是 朋友  1表示好友 2表示朋友圈
    /**
     * Set by the refresh and load-more runnables before each request, so that getRankListData
     * knows whether to append or replace. The works callback receives its own flag instead.
     */
    private boolean isLoadMore;
    @Bind(R.id.frame_layout_student_work)
    FrameLayout frameLayout; //发布作品的 显影布局
    @Bind(R.id.img_pk)
    ImageView img_pk; //我要PK 按钮

    @Inject
    CourseDetailPresenter courseDetailPresenter;

    @Bind(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.img_publish)
    ImageView img_publish; //发布作品 按钮

    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout swipeRefreshLayout;
    /**
     * Becomes true once the view is inflated and bound, which keeps initData from touching unbound
     * views.
     */
    private boolean isFlag;


    /**
     * Creates the fragment with no arguments; "courseId" and "position" must be set before it
     * loads, because initData reads them.
     */
    public static StudentWorkFragment newInstance() {
        StudentWorkFragment studentWorkFragment = new StudentWorkFragment();
        return studentWorkFragment;
    }

    /**
     * 页面可见且视图已创建时, 只在首次加载数据
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment is visible, after onCreateView, and while neither adapter
        // exists. Once initData creates an adapter, later visibility changes do not reload.
        if (isVisibleToUser && isFlag) {
            if (studentRankAdapter == null && studentWorkListAdapter == null)
                initData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        getComponent(CourseDetailComponent.class).inject(this);
        // Both presenter callbacks are registered here, before initData issues the first request.
        courseDetailPresenter.GetRanListView(this);
        courseDetailPresenter.setCourseWorkViewView(this);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Inflated without a parent, so layout params from the fragment's container are not
            // applied to the root.
            view = inflater.inflate(R.layout.student_work_fragment, null);

            ButterKnife.bind(this, view);

            MobSDK.init(mContext);
            isFlag = true;
        }

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        // Runs on every activity creation; reassigning the two click listeners replaces the
        // earlier ones.
        setListener();

    }

    private void initData() {
        Bundle arguments = getArguments();
        id = arguments.getLong("courseId");

        // position is stored as a Serializable and unboxed to int. Without a position argument no
        // adapter is created, so both stay null and the next visibility change runs initData
        // again.
        if (arguments != null && arguments.getSerializable("position") != null) {

            position = (int) arguments.getSerializable("position");

            if (position == 0) {
                //学生列表的adapter
                studentWorkListAdapter = new SudentWorkListAdapter(mContext, null);
                studentWorkListAdapter.setOnItemLongClickListener(this);

                mRecyclerView.setAdapter(studentWorkListAdapter);

                //学生作品数据
                courseDetailPresenter.getStudentWorksList(id, false);
            } else {
                //三大榜的布局
                studentRankAdapter = new SudentRankAdapter(mContext, null);
                mRecyclerView.setAdapter(studentRankAdapter);
                // Hides the publish overlay on the ranking tab; renderPageByData is what shows it
                // again.
                frameLayout.setVisibility(View.GONE);

                //三大榜的数据
                courseDetailPresenter.getStudentWorkRankListData(id, 0, false);
            }
        }

        // Both tabs use a two-column grid.
        GridLayoutManager gridoutManager = new GridLayoutManager(mContext, 2);
        mRecyclerView.setLayoutManager(gridoutManager);

        // Refresh listeners are attached only after the first request has been made.
        reRfeshLayout();

    }

    /**
     * Both handlers check login first and show a toast when the user is not signed in.
     */
    public void setListener() {
        //发布作品的点击
        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                boolean userLogin = checkUserLogin();
                if (!userLogin) {
                    ToastUtils.showToast(getActivity(), "您还没有登录,登录后才能操作哦!");
                    return;
                }

                Intent intent = PublishActivity.getCallingIntent(getActivity(), "提交作业", id);
                // Request code 100; onActivityResult only forwards to super, so returning from the
                // publish screen triggers no reload here.
                startActivityForResult(intent, 100);

            }
        });
        //我要PK的点击
        img_pk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否登录
                boolean userLogin = checkUserLogin();
                if (!userLogin) {
                    ToastUtils.showToast(getActivity(), "您还没有登录,登录后才能操作哦!");
                    return;
                }

                // Only the first work is checked, so the order the presenter delivers decides
                // whether the user counts as having uploaded.
                if (!listData.isEmpty() && listData.get(0).hasUploaded) {
                    courseDetailPresenter.getShareMyWorkList(1, id);
                } else {

                    PkTipDiamondDlgTwo cardTipDiamondDlg = new PkTipDiamondDlgTwo();
                    cardTipDiamondDlg.showDialog(getActivity());

                    cardTipDiamondDlg.setSendCardInterface(new PkTipDiamondDlgTwo.SendCardInterface() {
                        @Override
                        public void sendCardClickYes() {


                        }

                        @Override
                        public void sendCardClickNo() {
                        }
                    });
                }

            }
        });
    }

    private void reRfeshLayout() {

        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // The request starts two seconds after the gesture, and finishRefreshing runs as
                // soon as the request is sent rather than when its result arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared before the ranking request so that its result replaces the list
                        // instead of appending to it.
                        isLoadMore = false;
                        if (position == 0) {
                            //获取学生作品列表的数据
                            courseDetailPresenter.getStudentWorksList(id, false);
                        } else {
                            //获取三大榜的数据
                            courseDetailPresenter.getStudentWorkRankListData(id, 0, false);
                        }
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // 上拉 加载更多数据
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isLoadMore = true;
                        // Ranking load-more passes the borderId taken from the first item of the
                        // previous ranking result; for example, a stored 12.5 is sent as the
                        // boundary. The works list only passes true.
                        if (position == 0) {
                            //获取学生作品列表的数据
                            courseDetailPresenter.getStudentWorksList(id, true);
                        } else {
                            //获取三大榜的数据
                            courseDetailPresenter.getStudentWorkRankListData(id, borderId, true);
                        }
                        // As with refresh, the spinner stops as soon as the request is issued.
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });


    }

    //三大榜的数据
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void getRankListData(List<RankListBean> rankListBeanList) {

        // The loading dialog is hidden before the result is examined, whether or not the share
        // dialog follows.
        hiddenLoadingDialog();

        if (!rankListBeanList.isEmpty()) {
            // Only the first item's borderId is kept; an empty result leaves the previous value in
            // place.
            borderId = rankListBeanList.get(0).borderId;
        }
        // The string comparison opens the dialog only for positive zero. 0.0f prints as "0.0",
        // while -0.0f prints as "-0.0" and 1.5f as "1.5", so both of those take the else branch.
        // On the dialog path the ranking adapter is not updated, so the list keeps its old items.
        if (!rankListBeanList.isEmpty() && String.valueOf(borderId).equals("0.0")) {


            Dialog customizeDialog = new Dialog(getActivity());
            View dialogView = LayoutInflater.from(mContext).inflate(R.layout.activity_give_ticket_share, null);
            customizeDialog.setContentView(dialogView);
            customizeDialog.create();
            RecyclerView recycle_give_ticket_share = (RecyclerView) dialogView.findViewById(R.id.recycle_give_ticket_share);
            Button bt_sure_share = (Button) dialogView.findViewById(R.id.bt_sure_share);

            if (rankListBeanList.size() > 0) {
                GiveTicketShareAdapter adapter = new GiveTicketShareAdapter(mContext, rankListBeanList);
                lastPostion = -1;
                adapter.setOnItemLongClickListener(this);
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
                recycle_give_ticket_share.setLayoutManager(manager);
                recycle_give_ticket_share.setAdapter(adapter);

                // Selection is tracked through the isSelect flags of the list passed in, which is
                // the list the adapter was built with.
                adapter.setOnItemLongClickListener(new GiveTicketShareAdapter.OnItemLongClickListener() {
                    @Override
                    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {
                        shareId = id;
                        //根据位置, 获取当前的选中项,并改变UI的变化
                        if (lastPostion != position) {
                            if (lastPostion != -1) {
                                rankListBeanList.get(lastPostion).isSelect = false;
                            }
                            rankListBeanList.get(position).isSelect = true;
                        }
                        lastPostion = position;
                        adapter.notifyDataSetChanged();
                    }
                });
                // Confirm shares whatever shareId holds: the last pick from any dialog, or 0 if
                // nothing was ever picked.
                bt_sure_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //分享选中的作品到微信
                        showShare(shareId);
                    }
                });
                customizeDialog.show();
            }

        } else {
            // An empty result also reaches this branch and is passed to the adapter. isLoadMore is
            // cleared after an append so that a later callback with no preceding gesture replaces
            // the list instead.
            if (isLoadMore) {
                studentRankAdapter.setList(rankListBeanList);
                isLoadMore = false;
            } else {
                studentRankAdapter.clearList(rankListBeanList);
            }
        }
    }

    @Override
    public void showProgressBar() {
        showLoadingDialog("");
    }

    @Override
    public void hideProgressBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void getPankShareData(ShareModel shareModel) {
        String content = shareModel.content;
        showToast("正在分享...");
        // shareType was set by the menu choice in showShare: 1 goes to a WeChat friend and any
        // other value goes to Moments.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(shareModel);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(shareModel);
        }
    }

    //点击作品列表中的左边图片 投票
    @Override
    public void onLeftPriseImage(long id) {
        courseDetailPresenter.giveVote(id);
    }

    //点击作品列表中的图片 分享到微信
    @Override
    public void onRightPriseImage(long id) {
        showShare(id);
    }


    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the current visibility hint, so a fragment made visible before its view
        // existed still gets its first load now that isFlag is set.
        setUserVisibleHint(getUserVisibleHint());
    }

    @Override
    public void onClick(View v) {

        switch (view.getId()) {
            case R.id.img_pk:
                //送出我的点赞卡
                QuickOpenActUtil.openNexCardPage(getActivity(), GiveTicketShareActivity.class, id);

                break;
            case R.id.img_publish:
                //发布作品

                //判断是否登录
                boolean userLogin = checkUserLogin();
                if (!userLogin) {
                    return;
                }

                Intent intent = PublishActivity.getCallingIntent(getActivity(), "提交作业", id);
                startActivityForResult(intent, 100);

                break;
        }
    }

    @Override
    public void showRefreshBar() {
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByData(HomeWorkBean homeWorkBean, boolean isLoadMore) {
        hiddenLoadingDialog();
    }

    //学生作品列表数据
    @Override
    public void renderPageByData(List<HomeWorkDetailProduction> listData, boolean isLoadMore) {

        hiddenLoadingDialog();

        // The caller's list is kept by reference. After a load-more, the PK check therefore sees
        // only the page delivered last, not the whole list.
        this.listData = listData; //保存作品列表, 用于判断是否已上传作品
        // Shows the publish overlay that initData hides on the ranking tab.
        frameLayout.setVisibility(View.VISIBLE);

        // Unlike the ranking callback, the choice between appending and replacing comes from the
        // presenter's flag, not from the isLoadMore field.
        if (isLoadMore) {
            studentWorkListAdapter.setList(listData);
        } else {
            studentWorkListAdapter.clearList(listData);
        }
    }

    //点赞该条作品
    @Override
    public void sendPraiseSuccess(int position) {

    }

    @Override
    public void sendPraiseFail(String message) {

    }

    @Override
    public void deleteItemSuccess(int position) {

    }

    @Override
    public void deleteItemFail(String message) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void forGetTicket(Message messageEvent) {
        messageEvent.getCode();
    }


    //展示 选择分享内容 的dialog
    private void showShare(long shareId) {

        // The bottom dialog builds its menu from menu_share. The choice only sets shareType before
        // making the same content request, so the share route is chosen later, in
        // getPankShareData.
        new BottomDialog(getActivity())
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                //分享给好友
                                shareType = 1;
                                // Both options request share content with type 2; only shareType
                                // tells them apart.
                                courseDetailPresenter.getSharesPkDescription(shareId, 2);
                                break;
                            case R.id.circle:
                                //分享到朋友圈
                                shareType = 2;
                                courseDetailPresenter.getSharesPkDescription(shareId, 2);
                                break;

                        }
                    }
                }).show();
    }

    /**
     * -1 means no item picked yet. It is reset each time a share dialog opens.
     */
    private int lastPostion = -1;

    /**
     * Required by GiveTicketShareAdapter.OnItemLongClickListener; the share dialog sets its own
     * anonymous listener to handle selection.
     */
    @Override
    public void selectImageToShare(long id, int position, ImageView imageView, FrameLayout frameLayout) {

    }

}
