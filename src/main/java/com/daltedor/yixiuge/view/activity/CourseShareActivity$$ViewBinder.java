/*
 * Finds each view that CourseShareActivity needs in the layout by its id and stores it, cast to
 * the widget type, in the matching field; unbind clears the same six fields. A missing view or a
 * wrong type is reported with the quoted field description.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

public class CourseShareActivity$$ViewBinder<T extends CourseShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // The status_view id goes into the field statusView; the description uses the field name, not
    // the id.
    view = finder.findRequiredView(source, R.id.status_view, "field 'statusView'");
    target.statusView = (StatusView) finder.castView(view, R.id.status_view, "field 'statusView'");
    view = finder.findRequiredView(source, R.id.relv_friend, "field 'relv_friend'");
    target.relv_friend = (RelativeLayout) finder.castView(view, R.id.relv_friend, "field 'relv_friend'");
    view = finder.findRequiredView(source, R.id.relv_weachet, "field 'relv_weachet'");
    target.relv_weachet = (RelativeLayout) finder.castView(view, R.id.relv_weachet, "field 'relv_weachet'");
    view = finder.findRequiredView(source, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    // The cast to SimpleDraweeView is required because the activity loads the course image with
    // setImageURI.
    target.img_left_tow_icon = (SimpleDraweeView) finder.castView(view, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    view = finder.findRequiredView(source, R.id.tv_title_ti, "field 'tv_title_ti'");
    target.tv_title_ti = (TextView) finder.castView(view, R.id.tv_title_ti, "field 'tv_title_ti'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  @Override
  public void unbind(T target) {
    // Every bound field is set back to null; bind has to run again before the activity uses these
    // views.
    target.statusView = null;
    target.relv_friend = null;
    target.relv_weachet = null;
    target.img_left_tow_icon = null;
    target.tv_title_ti = null;
    target.ll_setting = null;
  }
}
