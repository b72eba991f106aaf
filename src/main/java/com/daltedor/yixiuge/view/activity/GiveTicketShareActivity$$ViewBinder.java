/*
 * Looks up the required RecyclerView in the bound source and stores it in the activity's
 * recycle_give_ticket_share field; unbind clears that field so the activity no longer holds the
 * view.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class GiveTicketShareActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.GiveTicketShareActivity> extends Object implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming this field when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.recycle_give_ticket_share, "field 'recycle_give_ticket_share'");
    target.recycle_give_ticket_share = (RecyclerView) finder.castView(view, R.id.recycle_give_ticket_share, "field 'recycle_give_ticket_share'");
  }

  @Override
  public void unbind(T target) {
    target.recycle_give_ticket_share = null;
  }
}
