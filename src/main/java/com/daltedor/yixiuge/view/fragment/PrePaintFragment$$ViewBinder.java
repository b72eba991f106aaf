/*
 * Binds PrePaintFragment's single @Bind view. bind finds the required R.id.id_recyclerview view
 * and casts it into mRecyclerView, and unbind sets that field back to null.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class PrePaintFragment$$ViewBinder<T extends PrePaintFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
  }
}
