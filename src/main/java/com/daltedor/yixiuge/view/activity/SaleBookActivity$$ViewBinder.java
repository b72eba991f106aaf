/*
 * ButterKnife binder for SaleBookActivity. bind looks up each required view by resource id inside
 * source, casts it to the field's type and stores it on the target. The quoted field name passed
 * with each lookup is used in the finder's error report when a view is missing or has the wrong
 * type. unbind clears the same seven fields that bind assigns.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class SaleBookActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.SaleBookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup, and each cast rechecks the same id so any
    // failure names the right field.
    view = finder.findRequiredView(source, R.id.id_recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.id_recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = (ImageButton) finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
    view = finder.findRequiredView(source, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    target.imageButton_right_02 = (ImageView) finder.castView(view, R.id.imageButton_right_02, "field 'imageButton_right_02'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tv_content'");
    target.tv_content = (TextView) finder.castView(view, R.id.tv_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.bt_join, "field 'bt_join'");
    target.bt_join = (Button) finder.castView(view, R.id.bt_join, "field 'bt_join'");
    // The share_price id is stored in the differently named field tv_share_price, so the id and
    // the field name do not match here.
    view = finder.findRequiredView(source, R.id.share_price, "field 'tv_share_price'");
    target.tv_share_price = (TextView) finder.castView(view, R.id.share_price, "field 'tv_share_price'");
    view = finder.findRequiredView(source, R.id.play_share, "field 'play_share'");
    target.play_share = (RelativeLayout) finder.castView(view, R.id.play_share, "field 'play_share'");
  }

  /**
   * Nulling the fields lets the views be released. Reading a bound field after unbind gives null.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.imageButton_back = null;
    target.imageButton_right_02 = null;
    target.tv_content = null;
    target.bt_join = null;
    target.tv_share_price = null;
    target.play_share = null;
  }
}
