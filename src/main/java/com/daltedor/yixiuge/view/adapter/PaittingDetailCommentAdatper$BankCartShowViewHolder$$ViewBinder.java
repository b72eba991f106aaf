/*
 * Connects each view field of the comment-row holder to the view with the matching id under the
 * row's root, and clears those fields again. bind looks each id up through the ButterKnife finder,
 * then casts the view to the field's declared type. A missing view or a failed cast raises an
 * error that names the quoted field. unbind sets the same ten fields back to null. The holder's
 * constructor calls ButterKnife.bind, which leads here, so every field is set before the adapter
 * binds data to the row.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;

public class PaittingDetailCommentAdatper$BankCartShowViewHolder$$ViewBinder<T extends PaittingDetailCommentAdatper.BankCartShowViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the row's root view. Each field takes two steps: a required lookup, then a cast.
     * The description string is used only in the error raised when either step fails.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.commentUserIcon, "field 'commentUserIcon'");
        target.commentUserIcon = finder.castView(view, R.id.commentUserIcon, "field 'commentUserIcon'");
        view = finder.findRequiredView(source, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
        target.tv_pro_user_nick = finder.castView(view, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
        view = finder.findRequiredView(source, R.id.tv_pro_comment_deltet, "field 'tv_pro_comment_deltet'");
        target.tv_pro_comment_deltet = finder.castView(view, R.id.tv_pro_comment_deltet, "field 'tv_pro_comment_deltet'");
        view = finder.findRequiredView(source, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
        target.tv_pro_publish_time = finder.castView(view, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
        view = finder.findRequiredView(source, R.id.tv_comment_text, "field 'tv_comment_text'");
        target.tv_comment_text = finder.castView(view, R.id.tv_comment_text, "field 'tv_comment_text'");
        view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
        target.tv_pro_user_isteacher = finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
        view = finder.findRequiredView(source, R.id.load_more, "field 'load_more'");
        target.load_more = finder.castView(view, R.id.load_more, "field 'load_more'");
        view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
        target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
        target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
        // audio_item is cast to the custom AudioPlayItem component, so the view under this id in
        // the comment layout has to be of that type or binding fails.
        view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
        target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");
    }

    /**
     * Releases the holder's references to its views; after this, reading these fields gives null
     * until bind runs again.
     */
    @Override public void unbind(T target) {
        target.commentUserIcon = null;
        target.tv_pro_user_nick = null;
        target.tv_pro_comment_deltet = null;
        target.tv_pro_publish_time = null;
        target.tv_comment_text = null;
        target.tv_pro_user_isteacher = null;
        target.load_more = null;
        target.iv_praise_num = null;
        target.tv_praise_num = null;
        target.audio_item = null;
    }
}
