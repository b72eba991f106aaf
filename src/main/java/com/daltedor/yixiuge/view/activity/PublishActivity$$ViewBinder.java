/*
 * Binds PublishActivity's views and click handlers. bind looks up each required id in source,
 * stores five cast views plus the root view, and routes clicks on tv_cancel and tv_publish to
 * target.onClick through DebouncingOnClickListener. unbind clears the six fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.MessureGridView;

public class PublishActivity$$ViewBinder<T extends PublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.root, "field 'layout'");
    // The root is stored without a cast because the field is a plain View.
    target.layout = view;
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.add_img_grid, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.add_img_grid, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.editContent, "field 'editText'");
    target.editText = finder.castView(view, R.id.editContent, "field 'editText'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'll_content'");
    target.ll_content = finder.castView(view, R.id.ll_content, "field 'll_content'");
    // tv_publish gets only a click listener; no field keeps it.
    view = finder.findRequiredView(source, R.id.tv_publish, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The listeners set in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.tvNum = null;
    target.layout = null;
    target.tv_cancel = null;
    target.gridView = null;
    target.editText = null;
    target.ll_content = null;
  }
}
