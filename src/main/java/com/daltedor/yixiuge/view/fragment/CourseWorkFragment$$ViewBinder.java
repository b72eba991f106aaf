/*
 * ButterKnife binder for CourseWorkFragment: bind finds the swipe layout, the auto-load list and
 * the empty-text view by id in the source, then casts each one into the matching field on the
 * target. unbind sets the same three fields back to null.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AutoLoadListView;

public class CourseWorkFragment$$ViewBinder<T extends CourseWorkFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted field name goes
    // into the error message, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.workDetailListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.workDetailListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.autoLoadListView = null;
    target.tv_empty = null;
  }
}
