/*
 * Connects the layout's views to the sixteen view fields of an ActiveRuleActivity and releases
 * them again. bind looks up each id in the source and casts the result to the field's type. unbind
 * sets those same sixteen fields to null, so bind must run before the activity touches its views,
 * and the fields are unusable after unbind.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.utils.CustomCountDownTimer;
import com.yanzhenjie.statusview.StatusView;

// Generated code from Butter Knife. Do not modify!
public class ActiveRuleActivity$$ViewBinder<T extends ActiveRuleActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds the view by id in source, failing with an error that names the field
   * when the id is absent, and then casts it to the declared field type; the quoted text only
   * feeds those error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.save_head_icon, "field 'save_head_icon'");
    target.save_head_icon = finder.castView(view, R.id.save_head_icon, "field 'save_head_icon'");
    view = finder.findRequiredView(source, R.id.countDownTimer, "field 'countDownTimer'");
    target.countDownTimer = finder.castView(view, R.id.countDownTimer, "field 'countDownTimer'");
    view = finder.findRequiredView(source, R.id.tv_activity_time, "field 'tv_activity_time'");
    target.tv_activity_time = finder.castView(view, R.id.tv_activity_time, "field 'tv_activity_time'");
    // The five text fields tv_01 to tv_05 are filled from indexes 0 to 4 of the activity detail
    // list in getActivityDetailData.
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv_01'");
    target.tv_01 = finder.castView(view, R.id.tv_01, "field 'tv_01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv_02'");
    target.tv_02 = finder.castView(view, R.id.tv_02, "field 'tv_02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv_03'");
    target.tv_03 = finder.castView(view, R.id.tv_03, "field 'tv_03'");
    view = finder.findRequiredView(source, R.id.tv_04, "field 'tv_04'");
    target.tv_04 = finder.castView(view, R.id.tv_04, "field 'tv_04'");
    view = finder.findRequiredView(source, R.id.tv_05, "field 'tv_05'");
    target.tv_05 = finder.castView(view, R.id.tv_05, "field 'tv_05'");
    view = finder.findRequiredView(source, R.id.img_bottom_01, "field 'img_bottom_01'");
    target.img_bottom_01 = finder.castView(view, R.id.img_bottom_01, "field 'img_bottom_01'");
    view = finder.findRequiredView(source, R.id.tv_go_mycard, "field 'tv_go_mycard'");
    target.tv_go_mycard = finder.castView(view, R.id.tv_go_mycard, "field 'tv_go_mycard'");
    view = finder.findRequiredView(source, R.id.img_bottom_02, "field 'img_bottom_02'");
    target.img_bottom_02 = finder.castView(view, R.id.img_bottom_02, "field 'img_bottom_02'");
    view = finder.findRequiredView(source, R.id.img_bottom_03, "field 'img_bottom_03'");
    target.img_bottom_03 = finder.castView(view, R.id.img_bottom_03, "field 'img_bottom_03'");
    view = finder.findRequiredView(source, R.id.img_bottom_04, "field 'img_bottom_04'");
    target.img_bottom_04 = finder.castView(view, R.id.img_bottom_04, "field 'img_bottom_04'");
    view = finder.findRequiredView(source, R.id.img_bottom_05, "field 'img_bottom_05'");
    target.img_bottom_05 = finder.castView(view, R.id.img_bottom_05, "field 'img_bottom_05'");
    // The id here is status_view while the field is mStatusView, so renaming either side means
    // changing the lookup string and the assignment together.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  /**
   * Clearing every field bound above drops the activity's references to the view hierarchy, so any
   * field added to bind needs its own line here.
   */
  @Override public void unbind(T target) {
    target.save_head_icon = null;
    target.countDownTimer = null;
    target.tv_activity_time = null;
    target.tv_01 = null;
    target.tv_02 = null;
    target.tv_03 = null;
    target.tv_04 = null;
    target.tv_05 = null;
    target.img_bottom_01 = null;
    target.tv_go_mycard = null;
    target.img_bottom_02 = null;
    target.img_bottom_03 = null;
    target.img_bottom_04 = null;
    target.img_bottom_05 = null;
    target.mStatusView = null;
    target.ll_setting = null;
  }
}
