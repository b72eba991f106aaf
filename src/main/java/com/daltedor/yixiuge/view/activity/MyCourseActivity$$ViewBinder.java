/*
 * Connects MyCourseActivity's fields to its layout: bind looks up the title text, the swipe-button
 * list, the swipe-refresh container and the status bar view by id, casts each to its field's type
 * and assigns it, then sends clicks on the back row to target.onClick through a debouncing
 * listener. unbind nulls those four fields and leaves the back row's listener in place.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;
import com.daltedor.yixiuge.view.component.SwipeButtonListView;
import com.yanzhenjie.statusview.StatusView;

public class MyCourseActivity$$ViewBinder<T extends MyCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    // The list field is typed SwipeButtonListView and castView casts the found view to that type,
    // so the view under this id in the layout must be one.
    view = finder.findRequiredView(source, R.id.my_courseListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.my_courseListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.my_course_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.my_course_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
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
    target.mStatusView = null;
  }
}
