/*
 * Shows a gold balance and two swipeable pages, income and expense, kept in step with a tab bar,
 * plus links to close the screen or open the shop. onCreate reads the balance extra. setupTopBar
 * then sets the status bar and injects the presenter through a Dagger component, setListeners
 * wires the two clicks, and setupViews builds the pages and tabs. The fragment list and the tab
 * entity list are filled in the same order, so tab position i and page position i refer to the
 * same fragment.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TabEntity;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerReceiverAddressComponent;
import com.daltedor.yixiuge.internal.components.ReceiverAddressComponent;
import com.daltedor.yixiuge.presenter.ReceiverAddressPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.adapter.DetailAccountViewPagerAadpter;
import com.daltedor.yixiuge.view.fragment.BaseFragment;
import com.daltedor.yixiuge.view.fragment.PayInComeFragment;
import com.daltedor.yixiuge.view.fragment.PayOutFragment;
import com.yanzhenjie.statusview.StatusView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailAccountActivity extends BaseActivity implements View.OnClickListener, HasComponent<ReceiverAddressComponent> {

    @Bind(R.id.status_view)
    StatusView status_view;
    @Bind(R.id.image_gold_money_account_finish)
    LinearLayout image_gold_money_account_finish;
    @Bind(R.id.tv_set_gold_money_account)
    TextView tv_set_gold_money_account;
    @Bind(R.id.go_to_next_shop)
    LinearLayout go_to_next_shop;
    @Bind(R.id.common_tablayout)
    CommonTabLayout commonTabLayout;
    @Bind(R.id.content_view_pager)
    ViewPager content_view_pager;

    /**
     * Filled by the Dagger injection in setupTopBar, and null before that call.
     */
    @Inject
    ReceiverAddressPresenter detailAccountPresenter;

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private List<BaseFragment> fragmentList;
    private DetailAccountViewPagerAadpter accountViewPagerAadpter;
    //Fragment的一些变量定义
    private PayInComeFragment payInComeFragment;
    private PayOutFragment payOutFragment;
    private int golds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_account);
        ButterKnife.bind(this);
        // An absent extra gives 0, which is shown as "0".
        golds = getIntent().getIntExtra("golds", 0);
        setupTopBar();
        setListeners();
        setupViews();
    }

    @Override
    protected void setupTopBar() {
        setCommStatus(status_view, this);

        // Injection happens here, so any use of detailAccountPresenter must come after setupTopBar
        // in onCreate.
        DaggerReceiverAddressComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }

    @Override
    protected void setupViews() {
        // Appending an empty string turns the int into text; TextView.setText(int) would instead
        // treat the number as a string resource id.
        tv_set_gold_money_account.setText(golds + "");
        // The null checks keep a second call from adding the same fragment and tab twice. Each
        // fragment is added together with its tab, so both lists stay aligned: position 0 is
        // income and position 1 is expense.
        if(fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if(payInComeFragment == null){
            payInComeFragment = new PayInComeFragment();
            fragmentList.add(payInComeFragment);
            mTabEntities.add(new TabEntity("收入", R.mipmap.pay_in_come_one_select, R.mipmap.pay_in_come_one_unselect));
        }
        if(payOutFragment == null) {
            payOutFragment = new PayOutFragment();
            fragmentList.add(payOutFragment);
            mTabEntities.add(new TabEntity("支出", R.mipmap.pay_out_one_select, R.mipmap.pay_out_one_unselect));
        }
        //加载ViewPager
        accountViewPagerAadpter = new DetailAccountViewPagerAadpter(getSupportFragmentManager(), fragmentList);
        content_view_pager.setAdapter(accountViewPagerAadpter);
        commonTabLayout.setTabData(mTabEntities);
        //缓存界面
        content_view_pager.setOffscreenPageLimit(2);
        //设置监听
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                content_view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //设置ViewPager的滑动监听
        content_view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setListeners() {
        go_to_next_shop.setOnClickListener(this);
        image_gold_money_account_finish.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.image_gold_money_account_finish:
                this.finish();
                break;
            case R.id.go_to_next_shop:
                //进入商城
                QuickOpenActUtil.openNextRigthtToLeftPage(this, ShopManagerActivity.class);
                break;
        }
    }

    @Override
    public ReceiverAddressComponent getComponent() {
        // Each call builds a new component from the application component and the activity module;
        // it is not the instance used for injection in setupTopBar.
        return DaggerReceiverAddressComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }
}
