/*
 * Shows a vertical list of tutorial entries loaded through an injected presenter, with
 * pull-to-refresh and a pulsing publish button. onCreate injects the presenter, asks it to load
 * data and registers this fragment as its view. The presenter answers through
 * getTurtorialDataBean, which stores the list and attaches the adapter. The request starts before
 * onCreateView inflates anything, so initData also attaches the adapter when a list is already
 * present. Item clicks and the publish button both hand the whole stored list to the next activity
 * as a Serializable extra.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.bean.TurtorialDataBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.TurtorialPresenter;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.PerPaintActivity;
import com.daltedor.yixiuge.view.activity.PublishCourseSelectActivity;
import com.daltedor.yixiuge.view.adapter.TurtorialFragAdapter;
import com.daltedor.yixiuge.view.dialogfragment.CardTipReciveDiamondDlg;
import com.daltedor.yixiuge.view.modledata.TurtorialVew;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TurtorialVew, TurtorialFragAdapter.OnItemLongClickListener {
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;
    @Bind(R.id.tv_title)
    TextView titleText;
    private View view;
    private Context mContext;
    private TurtorialFragAdapter turtorialFragAdapter;
    /**
     * Holds the latest result from the presenter and stays null until the first one arrives; both
     * click handlers pass it on as the "list" extra.
     */
    private List<TurtorialDataBean> list;
    @Bind(R.id.classify_detail_swipe)
    TwinklingRefreshLayout twinklingRefreshLayout;
    @Bind(R.id.recyclerview_product_list)
    RecyclerView mRecyclerView;
    /**
     * Set by TutorialFragment_MembersInjector when onCreate calls inject, so it is null before
     * that call.
     */
    @Inject
    TurtorialPresenter turtorialPresenter;
    @Bind(R.id.img_publish)
    ImageView img_publish;//发布课程

    /**
     * Attaches the caller's bundle as the fragment arguments; nothing in this class reads them.
     */
    public static TutorialFragment newInstance(Bundle bundle) {
        TutorialFragment mTutorialFragment = new TutorialFragment();
        mTutorialFragment.setArguments(bundle);
        return mTutorialFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
        // Injection has to come before the next line, because turtorialPresenter is only assigned
        // here.
        getComponent(HomeFragComponent.class).inject(this);
        turtorialPresenter.coursePerDay();//加载数据
        turtorialPresenter.setMomentListView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.user_center_product_list_fragment, null);
        // Binding must follow inflation and precede initTolbar and initData, since both use the
        // bound views.
        ButterKnife.bind(this, view);
        initTolbar();
        initData();
        return view;
    }

    /**
     * User type captured in initTolbar; at click time 1 opens course publishing and any other
     * value shows the info dialog.
     */
    private int type;

    private void initTolbar() {
        int marginTop = marginTopValue();
        titleLayout.setPadding(0, marginTop, 0, 0);
        titleText.setText("教程");
        type = AppApplication.getInstance().getUserInfo().type;
        Log.e("type", "" + type);
        // Both branches set VISIBLE, so the button shows for every user type and only the click
        // handler depends on type.
        if (type == 1) {
            img_publish.setVisibility(View.VISIBLE);
        } else {
            img_publish.setVisibility(View.VISIBLE);
        }
        showAnimation();
    }

    /**
     * 展示控件上的动画
     */
    private ScaleAnimation scaleAnimation;

    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        turtorialFragAdapter = new TurtorialFragAdapter(mContext);
        turtorialFragAdapter.setOnItemLongClickListener(this);
        // The RecyclerView gets its adapter in getTurtorialDataBean, or here when data already arrived.
        if (list != null) {
            turtorialFragAdapter.setList(list);
            mRecyclerView.setAdapter(turtorialFragAdapter);
        }
        reRfeshLayout();
        img_publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A userId of 0 opens LoginActivity in place of either publishing path.
                if (AppApplication.getInstance().getUserInfo().userId == 0) {
                    QuickOpenActUtil.openNexCardPage(mContext, LoginActivity.class, 0);
                } else {
                    // This uses the type read when the toolbar was set up, not a fresh read at
                    // click time.
                    if (type == 1) {
                        Intent intent = new Intent(mContext, PublishCourseSelectActivity.class);
                        intent.putExtra("list", (Serializable) list);
                        startActivity(intent);
                    } else {
                        CardTipReciveDiamondDlg chatDialog = new CardTipReciveDiamondDlg();
                        chatDialog.setMessage("该功能仅艺休哥认证教师可用，如有发布课程需要，请联系我们的微信小助手：example_helper");
                        chatDialog.showDialog((FragmentActivity) mContext);
                    }
                }
            }
        });
    }


    @Override
    public void showProBar() {
        // The presenter calls these around its request; they delegate to the loading dialog in
        // BaseFragment.
        showLoadingDialog("");
    }

    @Override
    public void hideProBar() {
        hiddenLoadingDialog();
    }

    /**
     * 设置教程列表的刷新监听
     */
    private void reRfeshLayout() {
        // onRefresh waits 2000 ms, fires a new request and ends the refresh indicator at once
        // without waiting for data. onLoadMore only ends the footer after 2000 ms and requests
        // nothing.
        twinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // new Handler() binds to the looper of the calling thread, which for these
                // callbacks is the UI thread, so the runnable may touch views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        turtorialPresenter.coursePerDay();
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void getTurtorialDataBean(List<TurtorialDataBean> list) {
        // Each result replaces the stored list and re-attaches the adapter, so the RecyclerView
        // rebuilds its rows from the new data.
        this.list = list;
        turtorialFragAdapter.setList(list);
        mRecyclerView.setAdapter(turtorialFragAdapter);
    }


    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(mContext, PerPaintActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void showAnimation() {
        // Scales 1.0 to 1.2 on both axes around the bottom-right corner (pivot 1f,1f relative to
        // self). With 300 ms, one repeat and REVERSE, it grows for 300 ms and shrinks back for 300
        // ms.
        scaleAnimation = new ScaleAnimation(1, 1.2f, 1f, 1.2f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 1f);
        scaleAnimation.setDuration(300);
        scaleAnimation.setRepeatCount(1);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        img_publish.startAnimation(scaleAnimation);
        // The listener is set right after startAnimation; the end callback comes after the 600 ms
        // cycle, so it is in place by then.
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting on every end makes the 600 ms pulse loop for as long as the view runs
                // it.
                img_publish.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scaleAnimation.cancel();

    }
}
