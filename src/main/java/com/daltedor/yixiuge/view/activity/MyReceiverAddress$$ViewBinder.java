/*
 * Finds the five views of MyReceiverAddress by resource id in bind and stores each one, cast to
 * its declared widget type, in the matching field of the activity. unbind sets the same five
 * fields back to null. Every lookup is required, so bind needs the layout that holds these ids to
 * be set first.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class  MyReceiverAddress$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.MyReceiverAddress> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in that failure. castView then checks that the view has the field's type.
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = (StatusView) finder.castView(view, R.id.status_view, "field 'status_view'");
    view = (View) finder.findRequiredView(source, R.id.image_finish, "field 'image_finish'");
    target.image_finish = (LinearLayout) finder.castView(view, R.id.image_finish, "field 'image_finish'");
    view = (View) finder.findRequiredView(source, R.id.recycleview_address_list, "field 'recycleview_address_list'");
    target.recycleview_address_list = (RecyclerView) finder.castView(view, R.id.recycleview_address_list, "field 'recycleview_address_list'");
    view = (View) finder.findRequiredView(source, R.id.iv_add_address, "field 'iv_add_address'");
    target.iv_add_address = (ImageView) finder.castView(view, R.id.iv_add_address, "field 'iv_add_address'");
    view = (View) finder.findRequiredView(source, R.id.address_ok, "field 'address_ok'");
    target.address_ok = (LinearLayout) finder.castView(view, R.id.address_ok, "field 'address_ok'");
  }

  /**
   * Clears only the activity's references. bind set no listeners, so there is nothing else to
   * undo.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.image_finish = null;
    target.recycleview_address_list = null;
    target.iv_add_address = null;
    target.address_ok = null;
  }
}
