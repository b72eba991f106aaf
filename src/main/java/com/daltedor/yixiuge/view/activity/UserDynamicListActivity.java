/*
 * Hosts a PaintingFragment listing entries for the user id given in the launching intent, under a
 * title bar. onCreate reads showName and userId from the extras, sets up the bar and builds the
 * Dagger component. It then adds the fragment on a fresh start, or looks up the one the fragment
 * manager restored after recreation. getComponent builds a new component on every call.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.DaggerUserDynamicListComponent;
import com.daltedor.yixiuge.internal.components.UserDynamicListComponent;
import com.daltedor.yixiuge.view.fragment.PaintingFragment;

public class UserDynamicListActivity extends BaseActivity implements HasComponent<UserDynamicListComponent> {

    @Bind(R.id.tv_title)
    TextView titleText;

    @Bind(R.id.rl_back)
    RelativeLayout rl_back;

    public PaintingFragment mDyListFragment;

    long userId;
    String showName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dynamic_list_activity);
        ButterKnife.bind(this);
        // getExtras is dereferenced directly, so an intent without extras crashes here. A missing
        // userId reads as 0.
        showName = getIntent().getExtras().getString("showName");
        userId = getIntent().getExtras().getLong("userId");
        setupTopBar();
        initializeInjector();//注入时机
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy; only the field is re-pointed.
        if (savedInstanceState == null) {
            setDyFragment();
        } else {
            mDyListFragment = (PaintingFragment) getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        }
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setListeners() {

    }

    private void setDyFragment() {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        mDyListFragment = new PaintingFragment();
        Bundle bundle = new Bundle();
        // The fragment receives the user id only through these arguments, which survive recreation
        // with it.
        bundle.putLong("userId", userId);
        mDyListFragment.setArguments(bundle);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(R.id.frameLayout, mDyListFragment);
        transaction.show(mDyListFragment);
        // commitAllowingStateLoss lets the commit go through even after state was saved, but the
        // addition can then be lost if the activity is restored from that saved state.
        transaction.commitAllowingStateLoss();
    }

    private void initializeInjector() {
        DaggerUserDynamicListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }


    /**
     * Each call returns a fresh component, so objects scoped to a component are not shared between
     * callers.
     */
    @Override
    public UserDynamicListComponent getComponent() {
        return DaggerUserDynamicListComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
        titleText.setText("评画");
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_back) {
            finish();
        }

    }
}
