/*
 * Binds the four views that PkRankListDataFragment marks with @Bind. bind looks each one up by
 * resource id in source and casts it to the field's type, and unbind sets the same four fields
 * back to null so the fragment no longer holds the views. Each description string names the target
 * field and appears in the error ButterKnife raises when a required view is absent.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class PkRankListDataFragment$$ViewBinder<T extends PkRankListDataFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so the layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = finder.findRequiredView(source, R.id.img_pk, "field 'img_pk'");
    target.img_pk = finder.castView(view, R.id.img_pk, "field 'img_pk'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.img_publish = null;
    target.img_pk = null;
    target.swipeRefreshLayout = null;
  }
}
