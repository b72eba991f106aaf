/*
 * Connects PriseActivity's back area, message RecyclerView and status bar view to their ids in the
 * layout. unbind clears the same three fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class PriseActivity$$ViewBinder<T extends PriseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and cast to its field's type; a missing id or a wrong type raises
   * an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
  }

  /**
   * Only fields are cleared, since binding attached no listeners.
   */
  @Override public void unbind(T target) {
    target.ll_setting = null;
    target.mRecyclerView = null;
    target.status_view = null;
  }
}
