/*
 * Shows the student works submitted for one homework list, with pull-to-refresh, paged loading and
 * per-item praise, comment, share and publish actions. onCreate binds views, reads the list's
 * CommitBean and injects two presenters. It then sets up the adapter and asks the course presenter
 * for the first page; the presenter answers through renderPageByData, showRefreshBar and the
 * praise callbacks. Publishing returns result 211 with the saved work, which triggers a reload and
 * then opens the save screen once. Share requests go through the share presenter, whose reply is
 * routed to WeChat friend or Moments by shareType.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.CommitBean;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.bean.SaveHomeWorkPictureBean;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerShareDataComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.utils.CutScreenView;
import com.daltedor.yixiuge.view.adapter.CourseWorkAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.CourseWorkView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CourseCatalogHomeWorkActivity extends BaseActivity implements CourseWorkView, AutoLoadListView.IonLoadMore,
        AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        CourseWorkAdapter.IWorkDetailInterface, IShareView {

    @Bind(R.id.work_detail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.workDetailListView)
    AutoLoadListView autoLoadListView;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    @Bind(R.id.work_detail_add)
    RelativeLayout work_detail_add;
    @Inject
    CourseDetailPresenter courseDetailPresenter;
    @Inject
    ShareDataPresenter mSharePresenter;
    @Bind(R.id.tv_title)
    TextView tv_title;
    View view;
    CourseWorkAdapter mAdapter = null;  //adapter
    long questionId;
    List<HomeWorkDetailProduction> mlistData = new ArrayList<>();
    HomeWorkBean homeWorkBean;
    int shareType;  //分享的类型
    private CommitBean commitBean;
    /**
     * Set true in onCreate and not changed afterwards, so onWindowFocusChanged captures the screen
     * on every focus gain.
     */
    boolean isFlag;
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    private SaveHomeWorkPictureBean saveHomeWorkPictureBean;
    /**
     * Request code used when opening SaveCompleteHomeWork.
     */
    private int GoSavePicture = 102;
    private Context mContext;
    boolean isComePublish; //表示是从发布作业返回的
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_catalog_home_work);
        isFlag = true;
        // setupTopBar must run first: it binds the views, reads commitBean and injects the
        // presenters that initFragView and initData use.
        setupTopBar();
        initFragView(null);
        initData();
        setListeners();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void setupTopBar() {
        ButterKnife.bind(this);
        // The "id" extra holds a CommitBean whose listId names the list that every normal load,
        // refresh and load-more fetches.
        commitBean = (CommitBean) getIntent().getSerializableExtra("id");
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
        DaggerShareDataComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupViews() {
    }

    @Override
    protected void initData() {
        // The view is registered before the request so the presenter's callbacks reach this
        // activity; false asks for a first page rather than a further one.
        courseDetailPresenter.setCourseWorkViewView(this);
        courseDetailPresenter.getStudentWorksList(commitBean.listId, false);
    }

    private void initFragView(View view) {
        mAdapter = new CourseWorkAdapter(this, this);
        tv_title.setText("作业");
        // homeWorkBean is still null at this point; the real value arrives later through
        // renderPageByData.
        mAdapter.setData(homeWorkBean);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoLoadListView.setNoJoinPageCount(0);
        autoLoadListView.setAdapter(mAdapter);
        // Each load-more page holds 10 items.
        autoLoadListView.setPageSize(10);
        autoLoadListView.setOnLoadMoreListener(this);
        autoLoadListView.setOnItemClickListener(this);
    }

    @Override
    protected void setListeners() {
        work_detail_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 100; onActivityResult dispatches on the result code alone, so it
                // does not tell this launch apart from opening a work detail.
                Intent intent = PublishActivity.getCallingIntent(CourseCatalogHomeWorkActivity.this, "提交作业", commitBean.listId);
                startActivityForResult(intent, 100);
            }
        });
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                setResult(985,intent);
                Intent intent1 = new Intent();
                // Only the last setResult before finish counts, so the caller receives 2018 here,
                // while the system back key sends 985.
                setResult(2018, intent1);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
         // Result 211 carries the saved work under "id"; its id is used for this one reload, and
         // isComePublish makes the following render open the save screen. Later refreshes go back
         // to commitBean.listId.
         if (resultCode == 211) {
            saveHomeWorkPictureBean = (SaveHomeWorkPictureBean) data.getSerializableExtra("id");
            long list_id = saveHomeWorkPictureBean.id;;
            isComePublish = true;
            courseDetailPresenter.getStudentWorksList(list_id, false);
        } else if (resultCode == 200) {
            // Result 200 reloads the original list.
            courseDetailPresenter.getStudentWorksList(commitBean.listId, false);
        }
    }

    @Override
    public void onRefresh() {
        // The swipe spinner is cleared at once; the loading dialog from showRefreshBar shows
        // progress instead.
        swipeRefreshLayout.setRefreshing(false);
        courseDetailPresenter.getStudentWorksList(commitBean.listId, false);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(CourseCatalogHomeWorkActivity.this, ProductionDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("openEdit", false);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        // shareType is set in showShare just before the request: 1 shares to a WeChat friend, any
        // other value to Moments.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {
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
        this.homeWorkBean = homeWorkBean;
        mAdapter.setData(homeWorkBean);
    }

    @Override
    public void renderPageByData(List<HomeWorkDetailProduction> listData, boolean isLoadMore) {
        tv_empty.setVisibility(View.GONE);
        autoLoadListView.setVisibility(View.VISIBLE);
        mlistData = listData;
        // The empty text replaces the list only for a first page that is null or empty; an empty
        // load-more page leaves the current rows showing.
        if (!isLoadMore && (mlistData == null || mlistData.size() == 0)) {
            tv_empty.setVisibility(View.VISIBLE);
            autoLoadListView.setVisibility(View.GONE);
        }
        mAdapter.setProductionList(listData, isLoadMore);

        // One-shot: the flag is cleared before launching so later renders do not reopen the save
        // screen, and the list is scrolled to the top first.
        if(isComePublish){
            isComePublish = false;
            autoLoadListView.setSelection(0);
            Intent intent1 = new Intent(CourseCatalogHomeWorkActivity.this,SaveCompleteHomeWork.class);
            intent1.putExtra("saveHomeWorkPictureBean", saveHomeWorkPictureBean);
            startActivityForResult(intent1, GoSavePicture);
        }
    }

    @Override
    public void sendPraiseSuccess(int position) {
        // For position 2, item 2 is marked praised, its count rises by one and an entry with the
        // current user's avatar and id is appended, left without them if no user is logged in.
        // With -1 nothing changes and updateView skips the row, but the toast still shows.
        if (position != -1) {
            PostPraiseBean postPraiseBean = new PostPraiseBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo != null) {
                postPraiseBean.avatar = userInfo.avatar;
                postPraiseBean.userId = userInfo.userId;
            }
            mAdapter.getItem(position).hasPraised = true;
            mAdapter.getItem(position).praiseNumber += 1;
            mAdapter.getItem(position).praiseList.add(postPraiseBean);
        }
        updateView(position);
        showToast("赞成功");
    }

    @Override
    public void sendPraiseFail(String errorMsg) {

    }

    @Override
    public void deleteItemSuccess(int position) {

    }

    @Override
    public void deleteItemFail(String errorMsg) {

    }

    @Override
    public void onLoadMore() {
        courseDetailPresenter.getStudentWorksList(commitBean.listId, true);
    }

    @Override
    public void onCommentIconClicked(long id, int position) {
        Intent intent = new Intent(CourseCatalogHomeWorkActivity.this, ProductionDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("openEdit", true);
        startActivity(intent);
    }

    @Override
    public void onPraiseIconClicked(long id, int position) {
        // Praise needs a logged-in user; the row position travels with the request and comes back
        // to sendPraiseSuccess.
        if (!checkUserLogin()) return;
        courseDetailPresenter.sendPraise(id, 2, position);
    }

    @Override
    public void onShareIconClicked(long id, int position) {
        mSharePresenter.setiShareView(this);
        // The share view is registered before the request so onShareEntitySuccess reaches this
        // activity.
        showShare(id, "StudentWork");
    }

    private void showShare(final long id, final String type) {
        BottomDialog dialog = new BottomDialog(this);
        dialog.title("分享到")
                .layout(1)
                .orientation(1)
                .inflateMenu(R.menu.menu_share, new OnItemClickListener() {
                    @Override
                    public void click(Item item) {
                        // Only the friend and circle items act; each sets shareType before
                        // requesting share data for this work.
                        switch (item.getId()) {
                            case R.id.friend:
                                shareType = 1;
                                mSharePresenter.getShareData(id, type);
                                break;
                            case R.id.circle:
                                shareType = 2;
                                mSharePresenter.getShareData(id, type);
                                break;
                        }
                    }
                }).show();
    }

    @Override
    public void onDeleteProductionClicked(long id, int position) {
    }

    /**
     * Refreshes a single row in place instead of redrawing the list: the child index is the item
     * position minus the first visible position, so with row 5 first on screen, item 7 is child 2;
     * items above the screen give a negative index and are skipped.
     */
    private void updateView(int index) {
        //得到第一个可显示控件的位置，
        int visiblePosition = autoLoadListView.getFirstVisiblePosition();
        //只有当要更新的view在可见的位置时才更新，不可见时，跳过不更新
        if (index - visiblePosition >= 0) {
            //得到要更新的item的view
            View view = autoLoadListView.getChildAt(index - visiblePosition);
            mAdapter.updateView(view, index);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        setResult(985,intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start here and the page end in onPause use the same label so Baidu statistics
        // can pair them.
        StatService.onPageStart(this, "课堂-目录-作业列表");
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus&&isFlag){
            CutScreenView.screenCaptureWithoutStatusBar(this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this, "课堂-目录-作业列表");
    }
}
