/*
 * Connects ExchangeRecorderActivity's four view fields to its layout: bind looks up each id in
 * source through the finder and casts the found view to the field's type, and unbind sets the same
 * four fields back to null. The quoted string passed with each lookup labels the field for the
 * finder's messages, and a missing required id makes the lookup fail instead of leaving a field
 * null.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class ExchangeRecorderActivity$$ViewBinder<T extends ExchangeRecorderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.recycler_exchange_recorder, "field 'recycler_exchange_recorder'");
    target.recycler_exchange_recorder = finder.castView(view, R.id.recycler_exchange_recorder, "field 'recycler_exchange_recorder'");
    view = finder.findRequiredView(source, R.id.image_exchange_recorder_finishs, "field 'image_exchange_recorder_finishs'");
    target.image_exchange_recorder_finishs = finder.castView(view, R.id.image_exchange_recorder_finishs, "field 'image_exchange_recorder_finishs'");
    view = finder.findRequiredView(source, R.id.exchange_recorder_refresh, "field 'exchange_recorder_refresh'");
    target.exchange_recorder_refresh = finder.castView(view, R.id.exchange_recorder_refresh, "field 'exchange_recorder_refresh'");
  }

  /**
   * Only the fields are cleared; the views themselves and anything attached to them are left as
   * they are.
   */
  @Override
  public void unbind(T target) {
    target.status_view = null;
    target.recycler_exchange_recorder = null;
    target.image_exchange_recorder_finishs = null;
    target.exchange_recorder_refresh = null;
  }
}
