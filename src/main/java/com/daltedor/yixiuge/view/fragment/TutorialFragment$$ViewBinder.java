/*
 * Looks up the five views that TutorialFragment needs by resource id and stores them in its
 * package-visible fields, then clears those fields again. ButterKnife.bind(this, view) in
 * TutorialFragment.onCreateView reaches this class by its name, so bind runs on the freshly
 * inflated layout. Later code in the fragment relies on every field being set here.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class TutorialFragment$$ViewBinder<T extends TutorialFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no view with this id, so a missing id fails at
    // bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.classify_detail_swipe, "field 'twinklingRefreshLayout'");
    target.twinklingRefreshLayout = finder.castView(view, R.id.classify_detail_swipe, "field 'twinklingRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview_product_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
  }

  /**
   * Drops every view reference so the fields do not keep the old view tree once the fragment
   * releases its layout.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.titleText = null;
    target.twinklingRefreshLayout = null;
    target.mRecyclerView = null;
    target.img_publish = null;
  }
}
