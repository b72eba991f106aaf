/*
 * Shows a vertical list of activity notices and sends long presses to a detail screen or the login
 * screen. onCreate injects the presenter through the host's HomeFragComponent. onCreateView then
 * binds the views, asks the presenter for the activity list, registers this fragment as its view,
 * pads the title bar and sets the layout manager. Results come back through getMessageNotifyData,
 * which stores the list and installs a new adapter. onLongItemClick reads that stored list by
 * position.
 */
package com.daltedor.yixiuge.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.bean.MessageNotifyBean;
import com.daltedor.yixiuge.internal.components.HomeFragComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.view.activity.ActiveRuleActivity;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour;
import com.daltedor.yixiuge.view.adapter.ActiveCenterAdapter;
import com.daltedor.yixiuge.view.modledata.MessageNotifyView;

import java.util.List;

import javax.inject.Inject;

public class ActiveCenterFragment extends BaseFragment implements MessageNotifyView, ActiveCenterAdapter.OnItemLongClickListener {

    private View view;
    @Inject
    UserInfoPresenter mPresenter;

    @Bind(R.id.id_message_recyclerView)
    RecyclerView mRecyclerView;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    private LinearLayoutManager layoutManager;

    /**
     * Set only by getMessageNotifyData. onLongItemClick indexes into it with the adapter position,
     * so it must be the list the current adapter was built from.
     */
    private List<MessageNotifyBean> messageNotifyBeanList;
    private Context mContext;
    public static ActiveCenterFragment newInstance(Bundle bundle) {
        ActiveCenterFragment homeFragment = new ActiveCenterFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity serves as the context for the layout manager, the adapter and every
        // intent started here.
        this.mContext = getActivity();
        // Fills mPresenter. This must happen before onCreateView, which calls the presenter.
        this.getComponent(HomeFragComponent.class).inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_active_center,null);
        ButterKnife.bind(this, view);
        // Requests the activity list and registers this fragment as the presenter's view. The
        // returned list reaches getMessageNotifyData.
        this.initializeInjector();
        this.setupViews();
        this.initData();
        return view;
    }

    protected void setupViews() {
        int margin = this.marginTopValue();
        // The top padding pushes the title content below the status bar. For example, a 75px
        // status bar on KitKat or later gives 75px of padding, and earlier versions get 0.
        titleLayout.setPadding(0, margin, 0, 0);
    }

    protected void initData() {
        layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
    }

    private void initializeInjector() {
        mPresenter.activityList();
        mPresenter.setNotifyMessageView(this);
    }

    @Override
    public void getMessageNotifyData(List<MessageNotifyBean> messageNotifyData) {
        this.messageNotifyBeanList = messageNotifyData;
        // Each delivery replaces the previous adapter with a new one, so the long-click listener
        // has to be attached again every time.
        ActiveCenterAdapter activeCenterAdapter = new ActiveCenterAdapter(mContext, messageNotifyData);
        mRecyclerView.setAdapter(activeCenterAdapter);
        activeCenterAdapter.setOnItemLongClickListener(this);
    }

    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void goUserHome(int id) {

    }


    @Override
    public void onLongItemClick(int position) {
        // Type 1 opens ActiveRuleActivity with the entry id. Type 2 needs a stored userId other
        // than 0 to open PkDescriptionActivityFour, and otherwise opens LoginActivity. Any other
        // type does nothing.
        int type = messageNotifyBeanList.get(position).type;
        if (type == 1) {
            Intent intent = new Intent(mContext, ActiveRuleActivity.class);
            intent.putExtra("id", messageNotifyBeanList.get(position).id);
            startActivity(intent);
        } else if (type == 2) {
            if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
                Intent intent = new Intent(mContext, PkDescriptionActivityFour.class);
                intent.putExtra("id", messageNotifyBeanList.get(position).id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, LoginActivity.class);
                startActivity(intent);
            }
        }
    }

    @Override
    public int marginTopValue() {
        // From KitKat on, the status bar height is returned so the title clears the bar. Older
        // versions get 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // status height
            int statusBarHeight = AppApplication.getInstance().getStatusBarHeight();
            return statusBarHeight;
        }
        return 0;
    }

}
