/*
 * Connects MomentListActivity's fields to its layout: bind looks up the title text, the
 * auto-loading list and the swipe-refresh container by id, casts each to its field's type and
 * stores it on the target, then sends clicks on the back row to target.onClick. unbind sets the
 * three view fields back to null.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AutoLoadListView;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;

public class MomentListActivity$$ViewBinder<T extends MomentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.momListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.momListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.mom_list_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.mom_list_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // The debouncing listener drops a repeat click that comes before the main thread re-enables
    // it, so a fast double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.autoLoadListView = null;
    target.swipeRefreshLayout = null;
  }
}
