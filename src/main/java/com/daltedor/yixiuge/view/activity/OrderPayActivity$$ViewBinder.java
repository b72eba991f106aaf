/*
 * Connects each view the payment screen needs to a field of the activity, looking it up by
 * resource ID in the given source and casting it to the field's type, and clears those same fields
 * again on unbind. bind must run before any of the fields are touched, and unbind leaves every
 * bound field null.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

/**
 * The type bound T lets one binder serve the activity or any subclass, since it only writes fields
 * declared on it.
 */
public class OrderPayActivity$$ViewBinder<T extends OrderPayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Binding order follows the field list; ButterKnife's findRequiredView throws if an ID is absent
   * from the layout, and castView throws if the view is not of the field's type, so one missing or
   * mistyped view stops the whole bind.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The reused local only carries each found view into castView; the quoted string names the
    // target field and is used in the error message on failure.
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = (StatusView) finder.castView(view, R.id.status_view, "field 'status_view'");
    view = (View) finder.findRequiredView(source, R.id.image_order_pay_finish, "field 'image_order_pay_finish'");
    target.image_order_pay_finish = (LinearLayout) finder.castView(view, R.id.image_order_pay_finish, "field 'image_order_pay_finish'");
    view = (View) finder.findRequiredView(source, R.id.order_image, "field 'order_image'");
    target.order_image = (ImageView) finder.castView(view, R.id.order_image, "field 'order_image'");
    // The resource ID and field name differ here: tv_first_title fills tv_title, so renaming
    // either side means updating both arguments.
    view = (View) finder.findRequiredView(source, R.id.tv_first_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_first_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_second_title, "field 'tv_second_title'");
    target.tv_second_title = (TextView) finder.castView(view, R.id.tv_second_title, "field 'tv_second_title'");
    // Same mismatch: the tv_vip_price view is stored in tv_price.
    view = (View) finder.findRequiredView(source, R.id.tv_vip_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_vip_price, "field 'tv_price'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_favorable, "field 'tv_user_favorable'");
    target.tv_user_favorable = (TextView) finder.castView(view, R.id.tv_user_favorable, "field 'tv_user_favorable'");
    view = (View) finder.findRequiredView(source, R.id.tv_favorable_money, "field 'tv_favorable_money'");
    target.tv_favorable_money = (TextView) finder.castView(view, R.id.tv_favorable_money, "field 'tv_favorable_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_total_money, "field 'tv_total_money'");
    target.tv_total_money = (TextView) finder.castView(view, R.id.tv_total_money, "field 'tv_total_money'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tv_pay_money'");
    target.tv_pay_money = (TextView) finder.castView(view, R.id.tv_pay_money, "field 'tv_pay_money'");
    // The three payment rows bound last are the ones the activity later wires to its click
    // handler.
    view = (View) finder.findRequiredView(source, R.id.relative_zhifubao, "field 'relative_zhifubao'");
    target.relative_zhifubao = (RelativeLayout) finder.castView(view, R.id.relative_zhifubao, "field 'relative_zhifubao'");
    view = (View) finder.findRequiredView(source, R.id.relative_weixin, "field 'relative_weixin'");
    target.relative_weixin = (RelativeLayout) finder.castView(view, R.id.relative_weixin, "field 'relative_weixin'");
    view = (View) finder.findRequiredView(source, R.id.relative_left_money_pay, "field 'relative_left_money_pay'");
    target.relative_left_money_pay = (RelativeLayout) finder.castView(view, R.id.relative_left_money_pay, "field 'relative_left_money_pay'");
  }

  /**
   * Undoes bind by nulling each field, so the activity holds no references to the views after
   * unbinding; a field added to bind needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.status_view = null;
    target.image_order_pay_finish = null;
    target.order_image = null;
    target.tv_title = null;
    target.tv_second_title = null;
    target.tv_price = null;
    target.tv_user_favorable = null;
    target.tv_favorable_money = null;
    target.tv_total_money = null;
    target.tv_pay_money = null;
    target.relative_zhifubao = null;
    target.relative_weixin = null;
    target.relative_left_money_pay = null;
  }
}
