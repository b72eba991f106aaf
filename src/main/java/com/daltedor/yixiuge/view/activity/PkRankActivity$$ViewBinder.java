/*
 * Connects PkRankActivity's five view fields to the views in its layout and clears them again.
 * bind looks up each view by id in the source and casts it to its field's type. unbind sets the
 * same fields back to null.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;
import com.yanzhenjie.statusview.StatusView;

public class PkRankActivity$$ViewBinder<T extends PkRankActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws if the id is absent from the source, and castView fails if the type
   * differs; the quoted field name appears in either error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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

  /**
   * Only the fields are nulled here; no listeners are set during binding, so there are none to
   * detach.
   */
  @Override public void unbind(T target) {
    target.mStatusView = null;
    target.viewPager = null;
    target.childSlidingTab = null;
    target.ll_setting = null;
    target.ll_message = null;
  }
}
