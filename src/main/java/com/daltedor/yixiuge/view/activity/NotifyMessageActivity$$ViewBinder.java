/*
 * Binds NotifyMessageActivity's RecyclerView and back row to its fields, and nulls them on unbind.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class NotifyMessageActivity$$ViewBinder<T extends NotifyMessageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout id differs from the field name; the string only labels the field in error
    // messages.
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.ll_setting = null;
  }
}
