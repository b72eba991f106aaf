/*
 * Looks up four required views in the source by resource id, casts each to the type of the
 * matching MyDraftActivity field, and stores it there. unbind later sets those same four fields to
 * null. If a view is missing or has the wrong type, finder fails with a message naming the field.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class MyDraftActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.MyDraftActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  /**
   * Drops the view references so the activity no longer holds them after unbinding; the fields
   * must be bound again before any further use.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ll_setting = null;
    target.mStatusView = null;
    target.tv_title = null;
  }
}
