/*
 * Binds LiveInvatationActivity's layout views to its fields. bind finds each of the eleven
 * required views by resource id in the source and casts it to the type of the target's field.
 * unbind clears every one of those fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class LiveInvatationActivity$$ViewBinder<T extends LiveInvatationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each required lookup is paired with a cast. A view in the layout whose type does not match the
   * field's declared type fails at bind time rather than later.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_your_friend_name, "field 'tv_your_friend_name'");
    target.tv_your_friend_name = finder.castView(view, R.id.tv_your_friend_name, "field 'tv_your_friend_name'");
    view = finder.findRequiredView(source, R.id.tv_couse_title, "field 'tv_couse_title'");
    target.tv_couse_title = finder.castView(view, R.id.tv_couse_title, "field 'tv_couse_title'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'tv_teacher'");
    target.tv_teacher = finder.castView(view, R.id.tv_teacher, "field 'tv_teacher'");
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tv_free'");
    target.tv_free = finder.castView(view, R.id.tv_free, "field 'tv_free'");
    view = finder.findRequiredView(source, R.id.img_er_code, "field 'img_er_code'");
    target.img_er_code = finder.castView(view, R.id.img_er_code, "field 'img_er_code'");
    view = finder.findRequiredView(source, R.id.img_shareIcon, "field 'img_shareIcon'");
    target.img_shareIcon = finder.castView(view, R.id.img_shareIcon, "field 'img_shareIcon'");
    view = finder.findRequiredView(source, R.id.img_avater, "field 'img_avater'");
    target.img_avater = finder.castView(view, R.id.img_avater, "field 'img_avater'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'save_btn'");
    target.save_btn = finder.castView(view, R.id.save_btn, "field 'save_btn'");
    view = finder.findRequiredView(source, R.id.relv_all_back, "field 'relv_all_back'");
    target.relv_all_back = finder.castView(view, R.id.relv_all_back, "field 'relv_all_back'");
    // The id img and field img share the short name; this binding follows the same required-lookup
    // pattern as the others.
    view = finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = finder.castView(view, R.id.img, "field 'img'");
    view = finder.findRequiredView(source, R.id.img_er_code_relv, "field 'img_er_code_relv'");
    target.img_er_code_relv = finder.castView(view, R.id.img_er_code_relv, "field 'img_er_code_relv'");
  }

  /**
   * The eleven fields cleared here must match the eleven assigned in bind, so adding or removing a
   * field means editing both methods.
   */
  @Override public void unbind(T target) {
    target.tv_your_friend_name = null;
    target.tv_couse_title = null;
    target.tv_teacher = null;
    target.tv_free = null;
    target.img_er_code = null;
    target.img_shareIcon = null;
    target.img_avater = null;
    target.save_btn = null;
    target.relv_all_back = null;
    target.img = null;
    target.img_er_code_relv = null;
  }
}
