/*
 * Connects StudentWorkFragment's five view fields to views in an inflated layout and later clears
 * them. bind looks up each id through the finder as a required view and casts it to the field's
 * type. unbind sets the same five fields back to null, so it should run only once the fragment no
 * longer uses those views.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StudentWorkFragment$$ViewBinder<T extends StudentWorkFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a field description that is used in the error if the id is missing or the
   * cast fails. swipeRefreshLayout is found by the id classify_detail_swipe.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = finder.findRequiredView(source, R.id.img_pk, "field 'img_pk'");
    target.img_pk = finder.castView(view, R.id.img_pk, "field 'img_pk'");
    view = finder.findRequiredView(source, R.id.frame_layout_student_work, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.frame_layout_student_work, "field 'frameLayout'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.img_publish = null;
    target.img_pk = null;
    target.frameLayout = null;
    target.swipeRefreshLayout = null;
  }
}
