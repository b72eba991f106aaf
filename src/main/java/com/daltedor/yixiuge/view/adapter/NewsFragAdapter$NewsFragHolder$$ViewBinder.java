/*
 * Binds each field of a NewsFragAdapter.NewsFragHolder to the matching view inside a feed row, and
 * later clears those fields. bind looks up each id through the ButterKnife Finder, which works
 * over whatever source object the holder was bound with, then casts the found view to the field's
 * declared type. unbind sets the same fields back to null. Both methods must stay in step with the
 * holder's @Bind fields: a field missing from bind is never filled, and one missing from unbind is
 * never released.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.component.NineGridView;
import com.daltedor.yixiuge.view.component.bannerview.ConvenientBanner;

/**
 * The type bound T lets this binder fill any NewsFragHolder, because it touches only fields that
 * NewsFragHolder declares.
 */
public class NewsFragAdapter$NewsFragHolder$$ViewBinder<T extends NewsFragAdapter.NewsFragHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run in the order written and every one is required. The first id absent from the row
   * layout stops binding with an exception that carries the quoted field description, and the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView returns the raw View for the id. The description string only feeds the
    // error message, so it names the field rather than the id.
    view = finder.findRequiredView(source, R.id.newsUserIcon, "field 'newsUserIcon'");
    // castView converts the view to the field's type through its generic return. If the layout
    // puts a different widget type under this id, it fails with the same description instead of a
    // bare cast error.
    target.newsUserIcon = finder.castView(view, R.id.newsUserIcon, "field 'newsUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tv_user_nick'");
    target.tv_user_nick = finder.castView(view, R.id.tv_user_nick, "field 'tv_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
    target.tv_news_content = finder.castView(view, R.id.tv_news_content, "field 'tv_news_content'");
    view = finder.findRequiredView(source, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");
    target.tv_news_publish_time = finder.castView(view, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_news_publish_delete, "field 'tv_news_publish_delete'");
    target.tv_news_publish_delete = finder.castView(view, R.id.tv_news_publish_delete, "field 'tv_news_publish_delete'");

    view = finder.findRequiredView(source, R.id.img_follow, "field 'img_follow'");
    target.img_follow = finder.castView(view, R.id.img_follow, "field 'img_follow'");

    view = finder.findRequiredView(source, R.id.news_pic, "field 'news_pic'");
    target.news_pic = finder.castView(view, R.id.news_pic, "field 'news_pic'");
    view = finder.findRequiredView(source, R.id.tv_news_pk, "field 'tv_news_pk'");
    target.tv_news_pk = finder.castView(view, R.id.tv_news_pk, "field 'tv_news_pk'");

    // homeBanner is required for every row, so every inflated row layout must contain it, even
    // though the adapter shows it only on row 0.
    view = finder.findRequiredView(source, R.id.homeBanner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.homeBanner, "field 'homeBanner'");

    view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
    target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");

    view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
    target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");

    view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
    target.tv_pro_user_isteacher = finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");

    view = finder.findRequiredView(source, R.id.relv_all_type, "field 'relv_all_type'");
    target.relv_all_type = finder.castView(view, R.id.relv_all_type, "field 'relv_all_type'");
    view = finder.findRequiredView(source, R.id.relv_message_layout, "field 'relv_message_layout'");
    target.relv_message_layout = finder.castView(view, R.id.relv_message_layout, "field 'relv_message_layout'");
    view = finder.findRequiredView(source, R.id.img_notify_title, "field 'img_notify_title'");
    target.img_notify_title = finder.castView(view, R.id.img_notify_title, "field 'img_notify_title'");
    view = finder.findRequiredView(source, R.id.tv_notify_content, "field 'tv_notify_content'");
    target.tv_notify_content = finder.castView(view, R.id.tv_notify_content, "field 'tv_notify_content'");

    view = finder.findRequiredView(source, R.id.tv_news_praise, "field 'tv_news_praise'");
    target.tv_news_praise = finder.castView(view, R.id.tv_news_praise, "field 'tv_news_praise'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num'");
    target.tv_share_num = finder.castView(view, R.id.tv_share_num, "field 'tv_share_num'");

    view = finder.findRequiredView(source, R.id.nine_praise_gridview, "field 'nine_praise_gridview'");
    target.nine_praise_gridview = finder.castView(view, R.id.nine_praise_gridview, "field 'nine_praise_gridview'");

    view = finder.findRequiredView(source, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    target.gl_news_praise_grid = finder.castView(view, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");

    // view_praise_comment_line is declared as a plain View, so the looked-up view is stored
    // directly with no cast.
    view = finder.findRequiredView(source, R.id.view_praise_comment_line, "field 'view_praise_comment_line'");
    target.view_praise_comment_line = view;

    view = finder.findRequiredView(source, R.id.lv_comment_list, "field 'lv_comment_list'");
    target.lv_comment_list = finder.castView(view, R.id.lv_comment_list, "field 'lv_comment_list'");

    view = finder.findRequiredView(source, R.id.ll_praiseBtn, "field 'll_praiseBtn'");
    target.ll_praiseBtn = finder.castView(view, R.id.ll_praiseBtn, "field 'll_praiseBtn'");

    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");

    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");

    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = finder.castView(view, R.id.ll_praise, "field 'll_praise'");

    view = finder.findRequiredView(source, R.id.ll_comment_praise, "field 'll_comment_praise'");
    target.ll_comment_praise = finder.castView(view, R.id.ll_comment_praise, "field 'll_comment_praise'");

    // The id is ap_linear while the field and its description say ad_linear. This matches the
    // @Bind(R.id.ap_linear) on the holder's ad_linear field, and the description follows the field
    // name.
    view = finder.findRequiredView(source, R.id.ap_linear, "field 'ad_linear'");
    target.ad_linear = finder.castView(view, R.id.ap_linear, "field 'ad_linear'");
    view = finder.findRequiredView(source, R.id.ad_image, "field 'ad_image'");
    target.ad_image = finder.castView(view, R.id.ad_image, "field 'ad_image'");

    // linear_first is the container the adapter hides on ad rows and shows on post rows.
    view = finder.findRequiredView(source, R.id.linear_first, "field 'linear_first'");
    target.linear_first = finder.castView(view, R.id.linear_first, "field 'linear_first'");


  }

  /**
   * Drops every view reference set in bind, so the holder no longer points at the row's views.
   * Until bind runs again, any use of these fields meets null.
   */
  @Override public void unbind(T target) {
    target.newsUserIcon = null;
    target.tv_user_nick = null;
    target.tv_news_content = null;
    target.tv_news_publish_time = null;
    target.tv_news_publish_delete = null;
    target.img_follow = null;
    target.news_pic = null;
    target.tv_news_pk = null;
    target.homeBanner = null;
    target.audio_item = null;
    target.iv_praise_num = null;
    target.tv_praise_num = null;
    target.tv_pro_user_isteacher = null;
    target.relv_all_type = null;
    target.relv_message_layout = null;
    target.img_notify_title = null;
    target.tv_notify_content = null;
    target.tv_news_praise = null;
    target.tv_comment_num = null;
    target.tv_share_num = null;
    target.nine_praise_gridview = null;
    target.gl_news_praise_grid = null;
    target.view_praise_comment_line = null;
    target.lv_comment_list = null;
    target.ll_praiseBtn = null;
    target.ll_comment = null;
    target.ll_share = null;
    target.ll_praise = null;
    target.ll_comment_praise = null;
    target.ad_linear = null;
    target.ad_image = null;
    target.linear_first= null;
  }
}
