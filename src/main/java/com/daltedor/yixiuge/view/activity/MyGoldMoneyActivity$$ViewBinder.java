/*
 * Binds the gold-coin screen's eleven views. For each one, the view with a given resource id is
 * looked up in the source, cast to the declared type of the matching MyGoldMoneyActivity field,
 * and assigned to that field. Lookup and cast fail with a message naming the field when the view
 * is absent or of another type. unbind nulls the same fields, so the activity must not touch them
 * afterwards until it is bound again.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class MyGoldMoneyActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.MyGoldMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Views are resolved in the order the fields are listed; the first failure stops binding and
   * leaves the later fields unset.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view = (View) finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = (StatusView) finder.castView(view, R.id.status_view, "field 'status_view'");
    view = (View) finder.findRequiredView(source, R.id.gold_user_icon, "field 'gold_user_icon'");
    target.gold_user_icon = (SimpleDraweeView) finder.castView(view, R.id.gold_user_icon, "field 'gold_user_icon'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_names_gold, "field 'tv_user_names_gold'");
    target.tv_user_names_gold = (TextView) finder.castView(view, R.id.tv_user_names_gold, "field 'tv_user_names_gold'");
    view = (View) finder.findRequiredView(source, R.id.tv_user_type_gold, "field 'tv_user_type_gold'");
    target.tv_user_type_gold = (TextView) finder.castView(view, R.id.tv_user_type_gold, "field 'tv_user_type_gold'");
    view = (View) finder.findRequiredView(source, R.id.img_vip, "field 'img_vip'");
    target.img_vip = (ImageView) finder.castView(view, R.id.img_vip, "field 'img_vip'");
    // The field tv_gold_money is bound to the id tv_set_gold_money. Because the names differ,
    // renaming either one must be mirrored here, in the description strings, and in the activity's
    // annotation.
    view = (View) finder.findRequiredView(source, R.id.tv_set_gold_money, "field 'tv_gold_money'");
    target.tv_gold_money = (TextView) finder.castView(view, R.id.tv_set_gold_money, "field 'tv_gold_money'");
    view = (View) finder.findRequiredView(source, R.id.recycleview_gold_money_list, "field 'recycleview_gold_money_list'");
    target.recycleview_gold_money_list = (RecyclerView) finder.castView(view, R.id.recycleview_gold_money_list, "field 'recycleview_gold_money_list'");
    view = (View) finder.findRequiredView(source, R.id.linear_to_account, "field 'linear_to_account'");
    target.linear_to_account = (LinearLayout) finder.castView(view, R.id.linear_to_account, "field 'linear_to_account'");
    view = (View) finder.findRequiredView(source, R.id.linear_to_shop, "field 'linear_to_shop'");
    target.linear_to_shop = (LinearLayout) finder.castView(view, R.id.linear_to_shop, "field 'linear_to_shop'");
    // Despite its name, this view is cast to LinearLayout, so the layout has to declare it as a
    // LinearLayout or a subclass for castView to succeed.
    view = (View) finder.findRequiredView(source, R.id.image_gold_money_finish, "field 'image_gold_money_finish'");
    target.image_gold_money_finish = (LinearLayout) finder.castView(view, R.id.image_gold_money_finish, "field 'image_gold_money_finish'");
    view = (View) finder.findRequiredView(source, R.id.top_relative, "field 'top_relative'");
    target.top_relative = (RelativeLayout) finder.castView(view, R.id.top_relative, "field 'top_relative'");
  }

  /**
   * Releases every view reference set in bind, including the list and the header containers.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.gold_user_icon = null;
    target.tv_user_names_gold = null;
    target.tv_user_type_gold = null;
    target.img_vip = null;
    target.tv_gold_money = null;
    target.recycleview_gold_money_list = null;
    target.linear_to_account = null;
    target.linear_to_shop = null;
    target.image_gold_money_finish = null;
    target.top_relative = null;
  }
}
