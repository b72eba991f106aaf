/*
 * Binds the close image of an AdvisoryActivity: bind looks up the required zixun_close view and
 * stores it in pop_close, and unbind clears that field.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class AdvisoryActivity$$ViewBinder<T extends AdvisoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id is zixun_close, but the message names the field pop_close.
    view = finder.findRequiredView(source, R.id.zixun_close, "field 'pop_close'");
    target.pop_close = finder.castView(view, R.id.zixun_close, "field 'pop_close'");
  }

  @Override public void unbind(T target) {
    target.pop_close = null;
  }
}
