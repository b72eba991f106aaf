/*
 * Binds the account-detail screen's six views to the activity's fields by resource id and nulls
 * them again on unbind. Each lookup is required, so a missing id or a view of the wrong type
 * throws during ButterKnife.bind.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.daltedor.yixiuge.R;

public class DetailAccountActivity$$ViewBinder<T extends DetailAccountActivity> implements ViewBinder<T> {
  @Override public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.image_gold_money_account_finish, "field 'image_gold_money_account_finish'");
    target.image_gold_money_account_finish = finder.castView(view, R.id.image_gold_money_account_finish, "field 'image_gold_money_account_finish'");
    view = finder.findRequiredView(source, R.id.tv_set_gold_money_account, "field 'tv_set_gold_money_account'");
    target.tv_set_gold_money_account = finder.castView(view, R.id.tv_set_gold_money_account, "field 'tv_set_gold_money_account'");
    view = finder.findRequiredView(source, R.id.go_to_next_shop, "field 'go_to_next_shop'");
    target.go_to_next_shop = finder.castView(view, R.id.go_to_next_shop, "field 'go_to_next_shop'");
    // The field is named commonTabLayout while the id is common_tablayout; the quoted string in
    // any error names the field, not the id.
    view = finder.findRequiredView(source, R.id.common_tablayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.common_tablayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'content_view_pager'");
    target.content_view_pager = finder.castView(view, R.id.content_view_pager, "field 'content_view_pager'");
  }

  /**
   * Releases the same six references that bind set.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.image_gold_money_account_finish = null;
    target.tv_set_gold_money_account = null;
    target.go_to_next_shop = null;
    target.commonTabLayout = null;
    target.content_view_pager = null;
  }
}
