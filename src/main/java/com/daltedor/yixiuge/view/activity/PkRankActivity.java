/*
 * Shows a two-tab PK ranking screen: a ViewPager holding two PkRankFragment pages, with a sliding
 * tab strip above it. onCreate binds the views, injects dependencies and initialises the share
 * SDK. It then builds the pages through setupTopBar → initFragment and wires the back and share
 * buttons. The share button hands off to whichever fragment initFragment created last.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.view.adapter.CourseListFragmentAdapter;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.daltedor.yixiuge.view.fragment.PkRankFragment;
import com.mob.MobSDK;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

public class PkRankActivity extends BaseActivity implements HasComponent<CourseDetailComponent> {

    @Bind(R.id.status_view)
    StatusView mStatusView;

    @Bind(R.id.classifyDetailViewPager)
    ViewPager viewPager;

    @Bind(R.id.childSlidingTab)
    SlidingTabLayout childSlidingTab;

    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;

    @Bind(R.id.ll_message)
    LinearLayout ll_message;


    /**
     * Remembers the adapter from the previous initFragment call so that its fragments can be
     * removed before a new set is built; it is null on the first call.
     */
    private CourseListFragmentAdapter lastFragAdapter = null;
    /**
     * Reassigned on every pass of the loop in initFragment, so after it runs this holds the
     * fragment with position 1 (the "我的pk" tab).
     */
    private PkRankFragment classifyFragItemBean;


    private int shareType;

    /**
     * ButterKnife.bind must come before setupTopBar, because initFragment uses viewPager and
     * childSlidingTab. MobSDK.init runs before any share button can be clicked.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_rank);
        ButterKnife.bind(this);
        MobSDK.init(this);
        setupViews();
        setupTopBar();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(mStatusView, this);
        initFragment();
    }

    @Override
    protected void setupViews() {
        // Injects this activity's dependencies through a freshly built CourseDetailComponent.
        DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        // ll_setting acts as the back button and simply closes the screen.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ll_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The field is read when the click happens, not when the listener is created, so the
              // fragment used is the one from the latest initFragment.
              classifyFragItemBean.showShare();
            }
        });


    }

    @Override
    public CourseDetailComponent getComponent() {
        // Builds a new component on every call instead of caching one; fragments can reach it
        // through HasComponent.
        return DaggerCourseDetailComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }


    /**
     * Clears the fragments of the previous adapter, fills a new adapter with two pages and
     * attaches it to the pager. It then gives the tab strip one title per page, in the same order
     * as the pages.
     */
    private void initFragment() {
        removeLastFragmentList();
        CourseListFragmentAdapter mAdapter = new CourseListFragmentAdapter(getSupportFragmentManager());
        // Loop index i becomes each fragment's "position" argument, so the pages receive 0 and 1.
        for (int i = 0; i < 2; i++) {
            classifyFragItemBean = new PkRankFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("position", i);
            classifyFragItemBean.setArguments(bundle);
            mAdapter.fragments.add(classifyFragItemBean);
        }
        lastFragAdapter = mAdapter;
        mAdapter.notifyDataSetChanged();
        viewPager.removeAllViews();
        // With two pages, a limit of 1 keeps the page beside the visible one alive, so neither
        // fragment is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(mAdapter);
        // Title order must match fragment order: index 0 "所有人的pk" goes with position 0, and index
        // 1 "我的pk" goes with position 1.
        List<ClassFixBean> fixBeanArrayList = new ArrayList<ClassFixBean>();
        ClassFixBean classFixBean = new ClassFixBean();
        classFixBean.value = "所有人的pk";
        fixBeanArrayList.add(classFixBean);
        ClassFixBean classFixBean2 = new ClassFixBean();
        classFixBean2.value = "我的pk";
        fixBeanArrayList.add(classFixBean2);
        childSlidingTab.setTabPadding(65.0f);
        String[] titles = getChildTitle(fixBeanArrayList);
        childSlidingTab.setViewPager(viewPager, titles);
    }

    private void removeLastFragmentList() {
        if (lastFragAdapter != null) {
            lastFragAdapter.removeFragments();
        }
    }


    /**
     * Copies each bean's value into an array of the same length; an empty list gives an empty
     * array.
     */
    private String[] getChildTitle(List<ClassFixBean> mItemList) {
        String[] titles = new String[mItemList.size()];
        for (int i = 0; i < mItemList.size(); i++) {
            titles[i] = mItemList.get(i).value;
        }
        return titles;
    }

}
