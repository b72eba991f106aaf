/*
 * Binds the one image view of a detail-image row holder: bind finds the view with id
 * work_detail_img in the source, casts it to the holder field's type and stores it, and unbind
 * sets that field back to null.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class HomeWorkDetailImgAdapter$HomeWorkDetailImgViewHolder$$ViewBinder<T extends HomeWorkDetailImgAdapter.HomeWorkDetailImgViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_img, "field 'workDetailImg'");
    target.workDetailImg = finder.castView(view, R.id.work_detail_img, "field 'workDetailImg'");
  }

  @Override public void unbind(T target) {
    target.workDetailImg = null;
  }
}
