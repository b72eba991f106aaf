/*
 * Looks up each view a PaintingFragment needs in its inflated layout by resource ID and stores it
 * in the matching field, then clears those fields again on unbind. bind runs after inflation with
 * the root view as source. unbind drops the same twelve references so the fragment holds no views
 * once they are gone. A field added to one method has to be added to the other.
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

@SuppressWarnings({"unchecked","unused"})
public class PaintingFragment$$ViewBinder<T extends PaintingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root is kept as a plain View with no cast. The fragment uses it as the anchor for its
    // bottom popup and to read visible display frames.
    view = (View) finder.findRequiredView(source, R.id.root, "field 'layout'"); target.layout = view;
    view = (View) finder.findRequiredView(source, R.id.news_frag_swipe, "field 'mSwipeRefresh'"); target.mSwipeRefresh = (SmartRefreshLayout) finder.castView(view, R.id.news_frag_swipe, "field 'mSwipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.imgBtn_publish, "field 'imgBtn_publish'"); target.imgBtn_publish = (ImageView) finder.castView(view, R.id.imgBtn_publish, "field 'imgBtn_publish'");
    view = (View) finder.findRequiredView(source, R.id.homeBanner, "field 'homeBanner'"); target.homeBanner = (ConvenientBanner) finder.castView(view, R.id.homeBanner, "field 'homeBanner'");
    view = (View) finder.findRequiredView(source, R.id.newsFragListView, "field 'mAutoLoadListView'"); target.mAutoLoadListView = (ListView) finder.castView(view, R.id.newsFragListView, "field 'mAutoLoadListView'");
    view = (View) finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'"); target.ll_setting = (LinearLayout) finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'title'"); target.title = (TextView) finder.castView(view, R.id.tv_title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.relv_message_layout, "field 'relv_message_layout'"); target.relv_message_layout = (RelativeLayout) finder.castView(view, R.id.relv_message_layout, "field 'relv_message_layout'");
    view = (View) finder.findRequiredView(source, R.id.img_notify_title, "field 'img_notify_title'"); target.img_notify_title = (SimpleDraweeView) finder.castView(view, R.id.img_notify_title, "field 'img_notify_title'");
    view = (View) finder.findRequiredView(source, R.id.tv_notify_content, "field 'tv_notify_content'"); target.tv_notify_content = (TextView) finder.castView(view, R.id.tv_notify_content, "field 'tv_notify_content'");
    view = (View) finder.findRequiredView(source, R.id.img_publish, "field 'img_publish'"); target.img_publish = (ImageView) finder.castView(view, R.id.img_publish, "field 'img_publish'");
    view = (View) finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'"); target.titleLayout = (RelativeLayout) finder.castView(view, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  public void unbind(T target) {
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
