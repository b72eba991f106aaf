/*
 * Binds the gender screen's six view fields and wires its back, boy and girl rows to the
 * activity's onClick. Each row gets ButterKnife's DebouncingOnClickListener, which drops rapid
 * repeat clicks and forwards the rest to target.onClick with the clicked view. The activity tells
 * the rows apart by view id. unbind nulls only the six fields; the listeners stay on the views.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class AlterGenderActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.AlterGenderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'setImage'");
    target.setImage = finder.castView(view, R.id.imageButton_back, "field 'setImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.tv_gender_boy, "field 'boyText'");
    target.boyText = finder.castView(view, R.id.tv_gender_boy, "field 'boyText'");
    view = finder.findRequiredView(source, R.id.tv_gender_girl, "field 'girlText'");
    target.girlText = finder.castView(view, R.id.tv_gender_girl, "field 'girlText'");
    view = finder.findRequiredView(source, R.id.iv_gender_boy, "field 'selectBoyIcon'");
    target.selectBoyIcon = finder.castView(view, R.id.iv_gender_boy, "field 'selectBoyIcon'");
    view = finder.findRequiredView(source, R.id.iv_gender_girl, "field 'selectGirlIcon'");
    target.selectGirlIcon = finder.castView(view, R.id.iv_gender_girl, "field 'selectGirlIcon'");
    // A missing row view fails the bind with the quoted method description, just as a missing
    // field view does.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_boy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_girl, "method 'onClick'");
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
   * Only the fields are cleared; the row listeners still hold the target until the views
   * themselves go away.
   */
  @Override public void unbind(T target) {
    target.setImage = null;
    target.titleText = null;
    target.boyText = null;
    target.girlText = null;
    target.selectBoyIcon = null;
    target.selectGirlIcon = null;
  }
}
