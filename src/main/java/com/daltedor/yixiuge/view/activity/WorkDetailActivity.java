/*
 * Shows one homework item and the pages of student works under it, and handles praising, deleting,
 * commenting on and sharing those works. onCreate binds the views, injects the two presenters,
 * reads the HomeWorkBean passed under "bean", builds the list adapter and asks WorkDetailPresenter
 * for the first page. Results come back through the HomeWorkDetailView callbacks, which push data
 * into WorkDetailAdapter, and row icon taps arrive through the IWorkDetailInterface methods. For
 * sharing, the shareType picked in the bottom dialog decides in onShareEntitySuccess where
 * ShareDataPresenter's result goes. EventBus events trigger a reload and report the share outcome.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.NewsFragRefreshBean;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.internal.components.DaggerWorkDetailComponent;
import com.daltedor.yixiuge.internal.components.WorkDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.presenter.WorkDetailPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.WeChatShareManager;
import com.daltedor.yixiuge.view.adapter.WorkDetailAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.BottomPopWindow;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.HomeWorkDetailView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WorkDetailActivity extends BaseActivity implements HomeWorkDetailView, IShareView, AutoLoadListView.IonLoadMore, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, WorkDetailAdapter.IWorkDetailInterface, HasComponent<WorkDetailComponent> {

    @Bind(R.id.tv_title)
    TextView titleText;

    @Bind(R.id.work_detail_add)
    RelativeLayout mRlAdd;

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    
    /**
     * Created in setupViews. Every render, praise and delete callback goes through it, so it must
     * exist before initData starts a request.
     */
    WorkDetailAdapter mAdapter = null;

    @Bind(R.id.work_detail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    
    @Bind(R.id.workDetailListView)
    AutoLoadListView autoLoadListView;
    
    WeChatShareManager weChatShareManager = null;

    @Bind(R.id.layout)
    View layout;

    @Bind(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Taken from the intent in setupTopBar. questionId copies its id and is the key for every page
     * request.
     */
    HomeWorkBean homeWorkBean;
    
    long questionId;
    
    /**
     * Set in showShare before the share data request: 1 for the friend menu item and 2 for the
     * circle item. onShareEntitySuccess reads it.
     */
    int shareType;
    /**
     * Replaced as a whole by each renderPageByData call, so it holds the list from the last page
     * delivery.
     */
    List<HomeWorkDetailProduction> mlistData = new ArrayList<>();

    @Inject
    WorkDetailPresenter mDetailPresenter;
    
    @Inject
    ShareDataPresenter mSharePresenter;
    
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. ButterKnife.bind must come before anything that touches views.
        // Injection must come before initData, which calls both presenters. setupTopBar must run
        // before setupViews and initData because it loads homeWorkBean and questionId, which they
        // use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.work_detail_activity);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the activity exists.
        EventBus.getDefault().register(this);
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }
    
    private void initializeInjector(){
        // Both components are built from the same application component and activity module, and
        // both inject into this activity. After the two calls, mDetailPresenter and
        // mSharePresenter are set.
        DaggerWorkDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
        
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        // The caller must put a HomeWorkBean under "bean"; without it the next line throws a
        // NullPointerException and the screen cannot open.
        homeWorkBean = (HomeWorkBean) getIntent().getSerializableExtra("bean");
        questionId = homeWorkBean.id;

        titleText.setText(homeWorkBean.teacherName);
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    protected void setupViews() {
        // The activity fills both constructor arguments. It implements
        // WorkDetailAdapter.IWorkDetailInterface, whose on...Clicked methods below handle the row
        // icons.
        mAdapter = new WorkDetailAdapter(this,this);
        // The homework bean is handed over before any student works load.
        mAdapter.setData(homeWorkBean);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoLoadListView.setOnLoadMoreListener(this);
        autoLoadListView.setNoJoinPageCount(1);
        autoLoadListView.setAdapter(mAdapter);
        autoLoadListView.setPageSize(10);
        autoLoadListView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        // The views are attached to the presenters before the first request so that its results
        // have somewhere to go. false asks for a fresh first page rather than a further one.
        mDetailPresenter.setHomeWorkDetailView(this);
        mSharePresenter.setiShareView(this);
        mDetailPresenter.getStudentWorksList(questionId,false);
    }

    @Override
    protected void setListeners() {
        
    }
    
    @OnClick({R.id.work_detail_add, R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.work_detail_add:
                // Passes the homework's title and id to PublishActivity. A NewsFragRefreshBean
                // event with isNeedRefresh set reloads this list in onEventpublishSuccess.
                Intent intent = PublishActivity.getCallingIntent(WorkDetailActivity.this,homeWorkBean.title,homeWorkBean.id);
                startActivity(intent);
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public WorkDetailComponent getComponent() {
        // Returns a newly built component on each call, separate from the ones used in
        // initializeInjector.
        return DaggerWorkDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    private void showShare(final long id, final String type) {
        new BottomDialog(this)
                .title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        switch (item.getId()) {
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id,type);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id,type);
                                break;
                        }
                    }
                })
                .show();
    }
    
    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void showRefreshBar() {
        // The swipe spinner is cleared and a loading dialog is shown in its place, so only one
        // progress indicator is visible.
        swipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @RequiresApi(api = Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

   
    @Override
    public void renderPageByData(HomeWorkBean homeWorkBean, boolean isLoadMore) {
        // Refreshes only the homework part of the adapter; isLoadMore is not used here.
        mAdapter.setData(homeWorkBean);
    }

    @Override
    public void onRefresh() {
        // Clears the pull-to-refresh spinner at once and reloads from the first page with
        // isLoadMore false.
        swipeRefreshLayout.setRefreshing(false);
        mDetailPresenter.getStudentWorksList(questionId,false);
    }

    @Override
    public void renderPageByData(List<HomeWorkDetailProduction> listData, boolean isLoadMore) {
        mlistData = listData;
        // isLoadMore is passed to the adapter unchanged, together with the new list.
        mAdapter.setProductionList(listData,isLoadMore);
    }

    @Override
    public void sendPraiseSuccess(int position) {
        // -1 marks a praise with no row to update. The adapter is left alone, updateView(-1) gets
        // a negative child index and skips the redraw, and only the toast remains.
        if (position != -1){
            PostPraiseBean postPraiseBean = new PostPraiseBean();
            // Without a logged-in user the praise entry is still added, but its avatar and userId
            // stay unset.
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null){
                postPraiseBean.avatar = userInfo.avatar;
                postPraiseBean.userId = userInfo.userId;
            }
            // Marks the row as praised, adds one to its count and appends the current user to its
            // praiser list before the row is redrawn.
            mAdapter.getItem(position).hasPraised = true;
            mAdapter.getItem(position).praiseNumber += 1;
            mAdapter.getItem(position).praiseList.add(postPraiseBean);
        }
        updateView(position);
        showToast("赞成功");
    }
    
    private void updateView(int itemIndex) {
        // Converts an adapter position into an index among the list's currently attached children.
        // Example: item 7 with first visible position 5 is child 2 and is redrawn in place, while
        // item 3 gives -2 and is skipped.
        int visiblePosition = autoLoadListView.getFirstVisiblePosition();
            if (itemIndex - visiblePosition >= 0) {
                View view = autoLoadListView.getChildAt(itemIndex - visiblePosition);
                mAdapter.updateView(view, itemIndex);
            }
    }

    @Override
    public void sendPraiseFail(String errorMsg) {
        showToast(errorMsg);
    }

    @Override
    public void deleteItemSuccess(int position) {
        // The row is removed only after the presenter reports that the delete succeeded.
        mAdapter.deleteRe(position);
        // The empty hint appears when the stored list is empty.
        if (mlistData.size() == 0){
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void deleteItemFail(String msg) {
        showToast(msg);
    }

    @Override
    public void onCommentIconClicked(long id,int position) {
        //展开评论框
        Intent intent = new Intent(WorkDetailActivity.this,ProductionDetailActivity.class);
        // The row's own id is read from the adapter at position; the id argument is not used.
        // openEdit is true here and false in onItemClick, and that is the only difference between
        // the two launches.
        intent.putExtra("id",mAdapter.getItem(position).id);
        intent.putExtra("openEdit",true);
        startActivity(intent);
    }

    @Override
    public void onPraiseIconClicked(long id,int position) {
        // Praise is sent only for a logged-in user. position travels with the request so that
        // sendPraiseSuccess can update that row.
        if (checkUserLogin()){
            mDetailPresenter.sendPraise(id,2,position);
        }
    }

    @Override
    public void onShareIconClicked(long id, int position) {
        String type = "Homework";
        // Position 0, which onItemClick skips, shares as "Homework"; any later position shares as
        // "StudentWork". id is passed through unchanged.
        if (position > 0) {
            type = "StudentWork";
        }
        showShare(id,type);
    }

    @Override
    public void onDeleteProductionClicked(long id,int position) {
        showPopFormBottom(id,position);
    }

    /**
     * 底部侧窗
     */
    public void showPopFormBottom(final long id, final int position) {
        // Inflated with no parent. BottomPopWindow receives the root layout view along with it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popwindow_bottom_layout, null);
        final BottomPopWindow popWindow = new BottomPopWindow(WorkDetailActivity.this,layout,contentView);

        TextView view = (TextView) contentView.findViewById(R.id.tv_pop_tips);

        TextView tv_pop_delete = (TextView) contentView.findViewById(R.id.tv_pop_delete);

        TextView tv_pop_cancel = (TextView) contentView.findViewById(R.id.tv_pop_cancel);
        tv_pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
            }
        });

        tv_pop_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is removed from the adapter in deleteItemSuccess.
                mDetailPresenter.deleteWorkItem(id,position);
                // Dismisses at once, without waiting for the presenter's answer.
                popWindow.dismiss();
            }
        });
    }

    private void alertLogoutDialog(final long id, final int position) {
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens nothing; every other row opens its production with openEdit false.
        if (position == 0)
            return;
        Intent intent = new Intent(WorkDetailActivity.this,ProductionDetailActivity.class);
        intent.putExtra("id",mAdapter.getItem(position).id);
        intent.putExtra("openEdit",false);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        // Same request as the first load but with isLoadMore true, called by AutoLoadListView
        // through IonLoadMore.
        mDetailPresenter.getStudentWorksList(questionId,true);
    }

    /**
     * 分享数据
     */
    @Override
    public void onShareEntitySuccess(ShareModel resp) {
        showToast("分享数据");
        // shareType 1 (friend item) calls wechatShare. Any other value, including 2 from the
        // circle item and 0 when nothing was picked, calls WechatMomentsShare.
        if (shareType == 1){
            ShareThridManager.getInstance().wechatShare(resp);
        }else {
            ShareThridManager.getInstance().WechatMomentsShare(resp);
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, so onRefresh may touch views directly. Events
     * with isNeedRefresh false are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventpublishSuccess(NewsFragRefreshBean bean) {
        if (bean.isNeedRefresh){
            onRefresh();
            showToast("gybhahahha");
        }
    }
    
    @Subscribe
    public void onEventMainThread(Boolean isShareSuccess) {
        new BottomDialog(this).dismiss();
        if (isShareSuccess) {
            showToast("分享成功");
        } else {
            showToast("分享失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity. It
        // pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onError() {
        showToast("获取分享信息失败请稍后重试");
    }
}
