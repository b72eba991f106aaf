/*
 * Binds a comment row's views to a CommentViewHolder through the ButterKnife Finder, and releases
 * them again. bind looks up eleven view ids under source, casts each view to the type of its field
 * and stores it on the target. unbind sets the same eleven fields back to null. The holder's
 * constructor calls ButterKnife.bind, which leads here, so every field is filled before
 * setCommentItemData reads it.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

public class ProductionDetailAdapter$CommentViewHolder$$ViewBinder<T extends ProductionDetailAdapter.CommentViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws if an id is missing under source, and the quoted field text goes into
   * the message. Every layout inflated for this holder must therefore contain all eleven ids.
   * castView then gives the field's declared type, such as SimpleDraweeView for productUserIcon or
   * AudioPlayItem for audio_item. Each lookup searches only this row's view tree, so ids shared
   * with the header row, like productUserIcon, resolve to this row's copy.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_comment_tips, "field 'tv_comment_tips'");
    target.tv_comment_tips = finder.castView(view, R.id.tv_comment_tips, "field 'tv_comment_tips'");
    view = finder.findRequiredView(source, R.id.ll_comment_tips, "field 'll_comment_tips'");
    target.ll_comment_tips = finder.castView(view, R.id.ll_comment_tips, "field 'll_comment_tips'");
    view = finder.findRequiredView(source, R.id.productUserIcon, "field 'productUserIcon'");
    target.productUserIcon = finder.castView(view, R.id.productUserIcon, "field 'productUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    target.tv_pro_user_nick = finder.castView(view, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    target.tv_pro_publish_time = finder.castView(view, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_comment_text, "field 'tv_comment_text'");
    target.tv_comment_text = finder.castView(view, R.id.tv_comment_text, "field 'tv_comment_text'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
    target.tv_pro_user_isteacher = finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
    view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
    target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
    // The resource id is spelled tv_pro_comment_deltet and the field is tv_pro_comment_delete. The
    // id has to match the layout, while the description text names the field.
    view = finder.findRequiredView(source, R.id.tv_pro_comment_deltet, "field 'tv_pro_comment_delete'");
    target.tv_pro_comment_delete = finder.castView(view, R.id.tv_pro_comment_deltet, "field 'tv_pro_comment_delete'");
    view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
    target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");
  }

  /**
   * Clears every reference set in bind, so the holder stops pointing at the row's views. Any field
   * read after this gives null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.tv_comment_tips = null;
    target.ll_comment_tips = null;
    target.productUserIcon = null;
    target.tv_pro_user_nick = null;
    target.tv_pro_publish_time = null;
    target.tv_comment_text = null;
    target.tv_pro_user_isteacher = null;
    target.iv_praise_num = null;
    target.tv_praise_num = null;
    target.tv_pro_comment_delete = null;
    target.audio_item = null;
  }
}
