/*
 * Connects MyCouponActivity's fields to its layout: bind looks up the title text, the radio group,
 * the fragment container, both tab radio buttons and the back image button by id, casts each to
 * its field's type and assigns it to the target. unbind sets all six fields back to null. No click
 * handling is wired here; the activity registers its own listeners.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class MyCouponActivity$$ViewBinder<T extends MyCouponActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with a message naming the field when the id is missing from the
    // inflated layout, so every one of these ids must exist in the coupon layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.title_rg, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.title_rg, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.fram_id, "field 'fram_id'");
    target.fram_id = finder.castView(view, R.id.fram_id, "field 'fram_id'");
    view = finder.findRequiredView(source, R.id.title_rbo_one, "field 'title_rbo_one'");
    target.title_rbo_one = finder.castView(view, R.id.title_rbo_one, "field 'title_rbo_one'");
    view = finder.findRequiredView(source, R.id.title_rbo_two, "field 'title_rbo_two'");
    target.title_rbo_two = finder.castView(view, R.id.title_rbo_two, "field 'title_rbo_two'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.radioGroup = null;
    target.fram_id = null;
    target.title_rbo_one = null;
    target.title_rbo_two = null;
    target.imageButton_back = null;
  }
}
