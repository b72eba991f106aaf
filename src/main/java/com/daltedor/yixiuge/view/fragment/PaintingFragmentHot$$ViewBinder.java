/*
 * Connects a PaintingFragmentHot to the views of its inflated layout. bind looks up each view by
 * id in source, casts it to the type of the matching field and stores it on the target. unbind
 * sets those same twelve fields back to null, so the fragment holds no view references after the
 * view is gone. ButterKnife.bind(this, view) in the fragment runs bind, and each field it fills
 * carries a matching @Bind id on the fragment.
 */
package com.daltedor.yixiuge.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class PaintingFragmentHot$$ViewBinder<T extends com.daltedor.yixiuge.view.fragment.PaintingFragmentHot> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an id is missing from source, so the layout must hold all twelve
   * ids before any field can be used. Each lookup stands alone, so the order of the pairs below
   * does not change the result.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root view is stored without a cast because its field is a plain View. Every other lookup
    // goes through castView, whose message names the field if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.root, "field 'layout'");
    target.layout = view;
    view = finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = (SmartRefreshLayout) finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.imgBtn_publish, "field 'imgBtn_publish'");
    target.imgBtn_publish = (ImageView) finder.castView(view, R.id.imgBtn_publish, "field 'imgBtn_publish'");
    view = finder.findRequiredView(source, R.id.homeBanner, "field 'homeBanner'");
    target.homeBanner = (ConvenientBanner) finder.castView(view, R.id.homeBanner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.newsFragListView, "field 'mAutoLoadListView'");
    target.mAutoLoadListView = (ListView) finder.castView(view, R.id.newsFragListView, "field 'mAutoLoadListView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.relv_message_layout, "field 'relv_message_layout'");
    target.relv_message_layout = (RelativeLayout) finder.castView(view, R.id.relv_message_layout, "field 'relv_message_layout'");
    view = finder.findRequiredView(source, R.id.img_notify_title, "field 'img_notify_title'");
    target.img_notify_title = (SimpleDraweeView) finder.castView(view, R.id.img_notify_title, "field 'img_notify_title'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'tv_notify_content'");
    target.tv_notify_content = (TextView) finder.castView(view, R.id.tv_notify_content, "field 'tv_notify_content'");
    view = finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'");
    target.img_publish = (ImageView) finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  /**
   * Clears exactly the fields that bind filled. Any code that reads them after this sees null.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.mSwipeRefresh = null;
    target.imgBtn_publish = null;
    target.homeBanner = null;
    target.mAutoLoadListView = null;
    target.ll_setting = null;
    target.title = null;
    target.relv_message_layout = null;
    target.img_notify_title = null;
    target.tv_notify_content = null;
    target.img_publish = null;
    target.titleLayout = null;
  }
}
