/*
 * Connects the views of PubDynamicActivity's layout to its fields and clears them again. bind
 * looks up each id in the source, casts the view to the field's declared type and assigns it to
 * the target. unbind sets the same thirteen fields back to null. The two methods must name the
 * same fields, so a field added to or removed from the activity's @Bind list needs a matching
 * change here.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.AudioRecordButton;
import com.daltedor.yixiuge.view.component.AudioPlayItemPublishCourse;
import com.yanzhenjie.statusview.StatusView;

/**
 * The activity's fields are package-private and this class is in the same package, which is what
 * lets it assign them directly.
 */
public class PubDynamicActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.PubDynamicActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each findRequiredView result is handed straight to
    // castView for the same id. The quoted description names the field in the error that
    // ButterKnife raises when a required view is missing from the layout.
    View view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'tv_publish'");
    target.tv_publish = finder.castView(view, R.id.tv_publish, "field 'tv_publish'");
    view = finder.findRequiredView(source, R.id.img_camera, "field 'img_camera'");
    target.img_camera = finder.castView(view, R.id.img_camera, "field 'img_camera'");
    view = finder.findRequiredView(source, R.id.img_camera_original, "field 'img_camera_original'");
    target.img_camera_original = finder.castView(view, R.id.img_camera_original, "field 'img_camera_original'");
    view = finder.findRequiredView(source, R.id.tv_say_something, "field 'tv_say_something'");
    target.tv_say_something = finder.castView(view, R.id.tv_say_something, "field 'tv_say_something'");
    view = finder.findRequiredView(source, R.id.img_play, "field 'img_play'");
    target.img_play = finder.castView(view, R.id.img_play, "field 'img_play'");
    view = finder.findRequiredView(source, R.id.tv_select, "field 'tv_select'");
    target.tv_select = finder.castView(view, R.id.tv_select, "field 'tv_select'");
    view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
    target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");
    view = finder.findRequiredView(source, R.id.img_close_inner, "field 'img_close_inner'");
    target.img_close_inner = finder.castView(view, R.id.img_close_inner, "field 'img_close_inner'");
    view = finder.findRequiredView(source, R.id.status_view, "field 'status_view'");
    target.status_view = finder.castView(view, R.id.status_view, "field 'status_view'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editContent'");
    target.editContent = finder.castView(view, R.id.editContent, "field 'editContent'");
    view = finder.findRequiredView(source, R.id.root, "field 'root'");
    target.root = finder.castView(view, R.id.root, "field 'root'");
    view = finder.findRequiredView(source, R.id.tv_resest, "field 'tv_resest'");
    target.tv_resest = finder.castView(view, R.id.tv_resest, "field 'tv_resest'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field drops the activity's references to its views, so the view tree can
    // be released after unbinding.
    target.tv_cancel = null;
    target.tv_publish = null;
    target.img_camera = null;
    target.img_camera_original = null;
    target.tv_say_something = null;
    target.img_play = null;
    target.tv_select = null;
    target.audio_item = null;
    target.img_close_inner = null;
    target.status_view = null;
    target.editContent = null;
    target.root = null;
    target.tv_resest = null;
  }
}
