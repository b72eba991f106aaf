/*
 * Connects PkActivity's view fields to the views of its layout and lets them go again. bind looks
 * up each layout id through the Finder on the given source, casts the view to the field's type and
 * assigns it. The text passed with each lookup names the field, so a missing view or a wrong type
 * is reported against that field. unbind sets the same thirteen fields back to null, so the
 * activity stops holding the views. bind needs the layout in place first, which PkActivity ensures
 * by calling setContentView before ButterKnife.bind.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.yanzhenjie.statusview.StatusView;

/**
 * Writes the package-private fields of PkActivity directly, which works only because both classes
 * share a package; T lets subclasses of PkActivity reuse the same binder.
 */
public class PkActivity$$ViewBinder<T extends PkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup, and the order of the pairs does not matter,
   * since each one touches only its own field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent from source, so every
    // field below is non-null after bind returns.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = (StatusView) finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.img_pk_down, "field 'img_pk_down'");
    target.img_pk_down = (ImageView) finder.castView(view, R.id.img_pk_down, "field 'img_pk_down'");
    view = finder.findRequiredView(source, R.id.img_pk_up, "field 'img_pk_up'");
    target.img_pk_up = (ImageView) finder.castView(view, R.id.img_pk_up, "field 'img_pk_up'");
    view = finder.findRequiredView(source, R.id.relv_bottom_avavter, "field 'relv_bottom_avavter'");
    target.relv_bottom_avavter = (RelativeLayout) finder.castView(view, R.id.relv_bottom_avavter, "field 'relv_bottom_avavter'");
    view = finder.findRequiredView(source, R.id.relv_bottom_indrouce, "field 'relv_bottom_indrouce'");
    target.relv_bottom_indrouce = (RelativeLayout) finder.castView(view, R.id.relv_bottom_indrouce, "field 'relv_bottom_indrouce'");
    view = finder.findRequiredView(source, R.id.relv_top_avater, "field 'relv_top_avater'");
    target.relv_top_avater = (RelativeLayout) finder.castView(view, R.id.relv_top_avater, "field 'relv_top_avater'");
    view = finder.findRequiredView(source, R.id.img_bottom_avavter, "field 'img_bottom_avavter'");
    target.img_bottom_avavter = (SimpleDraweeView) finder.castView(view, R.id.img_bottom_avavter, "field 'img_bottom_avavter'");
    view = finder.findRequiredView(source, R.id.img_top_avavter, "field 'img_top_avavter'");
    target.img_top_avavter = (SimpleDraweeView) finder.castView(view, R.id.img_top_avavter, "field 'img_top_avavter'");
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btn_play'");
    // The cast fails unless the btn_play element in the layout is an AudioPlayItem.
    target.btn_play = (AudioPlayItem) finder.castView(view, R.id.btn_play, "field 'btn_play'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = (LinearLayout) finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.img_pk_center, "field 'img_pk_center'");
    target.img_pk_center = (ImageView) finder.castView(view, R.id.img_pk_center, "field 'img_pk_center'");
  }

  /**
   * Clears exactly the fields set in bind; any view use after this call would hit a null field.
   */
  @Override public void unbind(T target) {
    target.mStatusView = null;
    target.img_pk_down = null;
    target.img_pk_up = null;
    target.relv_bottom_avavter = null;
    target.relv_bottom_indrouce = null;
    target.relv_top_avater = null;
    target.img_bottom_avavter = null;
    target.img_top_avavter = null;
    target.btn_play = null;
    target.ll_setting = null;
    target.ll_message = null;
    target.tv_title = null;
    target.img_pk_center = null;
  }
}
