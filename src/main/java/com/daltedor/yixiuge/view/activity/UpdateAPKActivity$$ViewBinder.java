/*
 * Wires the update screen's fourteen layout views into the fields of an UpdateAPKActivity and
 * clears them again. bind looks up each id through the ButterKnife finder and casts the view to
 * the field's declared type. unbind nulls the same fields, so the activity stops holding the
 * views.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

/**
 * T is bounded to UpdateAPKActivity, so the binder writes straight into that class's
 * package-visible fields, and those fields must not be private.
 */
public class UpdateAPKActivity$$ViewBinder<T extends UpdateAPKActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is missing from the source view tree. The quoted field name
   * is the label the finder puts in that failure. castView converts to the target field's type, so
   * a widget of a different class in the layout fails here at bind time, not later at first use.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.umeng_update_content, "field 'updateContent'");
    target.updateContent = finder.castView(view, R.id.umeng_update_content, "field 'updateContent'");
    view = finder.findRequiredView(source, R.id.umeng_update_wifi_indicator, "field 'wifiIndicator'");
    target.wifiIndicator = finder.castView(view, R.id.umeng_update_wifi_indicator, "field 'wifiIndicator'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_ok, "field 'updateOK'");
    target.updateOK = finder.castView(view, R.id.umeng_update_id_ok, "field 'updateOK'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_ok_ed, "field 'umeng_update_id_ok_ed'");
    target.umeng_update_id_ok_ed = finder.castView(view, R.id.umeng_update_id_ok_ed, "field 'umeng_update_id_ok_ed'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.tv_version, "field 'tv_version'");
    target.tv_version = finder.castView(view, R.id.tv_version, "field 'tv_version'");
    // The layout id progress fills the field named progressBared. The field and id names differ
    // here, so search by id when editing the layout.
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBared'");
    target.progressBared = finder.castView(view, R.id.progress, "field 'progressBared'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_cancel, "field 'updateCancel'");
    target.updateCancel = finder.castView(view, R.id.umeng_update_id_cancel, "field 'updateCancel'");
    view = finder.findRequiredView(source, R.id.progress_two, "field 'progress_two'");
    target.progress_two = finder.castView(view, R.id.progress_two, "field 'progress_two'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_cancel_two, "field 'umeng_update_id_cancel_two'");
    target.umeng_update_id_cancel_two = finder.castView(view, R.id.umeng_update_id_cancel_two, "field 'umeng_update_id_cancel_two'");
    view = finder.findRequiredView(source, R.id.umeng_update_id_ok_two, "field 'umeng_update_id_ok_two'");
    target.umeng_update_id_ok_two = finder.castView(view, R.id.umeng_update_id_ok_two, "field 'umeng_update_id_ok_two'");
    view = finder.findRequiredView(source, R.id.umeng_update_frame, "field 'umeng_update_frame'");
    target.umeng_update_frame = finder.castView(view, R.id.umeng_update_frame, "field 'umeng_update_frame'");
    // froce_update and no_froce_update are the two alternative containers that setupViews switches
    // between.
    view = finder.findRequiredView(source, R.id.froce_update, "field 'froce_update'");
    target.froce_update = finder.castView(view, R.id.froce_update, "field 'froce_update'");
    view = finder.findRequiredView(source, R.id.no_froce_update, "field 'no_froce_update'");
    target.no_froce_update = finder.castView(view, R.id.no_froce_update, "field 'no_froce_update'");
  }

  /**
   * Must null exactly the fields that bind sets. A field left out here keeps its view reference
   * after unbinding.
   */
  @Override public void unbind(T target) {
    target.updateContent = null;
    target.wifiIndicator = null;
    target.updateOK = null;
    target.umeng_update_id_ok_ed = null;
    target.tv_content = null;
    target.tv_version = null;
    target.progressBared = null;
    target.updateCancel = null;
    target.progress_two = null;
    target.umeng_update_id_cancel_two = null;
    target.umeng_update_id_ok_two = null;
    target.umeng_update_frame = null;
    target.froce_update = null;
    target.no_froce_update = null;
  }
}
