/*
 * Looks up the swipe layout, grid list and empty-state text of WorkHotListFragment by id and
 * assigns them to its fields, then nulls them again. ButterKnife.bind in the fragment's
 * onCreateView reaches this class, and the fragment uses all three fields afterwards.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.NoConflictSwipeRefresh;

public class WorkHotListFragment$$ViewBinder<T extends WorkHotListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so a layout without one of these views fails
    // here.
    view = finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.work_hot_ListView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.work_hot_ListView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  /**
   * Clears each bound view so the fragment no longer references the released layout.
   */
  @Override public void unbind(T target) {
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.tv_empty = null;
  }
}
