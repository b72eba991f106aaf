/*
 * Binds CircleFragment's title layout, radio group and publish button by id, and routes clicks on
 * the publish button to the fragment's onClick; unbind clears the three fields.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class CircleFragment$$ViewBinder<T extends CircleFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.title_rg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.title_rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.imgBtn_publish, "field 'imgBtn_publish' and method 'onClick'");
    target.imgBtn_publish = finder.castView(view, R.id.imgBtn_publish, "field 'imgBtn_publish'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled on the
    // main thread, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listener stays set on the view.
   */
  @Override public void unbind(T target) {
    target.titleLayout = null;
    target.radioGroup = null;
    target.imgBtn_publish = null;
  }
}
