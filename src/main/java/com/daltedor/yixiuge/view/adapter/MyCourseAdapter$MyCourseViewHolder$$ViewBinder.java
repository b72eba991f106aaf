/*
 * Binds and releases the seven views of a course row for MyCourseViewHolder. bind looks up each id
 * in source through the finder, casts the view to the field's declared type and assigns it.
 * findRequiredView fails if the layout lacks the id, and the quoted field name appears in that
 * error. unbind sets the same seven fields back to null so the holder drops its views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.SwipeListLayout;

public class MyCourseAdapter$MyCourseViewHolder$$ViewBinder<T extends MyCourseAdapter.MyCourseViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The lookups run in a fixed order, so a missing view stops binding at that field and leaves
    // the fields after it unassigned.
    view = finder.findRequiredView(source, R.id.sll_main, "field 'sll_main'");
    target.sll_main = finder.castView(view, R.id.sll_main, "field 'sll_main'");
    view = finder.findRequiredView(source, R.id.ll_content_layout, "field 'll_content_layout'");
    target.ll_content_layout = finder.castView(view, R.id.ll_content_layout, "field 'll_content_layout'");
    view = finder.findRequiredView(source, R.id.my_course_img, "field 'my_course_img'");
    target.my_course_img = finder.castView(view, R.id.my_course_img, "field 'my_course_img'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'tv_course_title'");
    target.tv_course_title = finder.castView(view, R.id.tv_course_title, "field 'tv_course_title'");
    view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tv_pay_way'");
    target.tv_pay_way = finder.castView(view, R.id.tv_pay_way, "field 'tv_pay_way'");
    view = finder.findRequiredView(source, R.id.tv_learn_num, "field 'tv_learn_num'");
    target.tv_learn_num = finder.castView(view, R.id.tv_learn_num, "field 'tv_learn_num'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, code that reads these fields sees null until bind runs again on the target.
    target.sll_main = null;
    target.ll_content_layout = null;
    target.my_course_img = null;
    target.tv_course_title = null;
    target.tv_pay_way = null;
    target.tv_learn_num = null;
    target.tv_delete = null;
  }
}
