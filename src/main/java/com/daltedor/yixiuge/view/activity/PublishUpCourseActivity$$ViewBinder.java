/*
 * Connects a PublishUpCourseActivity's view fields to its layout through ButterKnife's ViewBinder.
 * bind finds each view by resource id in the source and casts it to the field's declared type.
 * unbind sets the same eight fields back to null. bind has to run before the activity touches any
 * of these fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class PublishUpCourseActivity$$ViewBinder<T extends PublishUpCourseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source; the quoted text only names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    // castView casts to the target field's type, so a layout element of another class fails here
    // rather than at first use.
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guide_viewpager'");
    target.guide_viewpager = finder.castView(view, R.id.guide_viewpager, "field 'guide_viewpager'");
    view = finder.findRequiredView(source, R.id.tv_up, "field 'tv_up'");
    target.tv_up = finder.castView(view, R.id.tv_up, "field 'tv_up'");
    view = finder.findRequiredView(source, R.id.rl_right_01, "field 'rl_right_01'");
    target.rl_right_01 = finder.castView(view, R.id.rl_right_01, "field 'rl_right_01'");
    view = finder.findRequiredView(source, R.id.imageButton_right_01, "field 'imageButton_right_01'");
    target.imageButton_right_01 = finder.castView(view, R.id.imageButton_right_01, "field 'imageButton_right_01'");
    view = finder.findRequiredView(source, R.id.img_left, "field 'img_left'");
    target.img_left = finder.castView(view, R.id.img_left, "field 'img_left'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'img_right'");
    target.img_right = finder.castView(view, R.id.img_right, "field 'img_right'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the target's references to the views once the binding is released.
    target.imageButton_back = null;
    target.guide_viewpager = null;
    target.tv_up = null;
    target.rl_right_01 = null;
    target.imageButton_right_01 = null;
    target.img_left = null;
    target.img_right = null;
    target.tv_title = null;
  }
}
