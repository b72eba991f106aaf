/*
 * Binds NewsDetailActivity's views by id into its fields and attaches the activity's onClick to
 * the comment button and the back view. unbind sets the seven fields to null. All eight lookups
 * are required, so bind needs a layout that contains every one of these ids.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AutoLoadListView;

public class  NewsDetailActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.NewsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.news_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView(view, R.id.news_detail_swipe, "field 'swipeRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.newsDetailListView, "field 'autoLoadListView'");
    target.autoLoadListView = (AutoLoadListView) finder.castView(view, R.id.newsDetailListView, "field 'autoLoadListView'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = (View) finder.findRequiredView(source, R.id.root, "field 'layout'");
    // No cast is needed because this field is declared as a plain View. The activity passes it as
    // the anchor to BottomPopWindow.
    target.layout = view;
    view = (View) finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onClick'");
    target.btn_comment = (Button) finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    // DebouncingOnClickListener ignores a click that comes too soon after an accepted one, so a
    // fast double tap on the button reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    target.img_comment_input_recoder = (SimpleDraweeView) finder.castView(view, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    view = (View) finder.findRequiredView(source, R.id.et_comment_input, "field 'et_comment_input'");
    target.et_comment_input = (EditText) finder.castView(view, R.id.et_comment_input, "field 'et_comment_input'");
    // The back view is looked up only to attach a listener. It has no field, so unbind does not
    // touch it.
    view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Listeners attached in bind stay on the views. Only the activity's references are cleared here.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.autoLoadListView = null;
    target.titleText = null;
    target.layout = null;
    target.btn_comment = null;
    target.img_comment_input_recoder = null;
    target.et_comment_input = null;
  }
}
