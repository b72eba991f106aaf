/*
 * Fills the nickname, text and audio fields of the comment list's ViewHolder from the comment row
 * layout by id. bind fails with the quoted field description if a view is missing or of the wrong
 * type.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

public class WorkHotCommentAdapter$ViewHolder$$ViewBinder<T extends WorkHotCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_nick, "field 'tv_comment_nick'");
    target.tv_comment_nick = finder.castView(view, R.id.tv_comment_nick, "field 'tv_comment_nick'");
    view = finder.findRequiredView(source, R.id.tv_comment_text, "field 'tv_comment_text'");
    target.tv_comment_text = finder.castView(view, R.id.tv_comment_text, "field 'tv_comment_text'");
    view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
    target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");
  }

  /**
   * Sets the three fields back to null, so the holder drops the row's views.
   */
  @Override public void unbind(T target) {
    target.tv_comment_nick = null;
    target.tv_comment_text = null;
    target.audio_item = null;
  }
}
