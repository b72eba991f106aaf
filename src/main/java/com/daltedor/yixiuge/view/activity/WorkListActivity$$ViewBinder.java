/*
 * Connects WorkListActivity's six annotated fields to views in its layout. bind finds each id in
 * source, casts the view to the field's type and stores it, and unbind sets the same six fields
 * back to null. It attaches no listeners; WorkListActivity sets its own back click.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.yanzhenjie.statusview.StatusView;

public class WorkListActivity$$ViewBinder<T extends WorkListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout without any of these ids makes bind fail with an
   * exception naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_work_back, "field 'image_work_back'");
    target.image_work_back = finder.castView(view, R.id.image_work_back, "field 'image_work_back'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.classifyDetailViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.classifyDetailViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.childSlidingTab, "field 'childSlidingTab'");
    target.childSlidingTab = finder.castView(view, R.id.childSlidingTab, "field 'childSlidingTab'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
  }

  @Override public void unbind(T target) {
    target.image_work_back = null;
    target.mStatusView = null;
    target.viewPager = null;
    target.childSlidingTab = null;
    target.ll_setting = null;
    target.ll_message = null;
  }
}
