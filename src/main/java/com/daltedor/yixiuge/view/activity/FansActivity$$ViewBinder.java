/*
 * Connects FansActivity's view fields to its layout and its back view to onClick: bind finds each
 * required id in source through the finder and casts it to the field type, and unbind nulls the
 * four fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class FansActivity$$ViewBinder<T extends FansActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root view is stored without a cast because the layout field is typed View.
    view = finder.findRequiredView(source, R.id.root, "field 'layout'");
    target.layout = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.et_fans_search, "field 'et_fans_search'");
    target.et_fans_search = finder.castView(view, R.id.et_fans_search, "field 'et_fans_search'");
    view = finder.findRequiredView(source, R.id.fansListView, "field 'mAutoLoadListView'");
    target.mAutoLoadListView = finder.castView(view, R.id.fansListView, "field 'mAutoLoadListView'");
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // Clicks on rl_back go through a DebouncingOnClickListener to target.onClick; unbind leaves
    // this listener in place.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.layout = null;
    target.tv_title = null;
    target.et_fans_search = null;
    target.mAutoLoadListView = null;
  }
}
