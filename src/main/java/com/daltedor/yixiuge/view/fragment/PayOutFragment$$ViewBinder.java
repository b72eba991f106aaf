/*
 * Fills PayOutFragment's two bound view fields from an inflated layout and clears them again. Each
 * lookup fails with the quoted field name when the id is missing, and the view is then cast to the
 * field's type.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class PayOutFragment$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.PayOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_pay_out, "field 'recycler_pay_out'");
    target.recycler_pay_out = finder.castView(view, R.id.recycler_pay_out, "field 'recycler_pay_out'");
    view = finder.findRequiredView(source, R.id.pay_out_refresh, "field 'pay_out_refresh'");
    target.pay_out_refresh = finder.castView(view, R.id.pay_out_refresh, "field 'pay_out_refresh'");
  }

  /**
   * Nulls both fields so the fragment stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.recycler_pay_out = null;
    target.pay_out_refresh = null;
  }
}
