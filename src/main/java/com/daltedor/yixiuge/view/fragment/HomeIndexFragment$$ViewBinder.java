/*
 * Connects HomeIndexFragment's seven view fields to its inflated layout. bind looks each id up as
 * a required view, casts it to the field's declared type and stores it on the target; it attaches
 * no listeners. unbind clears the same seven fields to null, so the fragment stops referring to
 * views of a released layout. bind must run first, because the fragment's initView dereferences
 * these fields immediately.
 */
package com.daltedor.yixiuge.view.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.daltedor.yixiuge.R;

public class HomeIndexFragment$$ViewBinder<T extends HomeIndexFragment> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description naming the field. ButterKnife uses it in the error message
    // when the id is absent or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.common_tablayout, "field 'commonTabLayout'");
    target.commonTabLayout = finder.castView(view, R.id.common_tablayout, "field 'commonTabLayout'");
    view = finder.findRequiredView(source, R.id.content_view_pager, "field 'content_view_pager'");
    target.content_view_pager = finder.castView(view, R.id.content_view_pager, "field 'content_view_pager'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'tv_message_title'");
    target.tv_message_title = finder.castView(view, R.id.tv_message_title, "field 'tv_message_title'");
    view = finder.findRequiredView(source, R.id.img_msg, "field 'img_msg'");
    target.img_msg = finder.castView(view, R.id.img_msg, "field 'img_msg'");
  }

  @Override 
  public void unbind(T target) {
    target.titleLayout = null;
    target.ll_setting = null;
    target.commonTabLayout = null;
    target.content_view_pager = null;
    target.ll_message = null;
    target.tv_message_title = null;
    target.img_msg = null;
  }
}
