/*
 * Wires the twelve views of a moment row holder. bind looks up each id in the source, casts the
 * view to the holder field's declared type and assigns it; among these are FolderTextView for the
 * content text and MessureGridView for the picture grid. unbind nulls the same twelve fields so
 * the holder keeps no views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MessureGridView;

public class MomentListAdapter$MomentListViewHolder$$ViewBinder<T extends MomentListAdapter.MomentListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each required lookup fails with an error naming the quoted field when the id is missing, so
    // a layout without any one of these views stops binding there.
    view = finder.findRequiredView(source, R.id.newsUserIcon, "field 'newsUserIcon'");
    target.newsUserIcon = finder.castView(view, R.id.newsUserIcon, "field 'newsUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tv_user_nick'");
    target.tv_user_nick = finder.castView(view, R.id.tv_user_nick, "field 'tv_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
    target.tv_news_content = finder.castView(view, R.id.tv_news_content, "field 'tv_news_content'");
    // castView returns the view typed as the target field, so the grid must really be a
    // MessureGridView in the layout or the cast fails.
    view = finder.findRequiredView(source, R.id.gl_news_frag_grid, "field 'gl_news_frag_grid'");
    target.gl_news_frag_grid = finder.castView(view, R.id.gl_news_frag_grid, "field 'gl_news_frag_grid'");
    view = finder.findRequiredView(source, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");
    target.tv_news_publish_time = finder.castView(view, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_delete_moment, "field 'tv_delete_moment'");
    target.tv_delete_moment = finder.castView(view, R.id.tv_delete_moment, "field 'tv_delete_moment'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num'");
    target.tv_share_num = finder.castView(view, R.id.tv_share_num, "field 'tv_share_num'");
    // The three LinearLayouts are the tap areas for share, praise and comment that the adapter
    // wires to its listener.
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = finder.castView(view, R.id.ll_praise, "field 'll_praise'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
  }

  /**
   * Clearing every field drops the holder's references to the row views.
   */
  @Override public void unbind(T target) {
    target.newsUserIcon = null;
    target.tv_user_nick = null;
    target.tv_news_content = null;
    target.gl_news_frag_grid = null;
    target.tv_news_publish_time = null;
    target.tv_delete_moment = null;
    target.tv_praise_num = null;
    target.tv_comment_num = null;
    target.tv_share_num = null;
    target.ll_share = null;
    target.ll_praise = null;
    target.ll_comment = null;
  }
}
