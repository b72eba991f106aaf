/*
 * Hosts three child feed fragments in a ViewPager with a CommonTabLayout above it, keeping tab and
 * page selection in step both ways, and puts search and message shortcuts in the header.
 * onCreateView binds views, initialises MobSDK, registers with the default EventBus and calls
 * initView. initView builds the pages and tab labels once and wires the listeners. jumpToCourse
 * receives Message events on the main thread and toggles the new-message indicator; the
 * registration in onCreateView is paired with unregistration in onDestroy.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TabEntity;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.MessageActivity;
import com.daltedor.yixiuge.view.activity.SearchActivity;
import com.daltedor.yixiuge.view.adapter.DetailAccountViewPagerAadpter;
import com.daltedor.yixiuge.view.message.Message;
import com.mob.MobSDK;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeIndexFragment extends BaseFragment implements View.OnClickListener  {
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.ll_setting)
    LinearLayout ll_setting;
    @Bind(R.id.common_tablayout)
    CommonTabLayout commonTabLayout;
    @Bind(R.id.content_view_pager)
    ViewPager content_view_pager;
    @Bind(R.id.ll_message)
    RelativeLayout ll_message;
    @Bind(R.id.tv_message_title)
    TextView tv_message_title;
    @Bind(R.id.img_msg)
    ImageButton img_msg;
    /**
     * Position value of the last "newMessage" event: 0 hides tv_message_title, and any other value
     * shows it.
     */
    private int newMessage;

    public HomeIndexFragment() {
    }

    public static HomeIndexFragment newInstance(Bundle bundle) {
        HomeIndexFragment homeIndexFragment = new HomeIndexFragment();
        homeIndexFragment.setArguments(bundle);
        return homeIndexFragment;
    }

    /**
     * These fields live as long as the fragment, not its view. When onCreateView runs again, the
     * null checks in initView skip re-adding pages and tab labels, so the lists keep exactly three
     * entries.
     */
    private List<BaseFragment> fragmentList;
    private PaintingFragment newPaintingFragment;
    private PaintingFragmentHot hotPaintingFragment;
    private PaintingFragmentAttention paintingFragmentAttention;
    private DetailAccountViewPagerAadpter accountViewPagerAadpter;
    private Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    /**
     * Tab labels in the same order as fragmentList, so tab index i and page index i refer to the
     * same feed.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View convertView = inflater.inflate(R.layout.fragment_index_home, null);
        ButterKnife.bind(this, convertView);
        MobSDK.init(mContext);
        // The guard matters because onCreateView can run more than once before onDestroy, and
        // EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        return convertView;
    }

    private void initView() {
        ll_setting.setOnClickListener(this);
        ll_message.setOnClickListener(this);
        img_msg.setOnClickListener(this);

        int height =  marginTopValue();
        titleLayout.setPadding( 0 , height , 0 , 0);
        if (fragmentList == null) {
            fragmentList = new ArrayList<>();
        }
        if (newPaintingFragment == null) {
            newPaintingFragment = new PaintingFragment();
            fragmentList.add(newPaintingFragment);
            mTabEntities.add(new TabEntity("最新"));
        }

        if (hotPaintingFragment == null) {
            hotPaintingFragment = new PaintingFragmentHot();
            fragmentList.add(hotPaintingFragment);
            mTabEntities.add(new TabEntity("最热"));
        }

        if (paintingFragmentAttention == null) {
            paintingFragmentAttention = new PaintingFragmentAttention();
            fragmentList.add(paintingFragmentAttention);
            mTabEntities.add(new TabEntity("关注"));
        }

        // The child fragment manager nests the three pages under this fragment. A new adapter is
        // built on each view creation, over the same fragment list.
        accountViewPagerAadpter = new DetailAccountViewPagerAadpter(getChildFragmentManager(), fragmentList);
        content_view_pager.setAdapter(accountViewPagerAadpter);
        commonTabLayout.setTabData(mTabEntities);
        // With three pages, an offscreen limit of 3 keeps every page alive while switching tabs.
        content_view_pager.setOffscreenPageLimit(3);
        commonTabLayout.setCurrentTab(0);
        content_view_pager.setCurrentItem(0);
        // Tab selection moves the pager, and the page listener below moves the tab back, so
        // swiping and tapping stay in step. Re-selecting the current tab does nothing.
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                content_view_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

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
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onClick(View v) {
        // The settings area opens SearchActivity through openNexCardPage with id 0. The message
        // row and its icon share one case and both open MessageActivity.
        switch (v.getId()) {
            case R.id.ll_setting:
                QuickOpenActUtil.openNexCardPage(mContext, SearchActivity.class, 0L);
                break;
            case R.id.ll_message:
            case R.id.img_msg:
                QuickOpenActUtil.openNextRigthtToLeftPage(mContext, MessageActivity.class);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int marginTopValue() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return AppApplication.getInstance().getStatusBarHeight();
        } else {
            return 0;
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void jumpToCourse(Message messageEvent) {
        String code =  messageEvent.getCode();
        if( code != null && code.equals("newMessage")){
            newMessage = messageEvent.getPosition();
            if (newMessage == 0) {
                tv_message_title.setVisibility(View.GONE);
            } else {
                tv_message_title.setVisibility(View.VISIBLE);
            }
        }
    }
}
