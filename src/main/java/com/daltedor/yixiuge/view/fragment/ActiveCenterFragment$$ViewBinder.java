/*
 * Wires the active-center layout's views into its fragment. bind finds each required view by id in
 * the source and casts it into its field, and unbind clears both fields so the fragment no longer
 * holds the views.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class ActiveCenterFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.ActiveCenterFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is what ButterKnife reports if this id is missing or the view has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.titleLayout = null;
  }
}
