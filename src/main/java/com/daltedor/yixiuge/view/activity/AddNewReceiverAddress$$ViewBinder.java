/*
 * Wires the views of an AddNewReceiverAddress screen to its fields and releases them again. bind
 * looks up each of seventeen views by layout id in source through the Finder and casts it to the
 * type of the matching field. unbind sets the same seventeen fields back to null. The two methods
 * must name the same fields, or a field would keep its view after unbinding.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class AddNewReceiverAddress$$ViewBinder<T extends AddNewReceiverAddress> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: ButterKnife's findRequiredView throws when the id is missing, and
   * the quoted text names the field in that error. A layout that lacks any of these ids therefore
   * fails at bind time instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused for every lookup and holds each result only until the cast on the next line
    // stores it.
    View view;
    view = finder.findRequiredView(source, R.id.address_tv_title, "field 'address_tv_title'");
    target.address_tv_title = finder.castView(view, R.id.address_tv_title, "field 'address_tv_title'");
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
    view = finder.findRequiredView(source, R.id.settings_logout, "field 'settings_logout'");
    target.settings_logout = finder.castView(view, R.id.settings_logout, "field 'settings_logout'");
    // castView turns the found View into the field's declared type, here a Switch, so a layout
    // whose view type does not match the field fails at this point.
    view = finder.findRequiredView(source, R.id.set_default_address_switch, "field 'set_default_address_switch'");
    target.set_default_address_switch = finder.castView(view, R.id.set_default_address_switch, "field 'set_default_address_switch'");
    view = finder.findRequiredView(source, R.id.relv_adress, "field 'relv_adress'");
    target.relv_adress = finder.castView(view, R.id.relv_adress, "field 'relv_adress'");
    view = finder.findRequiredView(source, R.id.bt_save, "field 'bt_save'");
    target.bt_save = finder.castView(view, R.id.bt_save, "field 'bt_save'");
  }

  /**
   * Drops each view reference that bind stored on target, leaving no other state of target
   * changed; after this the screen's fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.address_tv_title = null;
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
    target.set_default_address_switch = null;
    target.relv_adress = null;
    target.bt_save = null;
  }
}
