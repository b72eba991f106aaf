/*
 * Shows one PrePaintFragment at a time under a row of titled tabs, one tab per TurtorialDataBean
 * passed in the intent's "list" extra. onCreate binds views and builds the HomeFragComponent that
 * fragments reach through getComponent. It then reads the list and start position, and a saved
 * "current_tab" overrides that position. setupViews fills the tab titles, selects the tab, and
 * either adopts a restored fragment or adds a new one. Each tab selection records the position and
 * passes a fresh fragment to switchFragmentContent.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.ClassFixBean;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerHomeFragComponent;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;
import com.daltedor.yixiuge.view.adapter.CourseListFragmentAdapter;
import com.daltedor.yixiuge.view.component.CustomTabEntity;
import com.daltedor.yixiuge.view.component.OnTabSelectListener;
import com.daltedor.yixiuge.view.component.TitleSlidingTabLayout;
import com.daltedor.yixiuge.view.fragment.PrePaintFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PerPaintActivity extends BaseActivity implements HasComponent<HomeFragComponent> {
    @Bind(R.id.id_viewpager)
    FrameLayout mViewPager;
    @Bind(R.id.imageButton_back)
    ImageButton imageButton_back;
    @Bind(R.id.imageButton_setting)
    ImageView imageButton_setting;
    @Bind(R.id.courseCommonTab)
    TitleSlidingTabLayout courseCommonTab;

    private HomeFragComponent homeFragComponent;
    private CourseListFragmentAdapter lastFragAdapter = null;
    @Inject
    TurtorialPresenter turtorialPresenter;
    List<TurtorialDataBean> turtorialDataBeanList;
    /**
     * Index of the selected tab and of the bean whose id the shown fragment was built from; it is
     * saved under "current_tab".
     */
    private int position;
    private PrePaintFragment prePaintFragment;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    protected Fragment mFragmentContent;
    private static ArrayList<PrePaintFragment> tutorialFragmentArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_per_paint);
        ButterKnife.bind(this);
        setupTopBar();
        // The list must be present and hold more than position entries, because setupViews calls
        // size and get(position) on it without checks.
        turtorialDataBeanList = (List<TurtorialDataBean>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        // A saved tab index takes precedence over the intent's, so recreation returns to the last
        // selected tab rather than the one the screen opened with.
        if (savedInstanceState != null) {
            position = savedInstanceState.getInt("current_tab", position);
        }
        setupViews();
        setListeners();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", position);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        // setupTopBar runs before setupViews, so the component exists before any fragment is
        // created and asks for it through getComponent.
        homeFragComponent = DaggerHomeFragComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    protected void setupViews() {
        initFragment(turtorialDataBeanList);
        courseCommonTab.setCurrentTab(position);
        // After recreation the FragmentManager has already re-added the last fragment to the
        // container, so adopting it as mFragmentContent avoids adding a second fragment on top.
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.id_viewpager);
        if (restored != null) {
            mFragmentContent = restored;
        } else {
            switchFragmentContent(R.id.id_viewpager,PrePaintFragment.newInstance(turtorialDataBeanList.get(position).id));
        }
        courseCommonTab.setTabPadding(16f);
        courseCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                PerPaintActivity.this.position = position;
                // When newInstance returns a fragment not yet added, switchFragmentContent hides
                // the current one and adds this one. For example, going from tab 0 to tab 2 leaves
                // the tab-0 fragment hidden in the container.
                switchFragmentContent(R.id.id_viewpager,PrePaintFragment.newInstance(turtorialDataBeanList.get(position).id));
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @Override
    protected void setListeners() {
        imageButton_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public HomeFragComponent getComponent() {
        return homeFragComponent;
    }

    /**
     * The previous fragment is only hidden, never removed, and passing the current fragment again
     * commits an empty transaction. commitAllowingStateLoss lets the commit go through even after
     * onSaveInstanceState.
     */
    public void switchFragmentContent(int containerViewId, Fragment to) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (mFragmentContent != null) {
            if (mFragmentContent != to) {
                if (!to.isAdded()) { // to.isAdded() 判断是否被add()过
                    transaction.hide(mFragmentContent)
                            .add(containerViewId, to);
                } else {
                    transaction.hide(mFragmentContent)
                            .show(to);
                }
            }
        } else {
            transaction.add(containerViewId, to);
        }
        transaction.commitAllowingStateLoss();
        mFragmentContent = to;
    }

    /**
     * Passes the growing list of names to setTitles on every pass, so the last call carries all
     * names in list order. An empty list never calls setTitles.
     */
    private void initFragment(List<TurtorialDataBean> turtorialDataBeanList) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < turtorialDataBeanList.size(); i++) {
            String name = turtorialDataBeanList.get(i).name;
            ClassFixBean tabEntity = new ClassFixBean();
            tabEntity.value = name;
            list.add(name);
            courseCommonTab.setTitles(list);


        }
    }
}
