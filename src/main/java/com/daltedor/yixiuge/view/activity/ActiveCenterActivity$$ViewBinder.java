/*
 * Binds the recycler list, status bar view and back image of ActiveCenterActivity by id, casting
 * each to its field type; unbind sets the same three fields back to null. No listeners are
 * attached here, because the activity sets the back handler itself in setupViews.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class ActiveCenterActivity$$ViewBinder<T extends ActiveCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If any of the three ids is missing from the inflated layout, findRequiredView fails at bind
    // time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.id_message_recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.image_active_center_back, "field 'image_active_center_back'");
    target.image_active_center_back = finder.castView(view, R.id.image_active_center_back, "field 'image_active_center_back'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.status_view = null;
    target.image_active_center_back = null;
  }
}
