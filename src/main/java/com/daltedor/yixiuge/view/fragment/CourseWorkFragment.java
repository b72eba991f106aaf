/*
 * Shows the student works for one question id in a pull-to-refresh, auto-paging list, and handles
 * detail, comment, praise and share actions on each row. newInstance stores the id in the
 * arguments. onCreate injects CourseDetailPresenter, and onCreateView binds the views, sets up the
 * list and requests the first page. The presenter calls back into renderPageByData and
 * sendPraiseSuccess, which push results into the CourseWorkAdapter that every row action reads
 * from. Sharing borrows the host activity's share presenter and stores the chosen target in
 * shareType, which onShareEntitySuccess reads to pick the share call.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.HomeWorkBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.PostPraiseBean;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.manager.ShareThridManager;
import com.daltedor.yixiuge.presenter.CourseDetailPresenter;
import com.daltedor.yixiuge.presenter.ShareDataPresenter;
import com.daltedor.yixiuge.share.model.ShareModel;
import com.daltedor.yixiuge.share.view.IShareView;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.CourseDetailActivity;
import com.daltedor.yixiuge.view.activity.ProductionDetailActivity;
import com.daltedor.yixiuge.view.adapter.CourseWorkAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.bottomDialog.BottomDialog;
import com.daltedor.yixiuge.view.component.bottomDialog.Item;
import com.daltedor.yixiuge.view.component.bottomDialog.OnItemClickListener;
import com.daltedor.yixiuge.view.modledata.CourseWorkView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 课程工作
 */

