/*
 * Binds InvationSendActivity's layout views to its fields. bind finds each required view by
 * resource id in the source and casts it into the matching field of the target. unbind sets the
 * same seven fields back to null.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class InvationSendActivity$$ViewBinder<T extends InvationSendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field, so any error about a missing required view
    // points at that field rather than only at the id.
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field is spelled avator while the id is img_avater; both must stay exactly as declared
    // in the activity and the layout.
    view = finder.findRequiredView(source, R.id.img_avater, "field 'avator'");
    target.avator = finder.castView(view, R.id.img_avater, "field 'avator'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'");
    target.tv_user_name = finder.castView(view, R.id.tv_user_name, "field 'tv_user_name'");
    view = finder.findRequiredView(source, R.id.tv_user_content, "field 'tv_user_content'");
    target.tv_user_content = finder.castView(view, R.id.tv_user_content, "field 'tv_user_content'");
    view = finder.findRequiredView(source, R.id.tv_user_content_all, "field 'tv_user_content_all'");
    target.tv_user_content_all = finder.castView(view, R.id.tv_user_content_all, "field 'tv_user_content_all'");
    view = finder.findRequiredView(source, R.id.img_er_code, "field 'img_er_code'");
    target.img_er_code = finder.castView(view, R.id.img_er_code, "field 'img_er_code'");
    view = finder.findRequiredView(source, R.id.img_er_code_relv, "field 'img_er_code_relv'");
    target.img_er_code_relv = finder.castView(view, R.id.img_er_code_relv, "field 'img_er_code_relv'");
  }

  /**
   * unbind has to clear exactly the fields bind assigns, so a field added to one method must be
   * added to the other.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.avator = null;
    target.tv_user_name = null;
    target.tv_user_content = null;
    target.tv_user_content_all = null;
    target.img_er_code = null;
    target.img_er_code_relv = null;
  }
}
