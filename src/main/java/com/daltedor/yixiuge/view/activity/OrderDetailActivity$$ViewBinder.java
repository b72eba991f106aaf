/*
 * Binds the nine views of OrderDetailActivity, namely the status bar, seven order text fields and
 * the back row, from the layout into the activity's fields. bind looks each one up by id and casts
 * it to the field's type; unbind sets all nine back to null. The two methods cover the same
 * fields, so adding a bound field to the activity means updating both methods.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The status_view id is bound to the field mStatusView, so the id and the field name differ
    // here.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
    target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
    // Holds the total price, which is filled in later as a formatted currency string.
    view = finder.findRequiredView(source, R.id.tv_all_god, "field 'tv_all_god'");
    target.tv_all_god = finder.castView(view, R.id.tv_all_god, "field 'tv_all_god'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tv_order_number'");
    target.tv_order_number = finder.castView(view, R.id.tv_order_number, "field 'tv_order_number'");
    view = finder.findRequiredView(source, R.id.tv_order_data, "field 'tv_order_data'");
    target.tv_order_data = finder.castView(view, R.id.tv_order_data, "field 'tv_order_data'");
    view = finder.findRequiredView(source, R.id.tv_contacts, "field 'tv_contacts'");
    target.tv_contacts = finder.castView(view, R.id.tv_contacts, "field 'tv_contacts'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    // ll_setting is the back row, and the activity attaches its finish handler after binding.
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  /**
   * Every field assigned in bind is cleared here, in the same order.
   */
  @Override public void unbind(T target) {
    target.mStatusView = null;
    target.tv_course_title = null;
    target.tv_state = null;
    target.tv_all_god = null;
    target.tv_order_number = null;
    target.tv_order_data = null;
    target.tv_contacts = null;
    target.tv_phone = null;
    target.ll_setting = null;
  }
}
