/*
 * Binds the activity's list, back layout, status bar and title fields to layout ids, and nulls
 * them on unbind. Some field names differ from their ids: mRecyclerView comes from
 * id_message_recyclerView and mStatusView from status_view. findRequiredView fails with the quoted
 * description if a view is missing.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class AllSaleContentActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.AllSaleContentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ll_setting = null;
    target.mStatusView = null;
    target.tv_title = null;
  }
}
