/*
 * Binds the header row of the production detail list to a ProductionDetailFirstViewHolder, and
 * releases it again. bind resolves eighteen view ids under source with the ButterKnife Finder,
 * casts each view to its field's type and stores it on the target. unbind nulls those same
 * eighteen fields. The holder's newsFragPrasieImgAdapter field is not set here. The holder
 * constructor creates it after ButterKnife.bind returns and then attaches it to
 * gl_news_praise_grid, so that grid field must already be filled by this bind.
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

public class ProductionDetailAdapter$ProductionDetailFirstViewHolder$$ViewBinder<T extends ProductionDetailAdapter.ProductionDetailFirstViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each findRequiredView call throws if its id is absent from the header layout, so that layout
   * must define all eighteen ids. Several names also appear in the comment row (productUserIcon,
   * tv_pro_user_nick, tv_praise_num, iv_praise_num). Each one is looked up only under this row's
   * source, so the two rows never share a view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.productUserIcon, "field 'productUserIcon'");
    target.productUserIcon = finder.castView(view, R.id.productUserIcon, "field 'productUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    target.tv_pro_user_nick = finder.castView(view, R.id.tv_pro_user_nick, "field 'tv_pro_user_nick'");
    view = finder.findRequiredView(source, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    target.tv_pro_publish_time = finder.castView(view, R.id.tv_pro_publish_time, "field 'tv_pro_publish_time'");
    view = finder.findRequiredView(source, R.id.userProductImg, "field 'userProductImg'");
    target.userProductImg = finder.castView(view, R.id.userProductImg, "field 'userProductImg'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
    target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
    target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
    view = finder.findRequiredView(source, R.id.iv_share_num, "field 'iv_share_num'");
    target.iv_share_num = finder.castView(view, R.id.iv_share_num, "field 'iv_share_num'");
    // Cast to MessureGridView. The holder constructor calls setAdapter on this field right after
    // binding, so a missing or wrongly typed view fails during construction.
    view = finder.findRequiredView(source, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    target.gl_news_praise_grid = finder.castView(view, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    view = finder.findRequiredView(source, R.id.custom_arrow_image, "field 'custom_arrow_image'");
    target.custom_arrow_image = finder.castView(view, R.id.custom_arrow_image, "field 'custom_arrow_image'");
    view = finder.findRequiredView(source, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
    target.ll_custom_arrow = finder.castView(view, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
    view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
    target.tv_pro_user_isteacher = finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
    view = finder.findRequiredView(source, R.id.tv_detail_praise, "field 'tv_detail_praise'");
    target.tv_detail_praise = finder.castView(view, R.id.tv_detail_praise, "field 'tv_detail_praise'");
    view = finder.findRequiredView(source, R.id.tv_news_delete, "field 'tv_news_delete'");
    target.tv_news_delete = finder.castView(view, R.id.tv_news_delete, "field 'tv_news_delete'");
    view = finder.findRequiredView(source, R.id.tv_product_content, "field 'tv_product_content'");
    target.tv_product_content = finder.castView(view, R.id.tv_product_content, "field 'tv_product_content'");
    view = finder.findRequiredView(source, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
    target.tv_pro_comment_num = finder.castView(view, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
    // The adapter shows this view when commentNumber is zero or less and hides it otherwise.
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
  }

  /**
   * Drops all eighteen view references so the holder no longer keeps the header's views. Reads
   * after this return null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.productUserIcon = null;
    target.tv_pro_user_nick = null;
    target.tv_pro_publish_time = null;
    target.userProductImg = null;
    target.tv_praise_num = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.iv_praise_num = null;
    target.iv_share_num = null;
    target.gl_news_praise_grid = null;
    target.custom_arrow_image = null;
    target.ll_custom_arrow = null;
    target.tv_pro_user_isteacher = null;
    target.tv_detail_praise = null;
    target.tv_news_delete = null;
    target.tv_product_content = null;
    target.tv_pro_comment_num = null;
    target.tv_empty = null;
  }
}
