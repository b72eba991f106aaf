/*
 * Binds the four views of a comment row into a NewsDetailAdapter.CommentViewHolder, and unbind
 * clears those same four fields again, so the holder's fields are usable only between the two
 * calls.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class NewsDetailAdapter$CommentViewHolder$$ViewBinder<T extends NewsDetailAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up in source and cast to the field's declared type; a missing view or a view
   * of the wrong type stops binding with an error naming the field, so the row layout must contain
   * all four ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productUserIcon, "field 'productUserIcon'");
    target.productUserIcon = finder.castView(view, R.id.productUserIcon, "field 'productUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    target.tv_pro_user_nick = finder.castView(view, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    target.tv_pro_publish_time = finder.castView(view, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_comment_text, "field 'tv_comment_text'");
    target.tv_comment_text = finder.castView(view, R.id.tv_comment_text, "field 'tv_comment_text'");
  }

  @Override public void unbind(T target) {
    target.productUserIcon = null;
    target.tv_pro_user_nick = null;
    target.tv_pro_publish_time = null;
    target.tv_comment_text = null;
  }
}
