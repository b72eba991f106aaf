/*
 * Connects the activity's four view fields to views in its layout, and clears them again on
 * unbind. For each id, bind calls findRequiredView, which fails with the quoted field description
 * if the layout lacks that view. It then casts the view into the matching field.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class AgreementAndPrivacyActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.AgreementAndPrivacyActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.web_content, "field 'web_content'");
    target.web_content = finder.castView(view, R.id.web_content, "field 'web_content'");
    view = finder.findRequiredView(source, R.id.tv_title_agreement_privcy, "field 'tv_title_agreement_privcy'");
    target.tv_title_agreement_privcy = finder.castView(view, R.id.tv_title_agreement_privcy, "field 'tv_title_agreement_privcy'");
    view = finder.findRequiredView(source, R.id.image_argeement_pricy_finish, "field 'image_argeement_pricy_finish'");
    target.image_argeement_pricy_finish = finder.castView(view, R.id.image_argeement_pricy_finish, "field 'image_argeement_pricy_finish'");
  }

  /**
   * Nulls the same four fields that bind set, so the activity stops holding references to its
   * views.
   */
  @Override public void unbind(T target) {
    target.status_view = null;
    target.web_content = null;
    target.tv_title_agreement_privcy = null;
    target.image_argeement_pricy_finish = null;
  }
}
