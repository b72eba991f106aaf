/*
 * Binds PkRankFragment's recycler and refresh layout by id from the inflated view and nulls both
 * on unbind. findRequiredView reports the named field when an id is missing, and castView converts
 * the view to the field's declared type.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PkRankFragment$$ViewBinder<T extends PkRankFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
