/*
 * Connects TiXianRecordActivity's four view fields to views of its layout, and clears them in
 * unbind. bind finds each id in source and casts the view to the field's type. It fails with the
 * field's name if the id is missing or the type differs.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.statusview.StatusView;

// Generated code from Butter Knife. Do not modify!
public class TiXianRecordActivity$$ViewBinder<T extends TiXianRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.tixian_record_refresh, "field 'tixian_record_refresh'");
    target.tixian_record_refresh = finder.castView(view, R.id.tixian_record_refresh, "field 'tixian_record_refresh'");
    view = finder.findRequiredView(source, R.id.recycler_tixian_record, "field 'recycler_tixian_record'");
    target.recycler_tixian_record = finder.castView(view, R.id.recycler_tixian_record, "field 'recycler_tixian_record'");
    // The id status_view fills the field mStatusView, so the message names the field, not the id.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
  }

  /**
   * Clearing the fields releases the views; they stay null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.ll_setting = null;
    target.tixian_record_refresh = null;
    target.recycler_tixian_record = null;
    target.mStatusView = null;
  }
}
