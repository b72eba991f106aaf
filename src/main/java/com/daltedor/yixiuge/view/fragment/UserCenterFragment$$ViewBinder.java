/*
 * Connects UserCenterFragment's view fields to the views of its inflated layout and later clears
 * them. bind looks up each required id in the source through the Finder and casts it to the
 * declared field type, so a layout lacking any of the nine ids fails at bind time with the quoted
 * field name in the error. unbind sets the same nine fields back to null so the fragment keeps no
 * views after it is unbound.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class UserCenterFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_title = finder.castView(view, R.id.tv_message_title, "field 'tv_message_title'");
    view = finder.findRequiredView(source, R.id.img_msg, "field 'img_msg'");
    target.img_msg = finder.castView(view, R.id.img_msg, "field 'img_msg'");
    view = finder.findRequiredView(source, R.id.fram_id, "field 'fram_id'");
    target.fram_id = finder.castView(view, R.id.fram_id, "field 'fram_id'");
    view = finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    target.titleLayout = null;
    target.titleText = null;
    target.ll_setting = null;
    target.ll_message = null;
    target.mRecyclerView = null;
    target.tv_message_title = null;
    target.img_msg = null;
    target.fram_id = null;
    target.mSwipeRefreshLayout = null;
  }
}
