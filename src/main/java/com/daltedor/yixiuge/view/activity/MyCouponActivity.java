/*
 * Coupon screen with two tabs that swap fragments inside one container. onCreate binds views,
 * builds the Dagger component that injects the activity, restores or creates the two coupon
 * fragments and shows the first, then registers the activity as click listener for both tabs and
 * the back button. Tab clicks go through switchFragmentContent, which hides the current fragment,
 * adds or shows the chosen one, and tracks it in mFragmentContent. getComponent gives a fresh
 * component to each caller, and resume and pause report page start and end to StatService.
 */
package com.daltedor.yixiuge.view.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.internal.components.CourseDetailComponent;
import com.daltedor.yixiuge.internal.components.DaggerCourseDetailComponent;
import com.daltedor.yixiuge.view.fragment.MineCouptonNormalFragment;
import com.daltedor.yixiuge.view.fragment.MineCouptonSelectFragment;

/**
 * 我的优惠券界面
 */
public class MyCouponActivity extends BaseActivity implements View.OnClickListener, HasComponent<CourseDetailComponent> {
  @Bind(R.id.imageButton_back)
  ImageButton imageButton_back;
  @Bind(R.id.tv_title)
  TextView titleText;
  @Bind(R.id.title_rg)
  RadioGroup radioGroup;
  @Bind(R.id.fram_id)
  FrameLayout fram_id;
  @Bind(R.id.title_rbo_one)
  RadioButton title_rbo_one;
  @Bind(R.id.title_rbo_two)
  RadioButton title_rbo_two;

  /**
   * The fragment now shown in the container; it stays null until the first switch and is the one
   * switchFragmentContent hides before showing another.
   */
  protected Fragment mFragmentContent;
  MineCouptonNormalFragment mineCouptonNormalFragment;
  MineCouptonSelectFragment mineCouptonSelectFragment;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_coupon);
    ButterKnife.bind(this);
    // Here setupTopBar performs the Dagger injection rather than any top-bar work, and initData
    // only attaches the click listeners.
    setupTopBar();
    initFragment();
    initData();

    titleText.setText("优惠");
  }

  @Override
  protected void setupTopBar() {
    DaggerCourseDetailComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build().inject(this);
  }

  @Override
  protected void setupViews() {

  }

  @Override
  protected void initData() {
    title_rbo_one.setOnClickListener(this);
    title_rbo_two.setOnClickListener(this);
    imageButton_back.setOnClickListener(this);
  }

  @Override
  protected void setListeners() {

  }

  private void initFragment() {
    // Fragments are looked up by their class-name tag, the same tag switchFragmentContent adds
    // them with, so after the activity is recreated the restored instances are reused instead of
    // added twice.
    mineCouptonNormalFragment = (MineCouptonNormalFragment) getSupportFragmentManager()
        .findFragmentByTag(MineCouptonNormalFragment.class.getName());
    mineCouptonSelectFragment = (MineCouptonSelectFragment) getSupportFragmentManager()
        .findFragmentByTag(MineCouptonSelectFragment.class.getName());
    if (mineCouptonNormalFragment == null) {
      mineCouptonNormalFragment = MineCouptonNormalFragment.newInstance(0);
    }
    if (mineCouptonSelectFragment == null) {
      mineCouptonSelectFragment = MineCouptonSelectFragment.newInstance(1);
    }
    // If the first fragment is already attached after a restore, no transaction is made and only
    // mFragmentContent is rebuilt: it becomes the second fragment when that one is attached and
    // visible, and the first one otherwise.
    if (mineCouptonNormalFragment.isAdded()) {
      mFragmentContent = mineCouptonSelectFragment.isAdded() && !mineCouptonSelectFragment.isHidden()
          ? mineCouptonSelectFragment : mineCouptonNormalFragment;
      return;
    }
    switchFragmentContent(R.id.fram_id, mineCouptonNormalFragment);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {

      case R.id.title_rbo_one:
        switchFragmentContent(R.id.fram_id, mineCouptonNormalFragment);
        break;
      case R.id.title_rbo_two:
        switchFragmentContent(R.id.fram_id, mineCouptonSelectFragment);
        break;
      case R.id.imageButton_back:
        finish();
        break;
      default:
        break;

    }


  }

  /**
   * Example: the first call, with mFragmentContent null, adds the first fragment; a tap on tab two
   * hides it and adds the second under its class-name tag; a tap back on tab one hides the second
   * and shows the first again. Tapping the current tab commits an empty transaction and changes
   * nothing on screen.
   */
  public void switchFragmentContent(int resId, Fragment to) {
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    if (mFragmentContent != null) {
      if (mFragmentContent != to) {
        if (!to.isAdded()) {
          transaction.hide(mFragmentContent).add(resId, to, to.getClass().getName());
        } else {
          transaction.hide(mFragmentContent).show(to);
        }
      }
    } else {
      transaction.add(resId, to, to.getClass().getName());
    }
    // commitAllowingStateLoss lets a switch go through even after the state has been saved, though
    // such a change may not survive recreation; mFragmentContent is updated either way.
    transaction.commitAllowingStateLoss();
    mFragmentContent = to;
  }

  @Override
  public CourseDetailComponent getComponent() {
    return DaggerCourseDetailComponent.builder()
        .applicationComponent(getApplicationComponent())
        .activityModule(getActivityModule())
        .build();
  }
  @Override
  public void onResume() {
    super.onResume();
    // The page label has to be identical in onPageStart and onPageEnd so that StatService can pair
    // the two calls.
    StatService.onPageStart(this,"我的优惠");
  }
  @Override
  public void onPause() {
    super.onPause();
    StatService.onPageEnd(this,"我的优惠");
  }
}
