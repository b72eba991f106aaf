/*
 * Wires ShopManagerActivity's six view fields to the views of its layout, and clears them again.
 * bind looks up each id in source through the Finder and casts the found view to the field's type.
 * unbind sets the same six fields back to null, so bind must run before the activity touches any
 * of them.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.statusview.StatusView;

public class ShopManagerActivity$$ViewBinder<T extends ShopManagerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. A missing id, or a view of the wrong type, fails here with a message
   * naming the field instead of leaving a null for later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.image_gold_money_shop_finish, "field 'image_gold_money_shop_finish'");
    target.image_gold_money_shop_finish = finder.castView(view, R.id.image_gold_money_shop_finish, "field 'image_gold_money_shop_finish'");
    view = finder.findRequiredView(source, R.id.tv_set_gold_money_shop, "field 'tv_set_gold_money_shop'");
    target.tv_set_gold_money_shop = finder.castView(view, R.id.tv_set_gold_money_shop, "field 'tv_set_gold_money_shop'");
    view = finder.findRequiredView(source, R.id.go_to_next_records, "field 'go_to_next_records'");
    target.go_to_next_records = finder.castView(view, R.id.go_to_next_records, "field 'go_to_next_records'");
    view = finder.findRequiredView(source, R.id.recycler_shop, "field 'recycler_shop'");
    target.recycler_shop = finder.castView(view, R.id.recycler_shop, "field 'recycler_shop'");
    view = finder.findRequiredView(source, R.id.shop_refresh, "field 'shop_refresh'");
    target.shop_refresh = finder.castView(view, R.id.shop_refresh, "field 'shop_refresh'");
  }

  /**
   * Nulling the fields drops the activity's references to the views. They stay null until bind
   * runs again.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.image_gold_money_shop_finish = null;
    target.tv_set_gold_money_shop = null;
    target.go_to_next_records = null;
    target.recycler_shop = null;
    target.shop_refresh = null;
  }
}
