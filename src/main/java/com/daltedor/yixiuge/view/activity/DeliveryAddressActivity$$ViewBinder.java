/*
 * Binds the delivery-address screen's views to the activity's fields and releases them again. bind
 * looks up each of fourteen views by its resource id in the given source, casts it to the field's
 * declared type and stores it on the target. unbind sets the same fourteen fields back to null.
 * The activity calls ButterKnife.bind after setContentView, which reaches bind here, so every id
 * must exist in the inflated layout.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.daltedor.yixiuge.R;

public class DeliveryAddressActivity$$ViewBinder<T extends DeliveryAddressActivity> implements ViewBinder<T> {
  /**
   * Every lookup is required: if an id is missing from source, findRequiredView throws instead of
   * returning null, and castView throws if the view is not of the field's type. The quoted string
   * names the field in that error message. The one local view variable is reused for each lookup.
   */
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.tv_user_name_succ, "field 'tv_user_name_succ'");
    target.tv_user_name_succ = finder.castView(view, R.id.tv_user_name_succ, "field 'tv_user_name_succ'");
    view = finder.findRequiredView(source, R.id.edit_user_name, "field 'edit_user_name'");
    target.edit_user_name = finder.castView(view, R.id.edit_user_name, "field 'edit_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_phone_succ, "field 'tv_user_phone_succ'");
    target.tv_user_phone_succ = finder.castView(view, R.id.tv_user_phone_succ, "field 'tv_user_phone_succ'");
    view = finder.findRequiredView(source, R.id.edit_user_phone, "field 'edit_user_phone'");
    target.edit_user_phone = finder.castView(view, R.id.edit_user_phone, "field 'edit_user_phone'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.tv_user_adress_succ, "field 'tv_user_adress_succ'");
    target.tv_user_adress_succ = finder.castView(view, R.id.tv_user_adress_succ, "field 'tv_user_adress_succ'");
    view = finder.findRequiredView(source, R.id.tv_user_adress_detail_succ, "field 'tv_user_adress_detail_succ'");
    target.tv_user_adress_detail_succ = finder.castView(view, R.id.tv_user_adress_detail_succ, "field 'tv_user_adress_detail_succ'");
    view = finder.findRequiredView(source, R.id.edit_user_adress, "field 'edit_user_adress'");
    target.edit_user_adress = finder.castView(view, R.id.edit_user_adress, "field 'edit_user_adress'");
    view = finder.findRequiredView(source, R.id.tv_user_email_succ, "field 'tv_user_email_succ'");
    target.tv_user_email_succ = finder.castView(view, R.id.tv_user_email_succ, "field 'tv_user_email_succ'");
    view = finder.findRequiredView(source, R.id.edit_user_email, "field 'edit_user_email'");
    target.edit_user_email = finder.castView(view, R.id.edit_user_email, "field 'edit_user_email'");
    view = finder.findRequiredView(source, R.id.edit_user_wechat, "field 'edit_user_wechat'");
    target.edit_user_wechat = finder.castView(view, R.id.edit_user_wechat, "field 'edit_user_wechat'");
    // In the activity this Button is the submit control for the address form, not a logout action.
    view = finder.findRequiredView(source, R.id.settings_logout, "field 'settings_logout'");
    target.settings_logout = finder.castView(view, R.id.settings_logout, "field 'settings_logout'");
    view = finder.findRequiredView(source, R.id.relv_adress, "field 'relv_adress'");
    target.relv_adress = finder.castView(view, R.id.relv_adress, "field 'relv_adress'");
  }

  /**
   * Nulling the fields drops the activity's references to its views; the fields must not be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.tv_user_name_succ = null;
    target.edit_user_name = null;
    target.tv_user_phone_succ = null;
    target.edit_user_phone = null;
    target.ll_setting = null;
    target.tv_user_adress_succ = null;
    target.tv_user_adress_detail_succ = null;
    target.edit_user_adress = null;
    target.tv_user_email_succ = null;
    target.edit_user_email = null;
    target.edit_user_wechat = null;
    target.settings_logout = null;
    target.relv_adress = null;
  }
}
