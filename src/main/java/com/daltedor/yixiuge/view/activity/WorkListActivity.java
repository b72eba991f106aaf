/*
 * Hosts two StudentWorkFragment pages for one course in a ViewPager, under a SlidingTabLayout
 * whose tabs read student works and ranking list. onCreate reads the course id from the intent,
 * injects through a CourseDetailComponent, styles the status bar, builds the pages and wires the
 * back button. Each page is told its index and the course id only through its argument bundle.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.view.adapter.StudentWorkListFragmentAdapter;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.fragment.RankingListFragment;
import com.daltedor.yixiuge.view.fragment.StudentWorkFragment;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

public class WorkListActivity extends BaseActivity implements HasComponent<CourseDetailComponent> {

    @Bind(R.id.image_work_back)
    ImageView image_work_back;

    @Bind(R.id.ll_message)
    LinearLayout ll_message;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.classifyDetailViewPager)
    ViewPager viewPager;

    @Bind(R.id.childSlidingTab)
    SlidingTabLayout childSlidingTab;

    RankingListFragment rankingListFragment;

    private StudentWorkListFragmentAdapter mAdapter;

    private StudentWorkFragment studentWorkFragment;

    private Long id;

    private int shareType;

    String[] mTitle = new String[]{"学生作品","排行榜"};
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_list);
        ButterKnife.bind(this);
        MobSDK.init(this);
        // Defaults to 0 when the intent has no "id". The value is copied into each page's
        // "courseId" argument.
        id = getIntent().getLongExtra("id",0);
        // setupViews performs the dependency injection here, so it runs before the rest of the
        // setup.
        setupViews();
        setupTopBar();
        initFragment();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView,this);
    }

    private void initFragment() {
        // On the first call mAdapter is still null and nothing is removed. A later call drops the
        // previous adapter's fragments before new ones are made.
        removeLastFragmentList();
        StudentWorkListFragmentAdapter adapter = new StudentWorkListFragmentAdapter(getSupportFragmentManager());
        // Two pages, both StudentWorkFragment: i=0 gets position 0 and i=1 gets position 1, each
        // with the same courseId. The studentWorkFragment field ends up holding the i=1 page.
        for (int i = 0; i < 2; i++) {
            studentWorkFragment = new StudentWorkFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("position", i);
            bundle.putLong("courseId",id);
            studentWorkFragment.setArguments(bundle);
            adapter.fragments.add(studentWorkFragment);
        }
        mAdapter = adapter;
        mAdapter.notifyDataSetChanged();
        viewPager.removeAllViews();
        // A limit of 1 keeps the neighbouring page alive, which with two pages keeps both in
        // memory.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(adapter);

        // The tab titles are listed in the same order as the fragments, so tab 0 labels page 0 and
        // tab 1 labels page 1.
        ArrayList<ClassFixBean> fixBeanArrayList = new ArrayList<>();
        ClassFixBean mBean = new ClassFixBean();
        mBean.value = "学生作品";
        fixBeanArrayList.add(mBean);
        ClassFixBean classFixBean2 = new ClassFixBean();
        classFixBean2.value = "排行榜";
        fixBeanArrayList.add(classFixBean2);
        childSlidingTab.setTabPadding(65);
        childSlidingTab.setViewPager(viewPager,getChildTitle(fixBeanArrayList));

        viewPager.setCurrentItem(0);
    }

    @Override
    protected void setupViews() {
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build().inject(WorkListActivity.this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {

        image_work_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void removeLastFragmentList() {
        if (mAdapter != null) {
            mAdapter.removeFragments();
        }
    }

    private String[] getChildTitle(List<ClassFixBean> bean) {
        // Copies each bean's value in list order; an empty list yields an empty array.
        String[] str = new String[bean.size()];
        for (int i = 0; i < bean.size(); i++) {
            str[i] = bean.get(i).value;
        }
        return str;
    }


    @Override
    public CourseDetailComponent getComponent() {
        // Builds a new CourseDetailComponent on each call, separate from the one used for
        // injection in setupViews.
        return DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }
}
