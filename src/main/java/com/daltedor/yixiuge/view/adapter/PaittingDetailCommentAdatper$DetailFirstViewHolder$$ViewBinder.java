/*
 * Connects the twelve view fields of the header-row holder to views found by id under the header
 * layout, and clears them on unbind. These views are the post summary, its praise grid and its
 * action buttons. bind runs when the holder's constructor calls ButterKnife.bind. That happens
 * before the constructor creates the praise image adapter and attaches it to gl_news_praise_grid,
 * so the grid field has to be set here first. Every lookup is required: a layout missing any of
 * these ids makes binding fail with the quoted field name rather than leave a null field.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AudioPlayItem;
import com.daltedor.yixiuge.view.component.MessureGridView;

public class PaittingDetailCommentAdatper$DetailFirstViewHolder$$ViewBinder<T extends PaittingDetailCommentAdatper.DetailFirstViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup reads only source and writes only its own field, so the order of the pairs below
     * does not affect the result.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // gl_news_praise_grid is cast to MessureGridView, the grid whose height the adapter later
        // sets through setGridHeightBasedOnChildren.
        view = finder.findRequiredView(source, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
        target.gl_news_praise_grid = finder.castView(view, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
        view = finder.findRequiredView(source, R.id.img_follow, "field 'img_follow'");
        target.img_follow = finder.castView(view, R.id.img_follow, "field 'img_follow'");
        view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
        target.iv_praise_num = finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");
        view = finder.findRequiredView(source, R.id.tv_product_content, "field 'tv_product_content'");
        target.tv_product_content = finder.castView(view, R.id.tv_product_content, "field 'tv_product_content'");
        view = finder.findRequiredView(source, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
        target.tv_pro_comment_num = finder.castView(view, R.id.tv_pro_comment_num, "field 'tv_pro_comment_num'");
        view = finder.findRequiredView(source, R.id.tv_detail_praise, "field 'tv_detail_praise'");
        target.tv_detail_praise = finder.castView(view, R.id.tv_detail_praise, "field 'tv_detail_praise'");
        // ll_custom_arrow, ll_share and ll_comment are declared as LinearLayout, so their views in
        // the header layout have to be of that class for the cast to succeed.
        view = finder.findRequiredView(source, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
        target.ll_custom_arrow = finder.castView(view, R.id.ll_custom_arrow, "field 'll_custom_arrow'");
        view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
        target.tv_pro_user_isteacher = finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
        view = finder.findRequiredView(source, R.id.tv_news_delete, "field 'tv_news_delete'");
        target.tv_news_delete = finder.castView(view, R.id.tv_news_delete, "field 'tv_news_delete'");
        view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
        target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
        view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
        target.ll_comment = finder.castView(view, R.id.ll_comment, "field 'll_comment'");
        view = finder.findRequiredView(source, R.id.audio_item, "field 'audio_item'");
        target.audio_item = finder.castView(view, R.id.audio_item, "field 'audio_item'");
    }

    /**
     * Nulls every field that bind set, including the praise grid. The holder's own
     * newsFragPrasieImgAdapter field is not touched here and keeps its adapter.
     */
    @Override public void unbind(T target) {
        target.gl_news_praise_grid = null;
        target.img_follow = null;
        target.iv_praise_num = null;
        target.tv_product_content = null;
        target.tv_pro_comment_num = null;
        target.tv_detail_praise = null;
        target.ll_custom_arrow = null;
        target.tv_pro_user_isteacher = null;
        target.tv_news_delete = null;
        target.ll_share = null;
        target.ll_comment = null;
        target.audio_item = null;
    }
}
