/*
 * Connects MainActivity's bottom-bar views to its fields and disconnects them again. bind looks up
 * each view by its resource id in the source given to the Finder, casts it to the field's type and
 * stores it on the target. unbind sets the same sixteen fields back to null. The activity may
 * touch these fields only after bind has run, and they hold null again once unbind has run.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is fetched with findRequiredView, so a layout lacking any of these sixteen ids fails
   * here, naming the field, instead of failing later in setListeners or clearState.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string only labels the field in a failure message. The view itself is chosen by
    // the id, so renaming a field means changing both the assignment and this label.
    view = finder.findRequiredView(source, R.id.layout_home, "field 'layout_home'");
    target.layout_home = finder.castView(view, R.id.layout_home, "field 'layout_home'");
    view = finder.findRequiredView(source, R.id.layout_live_home, "field 'layout_live_home'");
    target.layout_live_home = finder.castView(view, R.id.layout_live_home, "field 'layout_live_home'");
    view = finder.findRequiredView(source, R.id.layout_homework, "field 'layout_homework'");
    target.layout_homework = finder.castView(view, R.id.layout_homework, "field 'layout_homework'");
    view = finder.findRequiredView(source, R.id.layout_turtrial, "field 'layout_turtrial'");
    target.layout_turtrial = finder.castView(view, R.id.layout_turtrial, "field 'layout_turtrial'");
    view = finder.findRequiredView(source, R.id.layout_uesr_center, "field 'layout_uesr_center'");
    target.layout_uesr_center = finder.castView(view, R.id.layout_uesr_center, "field 'layout_uesr_center'");
    view = finder.findRequiredView(source, R.id.img_home, "field 'img_home'");
    target.img_home = finder.castView(view, R.id.img_home, "field 'img_home'");
    view = finder.findRequiredView(source, R.id.img_live_room, "field 'img_live_room'");
    target.img_live_room = finder.castView(view, R.id.img_live_room, "field 'img_live_room'");
    view = finder.findRequiredView(source, R.id.img_homework, "field 'img_homework'");
    target.img_homework = finder.castView(view, R.id.img_homework, "field 'img_homework'");
    view = finder.findRequiredView(source, R.id.img_turtrial, "field 'img_turtrial'");
    target.img_turtrial = finder.castView(view, R.id.img_turtrial, "field 'img_turtrial'");
    view = finder.findRequiredView(source, R.id.img_user, "field 'img_user'");
    target.img_user = finder.castView(view, R.id.img_user, "field 'img_user'");
    view = finder.findRequiredView(source, R.id.tv_home, "field 'tv_home'");
    target.tv_home = finder.castView(view, R.id.tv_home, "field 'tv_home'");
    view = finder.findRequiredView(source, R.id.tv_live_room, "field 'tv_live_room'");
    target.tv_live_room = finder.castView(view, R.id.tv_live_room, "field 'tv_live_room'");
    view = finder.findRequiredView(source, R.id.tv_homework, "field 'tv_homework'");
    target.tv_homework = finder.castView(view, R.id.tv_homework, "field 'tv_homework'");
    view = finder.findRequiredView(source, R.id.tv_turtrial, "field 'tv_turtrial'");
    target.tv_turtrial = finder.castView(view, R.id.tv_turtrial, "field 'tv_turtrial'");
    view = finder.findRequiredView(source, R.id.tv_user, "field 'tv_user'");
    target.tv_user = finder.castView(view, R.id.tv_user, "field 'tv_user'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    // img_publish is bound like the tab views, so a missing publish button also stops the whole
    // bind.
    target.img_publish = finder.castView(view, R.id.img_publish, "field 'img_publish'");
  }

  /**
   * Called through ButterKnife.unbind in MainActivity.onDestroy. Clearing the fields drops the
   * activity's references to its views, and any later use of them will meet null.
   */
  @Override public void unbind(T target) {
    target.layout_home = null;
    target.layout_live_home = null;
    target.layout_homework = null;
    target.layout_turtrial = null;
    target.layout_uesr_center = null;
    target.img_home = null;
    target.img_live_room = null;
    target.img_homework = null;
    target.img_turtrial = null;
    target.img_user = null;
    target.tv_home = null;
    target.tv_live_room = null;
    target.tv_homework = null;
    target.tv_turtrial = null;
    target.tv_user = null;
    target.img_publish = null;
  }
}