public class CourseWorkFragment extends BaseFragment implements CourseWorkView,
        AutoLoadListView.IonLoadMore, AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener ,CourseWorkAdapter.IWorkDetailInterface, IShareView {

    private Context mContext;
    private View view;
    @Bind(R.id.work_detail_swipe)
    SwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.workDetailListView)
    AutoLoadListView autoLoadListView;
    CourseWorkAdapter mAdapter = null;
    /**
     * Replaced by reference on each list render, not merged, so it holds the last batch the
     * presenter delivered.
     */
    List<HomeWorkDetailProduction> mlistData = new ArrayList<>();
    HomeWorkBean homeWorkBean;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    /**
     * Read from the "lid" argument in initData and reused unchanged by refresh and load-more
     * requests.
     */
    long questionId;
    ShareDataPresenter mSharePresenter;
    /**
     * Set to 1 by the friend menu item and 2 by the circle item. onShareEntitySuccess treats any
     * value other than 1 as the moments share.
     */
    int shareType;

    @Inject
    CourseDetailPresenter courseDetailPresenter;

    /**
     * The fragment must be created through this factory, because initData reads the "lid" key
     * written here.
     */
    public static CourseWorkFragment newInstance(long lid) {
        CourseWorkFragment courseIntroduceFragment = new CourseWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("lid", lid);
        courseIntroduceFragment.setArguments(bundle);
        return courseIntroduceFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate so courseDetailPresenter exists before onCreateView uses it.
        // The host must supply a CourseDetailComponent.
        getComponent(CourseDetailComponent.class).inject(this);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.course_work_fragment, null);
        ButterKnife.bind(this, view);
        // initFragView must run before initData, because the request started in initData delivers
        // results into mAdapter, which initFragView creates.
        initFragView(view);
        initData();
        return view;
    }

    private void initData() {
        courseDetailPresenter.setCourseWorkViewView(this);
        questionId = getArguments().getLong("lid");
        courseDetailPresenter.getStudentWorksList(questionId,false);
    }

    private void initFragView(View view) {
        mAdapter = new CourseWorkAdapter(getActivity(), this);
        mAdapter.setData(homeWorkBean);
        swipeRefreshLayout.setOnRefreshListener(this);
        autoLoadListView.setOnLoadMoreListener(this);
        autoLoadListView.setNoJoinPageCount(1);
        autoLoadListView.setAdapter(mAdapter);
        autoLoadListView.setPageSize(10);
        autoLoadListView.setOnItemClickListener(this);
    }

    @Override
    public void showRefreshBar() {

    }

    @Override
    public void stopRefreshBar() {

    }


    @Override
    public void renderPageByData(HomeWorkBean homeWorkBean, boolean isLoadMore) {
        mAdapter.setData(homeWorkBean);
    }


    /**
     * The spinner is stopped at once instead of waiting for the response, and the false flag asks
     * again for the first page.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(false);
        courseDetailPresenter.getStudentWorksList(questionId,false);
    }

    @Override
    public void renderPageByData(List<HomeWorkDetailProduction> listData, boolean isLoadMore) {
        // Starts by showing the list and hiding the empty view, then reverses that only for a
        // first-page load with a null or empty result. A load-more that returns nothing leaves the
        // existing rows visible.
        tv_empty.setVisibility(View.GONE);
        autoLoadListView.setVisibility(View.VISIBLE);
        mlistData = listData;
        if (!isLoadMore && (mlistData == null || mlistData.size() == 0)) {
            tv_empty.setVisibility(View.VISIBLE);
            autoLoadListView.setVisibility(View.GONE);
        }
        // The isLoadMore flag tells the adapter whether to append this batch or replace the
        // current rows.
        mAdapter.setProductionList(listData,isLoadMore);
    }

    @Override
    public void sendPraiseSuccess(int position) {
        // A position of -1 skips the item update but still calls updateView and shows the toast.
        // For -1, updateView computes a negative offset and redraws nothing.
        if (position!=-1) {
            // The praise entry carries the current user's avatar and id. When no user info exists,
            // it is added with those fields unset.
            PostPraiseBean postPraiseBean = new PostPraiseBean();
            YiXiuUser userInfo = AppApplication.getInstance().getUserInfo();
            if (userInfo!=null){
                postPraiseBean.avatar=userInfo.avatar;
                postPraiseBean.userId=userInfo.userId;
            }
            // The row is changed in place (praised flag, count plus one, new praise entry) so it
            // can be redrawn without reloading the list.
            mAdapter.getItem(position).hasPraised=true;
            mAdapter.getItem(position).praiseNumber++;
            mAdapter.getItem(position).praiseList.add(postPraiseBean);
        }
        updateView(position);
        showToast("赞成功");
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

    /**
     * Redraws a single row instead of the whole list. The child index is relative to the first
     * visible position: item 7 with first visible 4 uses child 3. Rows scrolled above the top give
     * a negative offset and are skipped.
     */
    private void updateView(int itemIndex) {
        int visiblePosition = autoLoadListView.getFirstVisiblePosition();
        if (itemIndex - visiblePosition >= 0) {
            View view = autoLoadListView.getChildAt(itemIndex - visiblePosition);
            mAdapter.updateView(view, itemIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 opens nothing. Other rows open the production detail with openEdit false.
        if (position==0){
            return;
        }
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("openEdit",false);
        startActivity(intent);
    }

    @Override
    public void onLoadMore() {
        courseDetailPresenter.getStudentWorksList(questionId,true);
    }

    @Override
    public void onCommentIconClicked(long id, int position) {
        // The comment icon opens the same detail screen with openEdit true. It uses the adapter
        // item's id rather than the id argument.
        Intent intent = new Intent(getActivity(), ProductionDetailActivity.class);
        intent.putExtra("id", mAdapter.getItem(position).id);
        intent.putExtra("openEdit",true);
        startActivity(intent);
    }

    @Override
    public void onPraiseIconClicked(long id, int position) {
        // Stops unless checkUserLogin passes. The position is sent with the request so
        // sendPraiseSuccess can update that row.
        if (!checkUserLogin()){
            return;
        }
        courseDetailPresenter.sendPraise(id,2,position);
    }

    @Override
    public void onShareIconClicked(long id, int position) {
        // The cast requires the host to be CourseDetailActivity. Registering this fragment as the
        // share view routes onShareEntitySuccess here.
        CourseDetailActivity courseDetailActivity = (CourseDetailActivity) getActivity();
        mSharePresenter = courseDetailActivity.getmSharePresenter();
        mSharePresenter.setiShareView(this);
        showShare(id,"StudentWork");
    }

    /**
     * Only the friend and circle menu items act. Both record shareType and then fetch share data
     * for the captured id and type.
     */
    private void showShare(long id,String type) {
            new BottomDialog(getActivity())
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

    @Override
    public void onDeleteProductionClicked(long id, int position) {

    }

    @Override
    public void onShareEntitySuccess(ShareModel response) {
        showToast("分享数据");
        // Value 1 (friend) calls wechatShare; anything else calls WechatMomentsShare.
        if (shareType == 1) {
            ShareThridManager.getInstance().wechatShare(response);
        } else {
            ShareThridManager.getInstance().WechatMomentsShare(response);
        }
    }

    @Override
    public void onError() {

    }
}
