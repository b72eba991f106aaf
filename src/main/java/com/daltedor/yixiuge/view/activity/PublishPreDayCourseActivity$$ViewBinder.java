/*
 * Connects the activity's layout views to its fields. bind looks up each of sixteen views by
 * resource id in the given source, casts it to the field's declared type and stores it on the
 * target. unbind sets the same sixteen fields back to null. Both methods must list the same
 * fields, because any field left out of unbind keeps its view reachable from the activity.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.yanzhenjie.statusview.StatusView;

/**
 * Typed on the activity subclass T, so bind and unbind can write the activity's package-visible
 * fields directly from the same package.
 */
public class PublishPreDayCourseActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.PublishPreDayCourseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws if the id is missing from the inflated layout, and each cast throws if the
   * view has a different type. The quoted field name only labels that error. The finder decides
   * how source is searched, so the same code serves whatever root object the finder handles.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.<StatusView>castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.img_course_publish_yes, "field 'img_course_publish_yes'");
    target.img_course_publish_yes = finder.<ImageView>castView(view, R.id.img_course_publish_yes, "field 'img_course_publish_yes'");
    view = finder.findRequiredView(source, R.id.img_course_publish_no, "field 'img_course_publish_no'");
    target.img_course_publish_no = finder.<ImageView>castView(view, R.id.img_course_publish_no, "field 'img_course_publish_no'");
    view = finder.findRequiredView(source, R.id.img_camera, "field 'img_camera'");
    target.img_camera = finder.<SimpleDraweeView>castView(view, R.id.img_camera, "field 'img_camera'");
    view = finder.findRequiredView(source, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    target.img_left_tow_icon = finder.<SimpleDraweeView>castView(view, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
    target.audio_item = finder.<AudioPlayItemPublishCourse>castView(view, R.id.audio_item, "field 'audio_item'");
    view = finder.findRequiredView(source, R.id.img_save_icon, "field 'img_save_icon'");
    target.img_save_icon = finder.<ImageView>castView(view, R.id.img_save_icon, "field 'img_save_icon'");
    // The field name differs from the id here: recyclerView is stored in mRecyclerView. The same
    // happens for status_view and relv_back.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.<RecyclerView>castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.root_layout, "field 'root_layout'");
    target.root_layout = finder.<RelativeLayout>castView(view, R.id.root_layout, "field 'root_layout'");
    view = finder.findRequiredView(source, R.id.relv_back, "field 'mRelativeLayout'");
    target.mRelativeLayout = finder.<RelativeLayout>castView(view, R.id.relv_back, "field 'mRelativeLayout'");
    view = finder.findRequiredView(source, R.id.edit_text, "field 'edit_text'");
    target.edit_text = finder.<EditText>castView(view, R.id.edit_text, "field 'edit_text'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tv_hint'");
    target.tv_hint = finder.<TextView>castView(view, R.id.tv_hint, "field 'tv_hint'");
    view = finder.findRequiredView(source, R.id.tv_title_rigth, "field 'tv_title_rigth'");
    target.tv_title_rigth = finder.<TextView>castView(view, R.id.tv_title_rigth, "field 'tv_title_rigth'");
    view = finder.findRequiredView(source, R.id.tv_preview, "field 'tv_preview'");
    target.tv_preview = finder.<TextView>castView(view, R.id.tv_preview, "field 'tv_preview'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tv_change'");
    target.tv_change = finder.<TextView>castView(view, R.id.tv_change, "field 'tv_change'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.<LinearLayout>castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  /**
   * After this runs, any access to these fields in the activity sees null. Clearing all of them
   * lets the views be collected once nothing else holds them.
   */
  @Override
  public void unbind(T target) {
    target.mStatusView = null;
    target.img_course_publish_yes = null;
    target.img_course_publish_no = null;
    target.img_camera = null;
    target.img_left_tow_icon = null;
    target.audio_item = null;
    target.img_save_icon = null;
    target.mRecyclerView = null;
    target.root_layout = null;
    target.mRelativeLayout = null;
    target.edit_text = null;
    target.tv_hint = null;
    target.tv_title_rigth = null;
    target.tv_preview = null;
    target.tv_change = null;
    target.ll_setting = null;
  }
}
