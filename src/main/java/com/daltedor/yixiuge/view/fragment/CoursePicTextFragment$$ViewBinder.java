/*
 * Looks up the required swipe-refresh view by its id in the given source, casts it and stores it
 * in the fragment's field; unbind sets that field back to null.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;

public class CoursePicTextFragment$$ViewBinder<T extends CoursePicTextFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_product_swipe, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.my_product_swipe, "field 'mSwipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    // Nulling the field lets go of the view once the fragment is unbound.
    target.mSwipeRefreshLayout = null;
  }
}
