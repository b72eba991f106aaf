/*
 * Binds fifteen views of CourseIntroduceFragment's layout to its fields by id and releases them on
 * unbind. bind looks up each required view in source and casts it to the field's declared type,
 * such as FoldTextView, MeasureListView or RecyclerView. unbind sets the same fields back to null
 * so the fragment stops holding the views.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.FoldTextView;
import com.daltedor.yixiuge.view.component.MeasureListView;

public class CourseIntroduceFragment$$ViewBinder<T extends CourseIntroduceFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if any id is absent from the inflated layout, binding fails with an
   * error naming the field, so the layout and the fragment must keep these ids in step.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted third argument only labels the field in error messages; it does not affect which
    // view is found.
    view = finder.findRequiredView(source, R.id.tv_teacher_name, "field 'teacherName'");
    target.teacherName = finder.castView(view, R.id.tv_teacher_name, "field 'teacherName'");
    view = finder.findRequiredView(source, R.id.tv_teacher_brief, "field 'teacherBrief'");
    target.teacherBrief = finder.castView(view, R.id.tv_teacher_brief, "field 'teacherBrief'");
    view = finder.findRequiredView(source, R.id.teacher_icon, "field 'teacherIcon'");
    target.teacherIcon = finder.castView(view, R.id.teacher_icon, "field 'teacherIcon'");
    view = finder.findRequiredView(source, R.id.tv_courseBrief, "field 'courseBrief'");
    target.courseBrief = finder.castView(view, R.id.tv_courseBrief, "field 'courseBrief'");
    view = finder.findRequiredView(source, R.id.tv_buy_type, "field 'buyType'");
    target.buyType = finder.castView(view, R.id.tv_buy_type, "field 'buyType'");
    view = finder.findRequiredView(source, R.id.recycle_who_learn, "field 'recycle_who_learn'");
    target.recycle_who_learn = finder.castView(view, R.id.recycle_who_learn, "field 'recycle_who_learn'");
    view = finder.findRequiredView(source, R.id.tv_course_title, "field 'courseTitle'");
    target.courseTitle = finder.castView(view, R.id.tv_course_title, "field 'courseTitle'");
    view = finder.findRequiredView(source, R.id.tv_learnNum, "field 'learnNum'");
    target.learnNum = finder.castView(view, R.id.tv_learnNum, "field 'learnNum'");
    view = finder.findRequiredView(source, R.id.title_teacther, "field 'title_teacther'");
    target.title_teacther = finder.castView(view, R.id.title_teacther, "field 'title_teacther'");
    view = finder.findRequiredView(source, R.id.tv_adapt_people, "field 'tv_adapt_people'");
    target.tv_adapt_people = finder.castView(view, R.id.tv_adapt_people, "field 'tv_adapt_people'");
    view = finder.findRequiredView(source, R.id.tv_vip, "field 'tv_vip'");
    target.tv_vip = finder.castView(view, R.id.tv_vip, "field 'tv_vip'");
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tv_discount'");
    target.tv_discount = finder.castView(view, R.id.tv_discount, "field 'tv_discount'");
    view = finder.findRequiredView(source, R.id.course_img_jinping, "field 'course_img_jinping'");
    target.course_img_jinping = finder.castView(view, R.id.course_img_jinping, "field 'course_img_jinping'");
    view = finder.findRequiredView(source, R.id.purpose, "field 'purpose'");
    target.purpose = finder.castView(view, R.id.purpose, "field 'purpose'");
    // listView later receives the course catalog rows and the join footer, so it must already be
    // bound when the fragment renders its data.
    view = finder.findRequiredView(source, R.id.listView, "field 'listView'");
    target.listView = finder.castView(view, R.id.listView, "field 'listView'");
  }

  /**
   * Clearing every field lets the views be collected after the fragment's view is gone; the
   * fragment must not touch them again until the next bind.
   */
  @Override public void unbind(T target) {
    target.teacherName = null;
    target.teacherBrief = null;
    target.teacherIcon = null;
    target.courseBrief = null;
    target.buyType = null;
    target.recycle_who_learn = null;
    target.courseTitle = null;
    target.learnNum = null;
    target.title_teacther = null;
    target.tv_adapt_people = null;
    target.tv_vip = null;
    target.tv_discount = null;
    target.course_img_jinping = null;
    target.purpose = null;
    target.listView = null;
  }
}
