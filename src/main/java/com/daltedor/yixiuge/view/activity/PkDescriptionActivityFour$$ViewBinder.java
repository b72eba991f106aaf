/*
 * Connects PkDescriptionActivityFour's view fields to the views in its layout and releases them
 * again. bind looks up each of thirteen ids through the finder and casts each view to its field's
 * type. unbind sets the same thirteen fields back to null. bind has to run after the layout is set
 * and before any field is used, and unbind lets the views be collected once the target is done
 * with them.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import com.daltedor.yixiuge.R;

public class PkDescriptionActivityFour$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.PkDescriptionActivityFour> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.img_pk, "field 'img_pk'");
    target.img_pk = finder.castView(view, R.id.img_pk, "field 'img_pk'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.tv_three_content, "field 'tv_three_content'");
    target.tv_three_content = finder.castView(view, R.id.tv_three_content, "field 'tv_three_content'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.classifyDetailViewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.classifyDetailViewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.childSlidingTab, "field 'childSlidingTab'");
    target.childSlidingTab = finder.castView(view, R.id.childSlidingTab, "field 'childSlidingTab'");
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.fragme_pk, "field 'fragme_pk'");
    target.fragme_pk = finder.castView(view, R.id.fragme_pk, "field 'fragme_pk'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
    target.scroll_view = finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
  }

  /**
   * Clears exactly the fields that bind set, in the same order, and leaves the rest of the
   * target's state untouched.
   */
  @Override public void unbind(T target) {
    target.mStatusView = null;
    target.img_pk = null;
    target.img_publish = null;
    target.tv_title = null;
    target.tv_three_content = null;
    target.ll_message = null;
    target.ll_setting = null;
    target.swipeRefreshLayout = null;
    target.viewPager = null;
    target.childSlidingTab = null;
    target.countDownTimer = null;
    target.fragme_pk = null;
    target.scroll_view = null;
  }
}
