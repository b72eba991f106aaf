/*
 * Connects each view field of TeacherOnlinActivity to the view with the matching id in its layout,
 * using ButterKnife's Finder, and later disconnects them. bind looks up every id in source, casts
 * the view to the field's declared type and stores it on target. unbind sets every field that bind
 * assigned back to null. The activity's fields are usable only between a bind call and the next
 * unbind call.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

/**
 * The type parameter is bounded by TeacherOnlinActivity, so the same binder can fill the fields of
 * the activity or of any subclass of it.
 */
public class TeacherOnlinActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.TeacherOnlinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, so a layout that lacks one of these ids stops the
   * whole bind with an error. That error carries the quoted "field '...'" text, which names the
   * field that could not be filled. castView then checks the view's type against the field and
   * fails with the same text on a mismatch.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local holds each found view only long enough to cast it and assign it, then the
    // next lookup reuses it.
    View view;
    view = (View) finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.relv_childe_voice, "field 'relv_childe_voice'");
    target.relv_childe_voice = (RelativeLayout) finder.castView(view, R.id.relv_childe_voice, "field 'relv_childe_voice'");
    // root_layout is stored without castView, because the layout field is declared as a plain View
    // and accepts a view of any type.
    view = (View) finder.findRequiredView(source, R.id.root_layout, "field 'layout'");
    target.layout = view;
    view = (View) finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = (StatusView) finder.castView(view, R.id.status_view, "field 'statusView'");
    view = (View) finder.findRequiredView(source, R.id.grid_recyclervie, "field 'grid_recyclervie'");
    target.grid_recyclervie = (RecyclerView) finder.castView(view, R.id.grid_recyclervie, "field 'grid_recyclervie'");
    view = (View) finder.findRequiredView(source, R.id.relv_childe_text, "field 'relv_childe_text'");
    target.relv_childe_text = (RelativeLayout) finder.castView(view, R.id.relv_childe_text, "field 'relv_childe_text'");
    view = (View) finder.findRequiredView(source, R.id.relv_childe_pictures, "field 'relv_childe_pictures'");
    target.relv_childe_pictures = (RelativeLayout) finder.castView(view, R.id.relv_childe_pictures, "field 'relv_childe_pictures'");
    view = (View) finder.findRequiredView(source, R.id.img_invatation, "field 'img_invatation'");
    target.img_invatation = (ImageView) finder.castView(view, R.id.img_invatation, "field 'img_invatation'");
    view = (View) finder.findRequiredView(source, R.id.linear_contain_alltype, "field 'mLinearLayout'");
    target.mLinearLayout = (LinearLayout) finder.castView(view, R.id.linear_contain_alltype, "field 'mLinearLayout'");
    view = (View) finder.findRequiredView(source, R.id.tv_add_people, "field 'tv_add_people'");
    target.tv_add_people = (TextView) finder.castView(view, R.id.tv_add_people, "field 'tv_add_people'");
    view = (View) finder.findRequiredView(source, R.id.tv_prise_num, "field 'tv_prise_num'");
    target.tv_prise_num = (TextView) finder.castView(view, R.id.tv_prise_num, "field 'tv_prise_num'");
    view = (View) finder.findRequiredView(source, R.id.btn_prise, "field 'btn_prise'");
    target.btn_prise = (Button) finder.castView(view, R.id.btn_prise, "field 'btn_prise'");
    view = (View) finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = (ImageButton) finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = (View) finder.findRequiredView(source, R.id.img_off, "field 'img_off'");
    target.img_off = (ImageView) finder.castView(view, R.id.img_off, "field 'img_off'");
    view = (View) finder.findRequiredView(source, R.id.fram_id_prise, "field 'fram_id_prise'");
    target.fram_id_prise = (FrameLayout) finder.castView(view, R.id.fram_id_prise, "field 'fram_id_prise'");
    view = (View) finder.findRequiredView(source, R.id.fram_id, "field 'fram_id'");
    target.fram_id = (FrameLayout) finder.castView(view, R.id.fram_id, "field 'fram_id'");
    view = (View) finder.findRequiredView(source, R.id.dir_broad_edtext, "field 'dir_broad_edtext'");
    target.dir_broad_edtext = (EditText) finder.castView(view, R.id.dir_broad_edtext, "field 'dir_broad_edtext'");
    view = (View) finder.findRequiredView(source, R.id.scrooll_view, "field 'scrooll_view'");
    target.scrooll_view = (ScrollView) finder.castView(view, R.id.scrooll_view, "field 'scrooll_view'");
    view = (View) finder.findRequiredView(source, R.id.img, "field 'img'");
    target.img = (ImageView) finder.castView(view, R.id.img, "field 'img'");
  }

  /**
   * Only the field references are dropped here. Listeners that setListeners attached stay on the
   * views themselves. Each field matches one assignment in bind, so no bound view stays reachable
   * from target.
   */
  @Override
  public void unbind(T target) {
    target.mRecyclerView = null;
    target.relv_childe_voice = null;
    target.layout = null;
    target.statusView = null;
    target.grid_recyclervie = null;
    target.relv_childe_text = null;
    target.relv_childe_pictures = null;
    target.img_invatation = null;
    target.mLinearLayout = null;
    target.tv_add_people = null;
    target.tv_prise_num = null;
    target.btn_prise = null;
    target.imageButton_back = null;
    target.img_off = null;
    target.fram_id_prise = null;
    target.fram_id = null;
    target.dir_broad_edtext = null;
    target.scrooll_view = null;
    target.img = null;
  }
}
