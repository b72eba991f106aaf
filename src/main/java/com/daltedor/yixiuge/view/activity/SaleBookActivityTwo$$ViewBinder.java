/*
 * Fills each view field of the target activity from its layout and empties the same fields again.
 * bind looks up every id through the Finder and casts the view to the field's declared type.
 * unbind sets those same twelve fields back to null so the activity no longer holds views after
 * unbinding. Each lookup and assignment pair stands alone, so their order does not matter.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.SlidingTabLayout;

public class SaleBookActivityTwo$$ViewBinder<T extends SaleBookActivityTwo> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, and the description string names the field, so a missing id fails
   * with a message naming the field. The one view variable is reused for every lookup.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.frame_all_two, "field 'frame_all_two'");
    target.frame_all_two = finder.castView(view, R.id.frame_all_two, "field 'frame_all_two'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    target.imageButton_right_02 = finder.castView(view, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    view = finder.findRequiredView(source, R.id.img_show_top, "field 'img_show_top'");
    target.img_show_top = finder.castView(view, R.id.img_show_top, "field 'img_show_top'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join'");
    target.bt_join = finder.castView(view, R.id.bt_join, "field 'bt_join'");
    view = finder.findRequiredView(source, R.id.bt_join_two, "field 'bt_join_two'");
    target.bt_join_two = finder.castView(view, R.id.bt_join_two, "field 'bt_join_two'");
    // Here the id and the field differ: the share_price id fills the tv_share_price field, and the
    // description names the field.
    view = finder.findRequiredView(source, R.id.share_price, "field 'tv_share_price'");
    target.tv_share_price = finder.castView(view, R.id.share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.play_share, "field 'play_share'");
    target.play_share = finder.castView(view, R.id.play_share, "field 'play_share'");
    view = finder.findRequiredView(source, R.id.bookCommonTab, "field 'bookCommonTab'");
    target.bookCommonTab = finder.castView(view, R.id.bookCommonTab, "field 'bookCommonTab'");
    view = finder.findRequiredView(source, R.id.bookDetailViewPager, "field 'bookDetailViewPager'");
    target.bookDetailViewPager = finder.castView(view, R.id.bookDetailViewPager, "field 'bookDetailViewPager'");
    view = finder.findRequiredView(source, R.id.tv_input_code, "field 'tv_input_code'");
    target.tv_input_code = finder.castView(view, R.id.tv_input_code, "field 'tv_input_code'");
  }

  /**
   * Clears exactly the fields that bind assigned, and in the same order.
   */
  @Override public void unbind(T target) {
    target.frame_all_two = null;
    target.imageButton_back = null;
    target.imageButton_right_02 = null;
    target.img_show_top = null;
    target.tv_content = null;
    target.bt_join = null;
    target.bt_join_two = null;
    target.tv_share_price = null;
    target.play_share = null;
    target.bookCommonTab = null;
    target.bookDetailViewPager = null;
    target.tv_input_code = null;
  }
}
