/*
 * Binds three views of CourseUpFragment by id: the audio play control, the guide image and the
 * animation image. Each is looked up as required and cast to its field's type, and unbind sets all
 * three fields back to null.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

public class CourseUpFragment$$ViewBinder<T extends CourseUpFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_play, "field 'btn_play'");
    target.btn_play = finder.castView(view, R.id.btn_play, "field 'btn_play'");
    view = finder.findRequiredView(source, R.id.img_course_guide, "field 'img_course_guide'");
    target.img_course_guide = finder.castView(view, R.id.img_course_guide, "field 'img_course_guide'");
    // Here the field name differs from the id, so the description string names the field, which
    // identifies it if the required view is missing.
    view = finder.findRequiredView(source, R.id.img_animation, "field 'animationIV'");
    target.animationIV = finder.castView(view, R.id.img_animation, "field 'animationIV'");
  }

  @Override public void unbind(T target) {
    target.btn_play = null;
    target.img_course_guide = null;
    target.animationIV = null;
  }
}
