/*
 * Binds and unbinds the views of a PerPaintActivity for ButterKnife. bind looks up four views by
 * id in the given source and casts each to its field's type on the target. unbind clears those
 * same four fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.TitleSlidingTabLayout;

public class PerPaintActivity$$ViewBinder<T extends PerPaintActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent from the
    // source, so all four ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.id_viewpager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.id_viewpager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.imageButton_setting, "field 'imageButton_setting'");
    target.imageButton_setting = finder.castView(view, R.id.imageButton_setting, "field 'imageButton_setting'");
    view = finder.findRequiredView(source, R.id.courseCommonTab, "field 'courseCommonTab'");
    target.courseCommonTab = finder.castView(view, R.id.courseCommonTab, "field 'courseCommonTab'");
  }

  /**
   * Nulling the fields drops the activity's references to the views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.imageButton_back = null;
    target.imageButton_setting = null;
    target.courseCommonTab = null;
  }
}
