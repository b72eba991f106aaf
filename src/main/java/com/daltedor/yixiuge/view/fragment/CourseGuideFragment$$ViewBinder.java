/*
 * Binds the three views that CourseGuideFragment needs, by id, onto its fields and clears them
 * again on unbind. bind must run after the layout is inflated, because every lookup is required.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.daltedor.yixiuge.R;

public class CourseGuideFragment$$ViewBinder<T extends CourseGuideFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found in source and cast to the field's declared type. A missing id or a wrong
   * type stops binding with an error that names the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_course_guide, "field 'img_course_guide'");
    target.img_course_guide = finder.castView(view, R.id.img_course_guide, "field 'img_course_guide'");
    view = finder.findRequiredView(source, R.id.tv_guide_content, "field 'tv_guide_content'");
    target.tv_guide_content = finder.castView(view, R.id.tv_guide_content, "field 'tv_guide_content'");
    view = finder.findRequiredView(source, R.id.fram_id, "field 'frameLayout'");
    target.frameLayout = finder.castView(view, R.id.fram_id, "field 'frameLayout'");
  }

  @Override public void unbind(T target) {
    target.img_course_guide = null;
    target.tv_guide_content = null;
    target.frameLayout = null;
  }
}
