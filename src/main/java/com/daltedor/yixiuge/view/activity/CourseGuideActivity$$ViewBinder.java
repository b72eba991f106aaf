/*
 * Connects nine view fields of a CourseGuideActivity to the views of an inflated layout and later
 * releases them. bind looks up each id through the ButterKnife Finder on the given source.
 * findRequiredView fails when the id is absent, and castView converts the found view to the
 * field's declared type. The text argument only names the field for the error message. unbind sets
 * each of those fields back to null, so the target no longer holds the views.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class CourseGuideActivity$$ViewBinder<T extends CourseGuideActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local is reused for every lookup; it only carries a found view to the cast on the next
    // line.
    View view;
    // Each id must exist in the source, so a layout missing any of these nine ids makes bind fail
    // at that id, leaving the later fields unassigned.
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.imageButton_right_01, "field 'imageButton_right_01'");
    target.imageButton_right_01 = finder.castView(view, R.id.imageButton_right_01, "field 'imageButton_right_01'");
    view = finder.findRequiredView(source, R.id.guide_viewpager, "field 'guide_viewpager'");
    target.guide_viewpager = finder.castView(view, R.id.guide_viewpager, "field 'guide_viewpager'");
    view = finder.findRequiredView(source, R.id.tv_guide_content, "field 'tv_guide_content'");
    target.tv_guide_content = finder.castView(view, R.id.tv_guide_content, "field 'tv_guide_content'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.guide_left_icon, "field 'guide_left_icon'");
    target.guide_left_icon = finder.castView(view, R.id.guide_left_icon, "field 'guide_left_icon'");
    view = finder.findRequiredView(source, R.id.guide_right, "field 'guide_right'");
    target.guide_right = finder.castView(view, R.id.guide_right, "field 'guide_right'");
    view = finder.findRequiredView(source, R.id.img_commit_homework, "field 'img_commit_homework'");
    target.img_commit_homework = finder.castView(view, R.id.img_commit_homework, "field 'img_commit_homework'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  /**
   * Clears exactly the nine fields that bind set, in the same order, and touches nothing else on
   * the target, such as listeners attached to those views.
   */
  @Override public void unbind(T target) {
    target.imageButton_back = null;
    target.imageButton_right_01 = null;
    target.guide_viewpager = null;
    target.tv_guide_content = null;
    target.tv_title = null;
    target.guide_left_icon = null;
    target.guide_right = null;
    target.img_commit_homework = null;
    target.tv_num = null;
  }
}
