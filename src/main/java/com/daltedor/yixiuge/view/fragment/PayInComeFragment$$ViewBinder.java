/*
 * Fills PayInComeFragment's two bound view fields from an inflated layout and clears them again.
 * Each lookup fails with the quoted field name if the id is missing, and the found view is then
 * cast to the field's type.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class PayInComeFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.PayInComeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_pay_in_come, "field 'recycler_pay_in_come'");
    target.recycler_pay_in_come = finder.castView(view, R.id.recycler_pay_in_come, "field 'recycler_pay_in_come'");
    view = finder.findRequiredView(source, R.id.pay_in_come_refresh, "field 'smart_refresh'");
    target.smart_refresh = finder.castView(view, R.id.pay_in_come_refresh, "field 'smart_refresh'");
  }

  /**
   * Nulls both fields so the fragment no longer holds the views.
   */
  @Override public void unbind(T target) {
    target.recycler_pay_in_come = null;
    target.smart_refresh = null;
  }
}
