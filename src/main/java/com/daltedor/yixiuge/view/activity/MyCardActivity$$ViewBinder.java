/*
 * Wires each view of the card screen's layout to the matching field of a MyCardActivity. bind
 * looks up every id in the source through the ButterKnife Finder, casts the view to the field's
 * declared type and stores it on the target. unbind sets those same fields back to null. bind must
 * run after the layout is inflated and before anything reads the fields, which is why the activity
 * calls ButterKnife.bind right after setContentView. The quoted field description passed with each
 * id is what the Finder reports when a lookup or cast fails.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

/**
 * The bound T extends MyCardActivity gives typed access to the activity's package-private fields.
 * That works because this binder sits in the same package, so changing a field to private would
 * stop it compiling.
 */
public class MyCardActivity$$ViewBinder<T extends MyCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; each value is used only by the castView
    // call that follows it.
    View view;
    // Each pair follows the same pattern: find the view by id in the source, then cast it to the
    // target field's type. For example, a SimpleDraweeView field requires the layout element with
    // this id to be that class or a subclass.
    view = finder.findRequiredView(source, R.id.img_left_one_icon, "field 'img_left_one_icon'");
    target.img_left_one_icon = finder.castView(view, R.id.img_left_one_icon, "field 'img_left_one_icon'");
    view = finder.findRequiredView(source, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    target.img_left_tow_icon = finder.castView(view, R.id.img_left_tow_icon, "field 'img_left_tow_icon'");
    view = finder.findRequiredView(source, R.id.img_right_one_icon, "field 'img_right_one_icon'");
    target.img_right_one_icon = finder.castView(view, R.id.img_right_one_icon, "field 'img_right_one_icon'");
    view = finder.findRequiredView(source, R.id.img_left_three_icon, "field 'img_left_three_icon'");
    target.img_left_three_icon = finder.castView(view, R.id.img_left_three_icon, "field 'img_left_three_icon'");
    view = finder.findRequiredView(source, R.id.img_right_tow_icon, "field 'img_right_tow_icon'");
    target.img_right_tow_icon = finder.castView(view, R.id.img_right_tow_icon, "field 'img_right_tow_icon'");
    view = finder.findRequiredView(source, R.id.img_right_three_icon, "field 'img_right_three_icon'");
    target.img_right_three_icon = finder.castView(view, R.id.img_right_three_icon, "field 'img_right_three_icon'");
    view = finder.findRequiredView(source, R.id.save_head_icon, "field 'save_head_icon'");
    target.save_head_icon = finder.castView(view, R.id.save_head_icon, "field 'save_head_icon'");
    // castView infers RecyclerView from the field's type, so no explicit cast is written here.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.img_bottom_01, "field 'img_bottom_01'");
    target.img_bottom_01 = finder.castView(view, R.id.img_bottom_01, "field 'img_bottom_01'");
    view = finder.findRequiredView(source, R.id.img_bottom_02, "field 'img_bottom_02'");
    target.img_bottom_02 = finder.castView(view, R.id.img_bottom_02, "field 'img_bottom_02'");
    view = finder.findRequiredView(source, R.id.img_bottom_03, "field 'img_bottom_03'");
    target.img_bottom_03 = finder.castView(view, R.id.img_bottom_03, "field 'img_bottom_03'");
    view = finder.findRequiredView(source, R.id.img_bottom_04, "field 'img_bottom_04'");
    target.img_bottom_04 = finder.castView(view, R.id.img_bottom_04, "field 'img_bottom_04'");
    view = finder.findRequiredView(source, R.id.img_bottom_05, "field 'img_bottom_05'");
    target.img_bottom_05 = finder.castView(view, R.id.img_bottom_05, "field 'img_bottom_05'");
    // These six tile containers are RelativeLayouts. The activity later attaches click listeners
    // and badge views to most of them.
    view = finder.findRequiredView(source, R.id.relv_img_back_left_01, "field 'relv_img_back_left_01'");
    target.relv_img_back_left_01 = finder.castView(view, R.id.relv_img_back_left_01, "field 'relv_img_back_left_01'");
    view = finder.findRequiredView(source, R.id.relv_img_back_left_02, "field 'relv_img_back_left_02'");
    target.relv_img_back_left_02 = finder.castView(view, R.id.relv_img_back_left_02, "field 'relv_img_back_left_02'");
    view = finder.findRequiredView(source, R.id.relv_img_back_left_03, "field 'relv_img_back_left_03'");
    target.relv_img_back_left_03 = finder.castView(view, R.id.relv_img_back_left_03, "field 'relv_img_back_left_03'");
    view = finder.findRequiredView(source, R.id.relv_img_back_right_01, "field 'relv_img_back_right_01'");
    target.relv_img_back_right_01 = finder.castView(view, R.id.relv_img_back_right_01, "field 'relv_img_back_right_01'");
    view = finder.findRequiredView(source, R.id.relv_img_back_right_02, "field 'relv_img_back_right_02'");
    target.relv_img_back_right_02 = finder.castView(view, R.id.relv_img_back_right_02, "field 'relv_img_back_right_02'");
    view = finder.findRequiredView(source, R.id.relv_img_back_right_03, "field 'relv_img_back_right_03'");
    target.relv_img_back_right_03 = finder.castView(view, R.id.relv_img_back_right_03, "field 'relv_img_back_right_03'");
    // relv_01 to relv_05 are the per-card overlays that the activity shows when the matching card
    // count is zero.
    view = finder.findRequiredView(source, R.id.relv_01, "field 'relv_01'");
    target.relv_01 = finder.castView(view, R.id.relv_01, "field 'relv_01'");
    view = finder.findRequiredView(source, R.id.relv_02, "field 'relv_02'");
    target.relv_02 = finder.castView(view, R.id.relv_02, "field 'relv_02'");
    view = finder.findRequiredView(source, R.id.relv_03, "field 'relv_03'");
    target.relv_03 = finder.castView(view, R.id.relv_03, "field 'relv_03'");
    view = finder.findRequiredView(source, R.id.relv_04, "field 'relv_04'");
    target.relv_04 = finder.castView(view, R.id.relv_04, "field 'relv_04'");
    view = finder.findRequiredView(source, R.id.relv_05, "field 'relv_05'");
    target.relv_05 = finder.castView(view, R.id.relv_05, "field 'relv_05'");
    // The id and field name match here, but the field's declared type is TextView, so the layout
    // element must be a TextView or a subclass of it.
    view = finder.findRequiredView(source, R.id.btn_seng_to_friend, "field 'btn_seng_to_friend'");
    target.btn_seng_to_friend = finder.castView(view, R.id.btn_seng_to_friend, "field 'btn_seng_to_friend'");
    view = finder.findRequiredView(source, R.id.tv_title_content, "field 'tv_title_content'");
    target.tv_title_content = finder.castView(view, R.id.tv_title_content, "field 'tv_title_content'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tv_right'");
    target.tv_right = finder.castView(view, R.id.tv_right, "field 'tv_right'");
    view = finder.findRequiredView(source, R.id.tv_nocontent, "field 'tv_nocontent'");
    target.tv_nocontent = finder.castView(view, R.id.tv_nocontent, "field 'tv_nocontent'");
    view = finder.findRequiredView(source, R.id.img_no_search, "field 'img_no_search'");
    target.img_no_search = finder.castView(view, R.id.img_no_search, "field 'img_no_search'");
    // This is the one binding where the field name differs from the id. The description names the
    // field mStatusView, while the lookup uses status_view.
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    // The two give buttons have different types, TextView and Button. The activity switches
    // between them by visibility once every card count is positive.
    view = finder.findRequiredView(source, R.id.btn_give_redbag_nocan, "field 'btn_give_redbag_nocan'");
    target.btn_give_redbag_nocan = finder.castView(view, R.id.btn_give_redbag_nocan, "field 'btn_give_redbag_nocan'");
    view = finder.findRequiredView(source, R.id.btn_give_redbag_can, "field 'btn_give_redbag_can'");
    target.btn_give_redbag_can = finder.castView(view, R.id.btn_give_redbag_can, "field 'btn_give_redbag_can'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
  }

  /**
   * Clears exactly the 34 fields assigned in bind, in the same order. It removes no listeners and
   * does not touch the views themselves. It only drops the activity's references to them.
   */
  @Override
  public void unbind(T target) {
    // After this runs, any activity code that reads these fields would see null, so unbind belongs
    // after the last point where the screen's views are used.
    target.img_left_one_icon = null;
    target.img_left_tow_icon = null;
    target.img_right_one_icon = null;
    target.img_left_three_icon = null;
    target.img_right_tow_icon = null;
    target.img_right_three_icon = null;
    target.save_head_icon = null;
    target.recyclerView = null;
    target.img_bottom_01 = null;
    target.img_bottom_02 = null;
    target.img_bottom_03 = null;
    target.img_bottom_04 = null;
    target.img_bottom_05 = null;
    target.relv_img_back_left_01 = null;
    target.relv_img_back_left_02 = null;
    target.relv_img_back_left_03 = null;
    target.relv_img_back_right_01 = null;
    target.relv_img_back_right_02 = null;
    target.relv_img_back_right_03 = null;
    target.relv_01 = null;
    target.relv_02 = null;
    target.relv_03 = null;
    target.relv_04 = null;
    target.relv_05 = null;
    target.btn_seng_to_friend = null;
    target.tv_title_content = null;
    target.tv_right = null;
    target.tv_nocontent = null;
    target.img_no_search = null;
    target.mStatusView = null;
    target.btn_give_redbag_nocan = null;
    target.btn_give_redbag_can = null;
    target.ll_message = null;
    target.ll_setting = null;
  }
}
