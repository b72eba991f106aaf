/*
 * Fills the three views of a homework row holder: bind looks up home_work_img, tv_homeWork_title
 * and tv_sub_title in the source by id, casts each to its field type and assigns it, and unbind
 * nulls all three.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class HomeWorkFragAdapter$HomeWorkFragViewHolder$$ViewBinder<T extends HomeWorkFragAdapter.HomeWorkFragViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails rather than returning null when the layout lacks the id, and the
    // quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.home_work_img, "field 'home_work_img'");
    target.home_work_img = finder.castView(view, R.id.home_work_img, "field 'home_work_img'");
    view = finder.findRequiredView(source, R.id.tv_homeWork_title, "field 'tv_homeWork_title'");
    target.tv_homeWork_title = finder.castView(view, R.id.tv_homeWork_title, "field 'tv_homeWork_title'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tv_sub_title'");
    target.tv_sub_title = finder.castView(view, R.id.tv_sub_title, "field 'tv_sub_title'");
  }

  @Override public void unbind(T target) {
    target.home_work_img = null;
    target.tv_homeWork_title = null;
    target.tv_sub_title = null;
  }
}
