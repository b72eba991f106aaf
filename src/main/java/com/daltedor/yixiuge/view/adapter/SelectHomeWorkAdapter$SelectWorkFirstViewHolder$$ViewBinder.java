/*
 * Wires the title text and poster image views of SelectHomeWorkAdapter's first-row holder: bind
 * finds each view by id under the source, fails when it is absent, and casts it into the holder
 * field.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class SelectHomeWorkAdapter$SelectWorkFirstViewHolder$$ViewBinder<T extends SelectHomeWorkAdapter.SelectWorkFirstViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_title, "field 'item_title'");
    target.item_title = finder.castView(view, R.id.item_title, "field 'item_title'");
    view = finder.findRequiredView(source, R.id.select_item_img, "field 'select_item_img'");
    target.select_item_img = finder.castView(view, R.id.select_item_img, "field 'select_item_img'");
  }

  /**
   * Nulls both fields so the holder stops holding on to the row's views.
   */
  @Override public void unbind(T target) {
    target.item_title = null;
    target.select_item_img = null;
  }
}
