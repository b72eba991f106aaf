/*
 * Binds six views of a UserMoneyActivity wallet screen into its fields: the title, back container,
 * right-hand text, two row containers and the balance text. unbind nulls them. Only fields are
 * bound here; the activity registers its click listeners itself.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class UserMoneyActivity$$ViewBinder<T extends UserMoneyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.right_id, "field 'rightText'");
    target.rightText = finder.castView(view, R.id.right_id, "field 'rightText'");
    // The layout id money_relat1 fills the field shouyi, so field and id names differ for this
    // row.
    view = finder.findRequiredView(source, R.id.money_relat1, "field 'shouyi'");
    target.shouyi = finder.castView(view, R.id.money_relat1, "field 'shouyi'");
    view = finder.findRequiredView(source, R.id.money_relat2, "field 'money_relat2'");
    target.money_relat2 = finder.castView(view, R.id.money_relat2, "field 'money_relat2'");
    view = finder.findRequiredView(source, R.id.texted, "field 'texted'");
    target.texted = finder.castView(view, R.id.texted, "field 'texted'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.rl_back = null;
    target.rightText = null;
    target.shouyi = null;
    target.money_relat2 = null;
    target.texted = null;
  }
}
