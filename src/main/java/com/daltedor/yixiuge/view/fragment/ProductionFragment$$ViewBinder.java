/*
 * Binds the three views that ProductionFragment's layout declares by id onto its fields, casting
 * each to the field's type, and clears those fields again on unbind so the fragment drops its view
 * references.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;

public class ProductionFragment$$ViewBinder<T extends ProductionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails if the layout has no view with this id, so the layout must keep all
    // three ids.
    view = (View) finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (NoConflictSwipeRefresh) finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.work_hot_ListView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.work_hot_ListView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields means the fragment must not touch these views after unbind.
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.tv_empty = null;
  }
}
