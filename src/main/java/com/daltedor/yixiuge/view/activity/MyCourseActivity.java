/*
 * Lists the user's favourites or courses, chosen by the intent's "type" extra, with
 * pull-to-refresh, load-more and rows that swipe open to show buttons. onCreate binds views,
 * injects the presenter, sets the title from type, wires the adapter and a scroll listener, then
 * requests the first list. The presenter answers through the MyCourseView callbacks, which feed
 * rows to the adapter and show or hide a loading dialog. The set of opened rows is shared with the
 * adapter so the activity can close them all when a scroll starts, and the adapter's delete
 * callback goes on to the presenter.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.CourseDetailBean;
import com.daltedor.yixiuge.internal.components.DaggerMyCourseComponent;
import com.daltedor.yixiuge.presenter.MyCoursePresenter;
import com.daltedor.yixiuge.view.adapter.MyCourseAdapter;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.component.SwipeButtonListView;
import com.daltedor.yixiuge.view.component.SwipeListLayout;
import com.daltedor.yixiuge.view.modledata.MyCourseView;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class MyCourseActivity extends BaseActivity implements MyCourseView, SwipeRefreshLayout.OnRefreshListener,
        AutoLoadListView.IonLoadMore, MyCourseAdapter.IMyCourse, AdapterView.OnItemLongClickListener {
    @Bind(R.id.my_course_swipe)
    NoConflictSwipeRefresh swipeRefreshLayout;
    @Inject
    MyCoursePresenter mPresenter;
    @Bind(R.id.status_view)
    StatusView mStatusView;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.my_courseListView)
    SwipeButtonListView autoLoadListView;
    MyCourseAdapter myCourseAdapter = null;
    /**
     * Rows currently swiped open; the adapter receives this same set, and the scroll listener
     * empties it.
     */
    private Set<SwipeListLayout> sets = new HashSet<>();
    private Handler handler = new Handler();
    List<CourseDetailBean>mListData = new ArrayList<>();
    // 1：收藏，其他：课程
    int type = 1;
    /**
     * Noun used in the title and in the statistics page labels; setupTopBar sets it from onCreate,
     * so it is non-null by the first onResume.
     */
    String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_course_activity);
        ButterKnife.bind(this);
        // Injection has to happen before initData, the first call on mPresenter.
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        initData();
        setListeners();
    }

    private void initializeInjector() {
        DaggerMyCourseComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(this);
    }

    @OnClick(R.id.rl_back)
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            this.finish();
        }
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView,this);
        // A missing extra defaults to 1, the favourites list.
        type = getIntent().getIntExtra("type",1);
        if (type == 1) {
            titleStr = "收藏";
            titleText.setText("我的"+titleStr);
        } else {
            titleStr = "课程";
            titleText.setText("我的"+titleStr);
        }
    }

    @Override
    protected void setupViews() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The adapter is built with type and the open-row set, so setupTopBar must have read type
        // before this runs.
        myCourseAdapter = new MyCourseAdapter(this, sets, type,this);
        autoLoadListView.setAdapter(myCourseAdapter);
        autoLoadListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 开始拖动滚动时收起所有已展开的条目
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL && sets.size() > 0) {
                    // Iterates a copy because removing from the HashSet while iterating it
                    // directly would throw ConcurrentModificationException; each row is closed
                    // before it leaves the set.
                    for (SwipeListLayout s : new ArrayList<>(sets)) {
                        s.setStatus(SwipeListLayout.Status.Close, true);
                        sets.remove(s);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.setMyCourseView(this);
        // Only the list type and the load-more flag are sent; no page number is passed from this
        // activity.
        mPresenter.requestMyCourseList(type,false);
    }

    @Override
    protected void setListeners() {

    }


    @Override
    public void onRefresh() {
        mPresenter.requestMyCourseList(type,false);

    }

    @Override
    public void onLoadMore() {
        // Load-more is requested only when rows already exist, so reaching the end of an empty
        // list does nothing.
        if (myCourseAdapter.getCount() > 0) {
            mPresenter.requestMyCourseList(type,true);
        }
    }

    @Override
    public void showRefreshBar() {
        // The swipe spinner is cancelled at once and a loading dialog is shown in its place, so
        // only one progress indicator is visible.
        swipeRefreshLayout.setRefreshing(false);
        showLoadingDialog("");
    }

    @Override
    public void stopRefreshBar() {
        hiddenLoadingDialog();
    }

    @Override
    public void renderPageByListData(List<CourseDetailBean> courseList, boolean isLoadMore) {
        myCourseAdapter.setData(courseList, isLoadMore);
    }

    /**
     * Returning true consumes the long press, so a normal item click is not delivered as well.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
        alertDeleteDialog(position);
        return true;
    }

    private void alertDeleteDialog(final int position) {
        new AlertDialog.Builder(this).setTitle("删除课程").setMessage("是否删除").setPositiveButton("删除", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharePreferenceManager.setUserToken(AppApplication.getInstance(), "");
                SharePreferenceManager.saveUserInfos(AppApplication.getInstance(), new YiXiuUser());
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void deleteCourse(int position,long causeId) {
        // The row position is not passed on; the presenter gets only the list type and the course
        // id.
        mPresenter.deleteMyCourse(type,causeId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Built from titleStr just like the label in onPause, so StatService can pair the page
        // start and end.
        StatService.onPageStart(this,"我的"+titleStr);
    }
    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(this,"我的"+titleStr);
    }
}
