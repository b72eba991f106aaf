/*
 * Binds the five views that SaleVideoDetailActivity uses. Each view is looked up by id in the
 * source and cast to the type of the matching target field. unbind clears those same five fields
 * again.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class SaleVideoDetailActivity$$ViewBinder<T extends SaleVideoDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup comes before its cast. ButterKnife's findRequiredView fails the whole bind when
    // the id is absent, and the quoted field name goes into that error message.
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    target.imageButton_right_02 = finder.castView(view, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the five fields stops the activity from holding its views after unbind.
    target.mRecyclerView = null;
    target.imageButton_back = null;
    target.imageButton_right_02 = null;
    target.img_publish = null;
    target.tv_title = null;
  }
}
