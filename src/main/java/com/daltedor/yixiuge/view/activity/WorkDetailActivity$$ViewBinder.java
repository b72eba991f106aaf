/*
 * Connects WorkDetailActivity's annotated fields to views of its inflated layout and sends two
 * clicks back to it. bind looks up each id in source, casts the view to the field's type and
 * assigns it; unbind clears the same seven fields. bind must run after the layout is set, because
 * every lookup is required.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AutoLoadListView;

public class WorkDetailActivity$$ViewBinder<T extends WorkDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an exception naming the field when the id is missing from source,
   * so a layout that lacks any of these seven ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.work_detail_add, "field 'mRlAdd' and method 'onClick'");
    target.mRlAdd = finder.castView(view, R.id.work_detail_add, "field 'mRlAdd'");
    // The add view and the back view share target.onClick, which tells them apart by view id. The
    // debouncing listener collapses rapid repeat taps into one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClick'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.workDetailListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.workDetailListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in bind stay on the views.
    target.layout = null;
    target.titleText = null;
    target.mRlAdd = null;
    target.rl_back = null;
    target.swipeRefreshLayout = null;
    target.autoLoadListView = null;
    target.tv_empty = null;
  }
}
