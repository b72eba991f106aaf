/*
 * Binds the views of PaittingDetailActivity's layout to its fields and sends clicks on three of
 * those views to the activity's one onClick method. bind looks up each view by id through the
 * finder, casts it to the field's type and stores it on the target. unbind clears the same eight
 * fields, so the activity no longer refers to those views. bind has to run after the layout is
 * set, because every lookup here is a required one.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class PaittingDetailActivity$$ViewBinder<T extends PaittingDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is missing from the layout,
    // and the quoted text names the field in that error; castView then checks that the view has
    // the field's type.
    view = finder.findRequiredView(source, R.id.recyclerView_comment, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView_comment, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.recyclerView_news, "field 'mRecyclerViewNews'");
    target.mRecyclerViewNews = (RecyclerView) finder.castView(view, R.id.recyclerView_news, "field 'mRecyclerViewNews'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = (TextView) finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.root, "field 'layout'");
    // The root is kept as a plain View, so it needs no cast; the activity later uses it as the
    // anchor for its popup windows.
    target.layout = view;
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onClick'");
    target.btn_comment = (Button) finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    // The debouncing listener ignores a repeat click that comes before the previous click has been
    // handled, so a quick double tap on send reaches onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_input_comment, "field 'll_input_comment'");
    target.ll_input_comment = (LinearLayout) finder.castView(view, R.id.ll_input_comment, "field 'll_input_comment'");
    view = finder.findRequiredView(source, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder' and method 'onClick'");
    target.img_comment_input_recoder = (SimpleDraweeView) finder.castView(view, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_comment_input, "field 'et_comment_input'");
    target.et_comment_input = (EditText) finder.castView(view, R.id.et_comment_input, "field 'et_comment_input'");
    // The back area is bound only for its click, so it has no field and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views.
    target.mRecyclerView = null;
    target.mRecyclerViewNews = null;
    target.titleText = null;
    target.layout = null;
    target.btn_comment = null;
    target.ll_input_comment = null;
    target.img_comment_input_recoder = null;
    target.et_comment_input = null;
  }
}
