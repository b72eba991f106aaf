/*
 * ButterKnife binder for DirectBroadcastFragment: bind finds the RecyclerView, the title
 * RelativeLayout and the TwinklingRefreshLayout by id in the source, then casts each one into its
 * field on the target. unbind nulls all three fields.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class DirectBroadcastFragment$$ViewBinder<T extends DirectBroadcastFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the layout has no view with this id. The quoted field name is
    // used in that error, and castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.id_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'classify_detail_swipe'");
    target.classify_detail_swipe = finder.castView(view, R.id.classify_detail_swipe, "field 'classify_detail_swipe'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.title_layout = null;
    target.classify_detail_swipe = null;
  }
}
