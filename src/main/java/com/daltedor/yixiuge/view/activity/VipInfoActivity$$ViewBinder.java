/*
 * Looks up each view that VipInfoActivity's bound fields name in the given source, casts it to the
 * field's type and stores it on the target, and wires the back and pay views to the activity's
 * single onClick. bind must run before the activity reads any of these fields, and unbind clears
 * them afterwards. findRequiredView fails when an id is absent from the inflated layout, so every
 * listed id has to exist there.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.HorizontalListView;

public class VipInfoActivity$$ViewBinder<T extends VipInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field and method that need this view, so a failed lookup or
    // cast reports which member caused it.
    view = (View) finder.findRequiredView(source, R.id.img_back, "field 'img_back' and method 'onClick'");
    target.img_back = (ImageView) finder.castView(view, R.id.img_back, "field 'img_back'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession before calling doClick;
    // both wired views share onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.imgView_user_icon, "field 'imgView_user_icon'");
    target.imgView_user_icon = (SimpleDraweeView) finder.castView(view, R.id.imgView_user_icon, "field 'imgView_user_icon'");
    view = (View) finder.findRequiredView(source, R.id.tv_nick_name, "field 'tv_nick_name'");
    target.tv_nick_name = (TextView) finder.castView(view, R.id.tv_nick_name, "field 'tv_nick_name'");
    view = (View) finder.findRequiredView(source, R.id.tv_date, "field 'tv_date'");
    target.tv_date = (TextView) finder.castView(view, R.id.tv_date, "field 'tv_date'");
    view = (View) finder.findRequiredView(source, R.id.recyclerview_vip_package, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerview_vip_package, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.grid_vip_course, "field 'grid_vip_course'");
    target.grid_vip_course = (HorizontalListView) finder.castView(view, R.id.grid_vip_course, "field 'grid_vip_course'");
    view = (View) finder.findRequiredView(source, R.id.tv_pay_count, "field 'tv_pay_count'");
    target.tv_pay_count = (TextView) finder.castView(view, R.id.tv_pay_count, "field 'tv_pay_count'");
    view = (View) finder.findRequiredView(source, R.id.ll_pay_layout, "field 'll_pay_layout' and method 'onClick'");
    target.ll_pay_layout = (LinearLayout) finder.castView(view, R.id.ll_pay_layout, "field 'll_pay_layout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.img_back = null;
    target.imgView_user_icon = null;
    target.tv_nick_name = null;
    target.tv_date = null;
    target.mRecyclerView = null;
    target.grid_vip_course = null;
    target.tv_pay_count = null;
    target.ll_pay_layout = null;
  }
}
