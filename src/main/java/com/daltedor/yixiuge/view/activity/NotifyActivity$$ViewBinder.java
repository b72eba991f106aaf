/*
 * Binds NotifyActivity's list, status bar view and back row from its layout into the activity's
 * fields, and clears those fields again on unbind.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class NotifyActivity$$ViewBinder<T extends NotifyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears in that error.
    view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  /**
   * Dropping the view references keeps them from outliving the layout.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.status_view = null;
    target.ll_setting = null;
  }
}
