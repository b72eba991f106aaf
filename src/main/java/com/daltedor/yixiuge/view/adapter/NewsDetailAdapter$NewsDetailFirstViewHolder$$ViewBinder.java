/*
 * Fills the sixteen view fields of NewsDetailAdapter.NewsDetailFirstViewHolder from an inflated
 * row and clears them again in unbind. bind finds each id in source, casts the view to the field's
 * type and stores it on target. The holder's constructor depends on this having run, because right
 * after binding it attaches its praise adapter to gl_news_praise_grid. unbind nulls the same
 * fields so the holder stops referencing the views.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.MessureGridView;
import com.daltedor.yixiuge.view.component.NineGridView;

public class NewsDetailAdapter$NewsDetailFirstViewHolder$$ViewBinder<T extends NewsDetailAdapter.NewsDetailFirstViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: the layout passed as source must contain all sixteen ids. A missing
   * id, or a view whose type differs from the field, ends binding with an error naming the field,
   * and fields assigned before that point stay set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The ids productUserIcon, tv_pro_user_nick and tv_pro_publish_time are the same ones the
    // comment row binder uses, so both row layouts carry views under these ids.
    view = finder.findRequiredView(source, R.id.productUserIcon, "field 'productUserIcon'");
    target.productUserIcon = finder.castView(view, R.id.productUserIcon, "field 'productUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    target.tv_pro_user_nick = finder.castView(view, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    target.tv_pro_publish_time = finder.castView(view, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    // userProductImg is stored as a NineGridView, which setFirstItemData later fills with the
    // picture URLs.
    view = finder.findRequiredView(source, R.id.userProductImg, "field 'userProductImg'");
    target.userProductImg = finder.castView(view, R.id.userProductImg, "field 'userProductImg'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
    target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
    view = finder.findRequiredView(source, R.id.img_follow, "field 'img_follow'");
    target.img_follow = finder.castView(view, R.id.img_follow, "field 'img_follow'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
    // gl_news_praise_grid is a MessureGridView; the holder attaches the praise avatar adapter to
    // it immediately after this binding.
    view = finder.findRequiredView(source, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    target.gl_news_praise_grid = finder.castView(view, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    view = finder.findRequiredView(source, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
    target.ll_custom_arrow = finder.castView(view, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
    view = finder.findRequiredView(source, R.id.tv_detail_praise, "field 'tv_detail_praise'");
    target.tv_detail_praise = finder.castView(view, R.id.tv_detail_praise, "field 'tv_detail_praise'");
    view = finder.findRequiredView(source, R.id.tv_news_delete, "field 'tv_news_delete'");
    target.tv_news_delete = finder.castView(view, R.id.tv_news_delete, "field 'tv_news_delete'");
    view = finder.findRequiredView(source, R.id.tv_product_content, "field 'tv_product_content'");
    target.tv_product_content = finder.castView(view, R.id.tv_product_content, "field 'tv_product_content'");
    view = finder.findRequiredView(source, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
    target.tv_pro_comment_num = finder.castView(view, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
  }

  /**
   * Nulls all sixteen fields in the same order bind set them; a holder used after this throws
   * NullPointerException as soon as a field is touched.
   */
  @Override public void unbind(T target) {
    target.productUserIcon = null;
    target.tv_pro_user_nick = null;
    target.tv_pro_publish_time = null;
    target.userProductImg = null;
    target.tv_praise_num = null;
    target.tv_comment_num = null;
    target.iv_praise_num = null;
    target.img_follow = null;
    target.ll_share = null;
    target.ll_comment = null;
    target.gl_news_praise_grid = null;
    target.ll_custom_arrow = null;
    target.tv_detail_praise = null;
    target.tv_news_delete = null;
    target.tv_product_content = null;
    target.tv_pro_comment_num = null;
  }
}
