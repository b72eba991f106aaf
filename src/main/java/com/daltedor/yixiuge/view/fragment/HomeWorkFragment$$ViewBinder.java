/*
 * Connects HomeWorkFragment's list view and swipe-refresh container to the inflated layout by id
 * in bind, and sets both fields back to null in unbind.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class HomeWorkFragment$$ViewBinder<T extends HomeWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.homeWorkListView, "field 'homeWorkListView'");
    target.homeWorkListView = finder.castView(view, R.id.homeWorkListView, "field 'homeWorkListView'");
    // The field is swipeRefreshLayout but the id looked up is homeWorkSwipeRefresh; the
    // description string carries the field name for error messages.
    view = finder.findRequiredView(source, R.id.homeWorkSwipeRefresh, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.homeWorkSwipeRefresh, "field 'swipeRefreshLayout'");
  }

  @Override 
  public void unbind(T target) {
    target.homeWorkListView = null;
    target.swipeRefreshLayout = null;
  }
}
