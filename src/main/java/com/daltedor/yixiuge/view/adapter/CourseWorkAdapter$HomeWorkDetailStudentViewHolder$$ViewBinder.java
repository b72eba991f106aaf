/*
 * Copies the seventeen row views of a student production list item into the matching fields of a
 * CourseWorkAdapter.HomeWorkDetailStudentViewHolder, and clears them again in unbind. ButterKnife
 * finds this class by the holder's name when the holder constructor calls ButterKnife.bind, then
 * calls bind with the inflated row as the source. Each field is fetched and cast in the same order
 * the holder declares them. unbind must null exactly the set that bind fills, so adding or
 * removing an @Bind field in the holder means editing both methods here.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.FolderTextView;

public class CourseWorkAdapter$HomeWorkDetailStudentViewHolder$$ViewBinder<T extends CourseWorkAdapter.HomeWorkDetailStudentViewHolder>
        implements ButterKnife.ViewBinder<T> {

    /**
     * Any id missing from the row layout makes findRequiredView throw, naming the field through
     * the quoted description. A layout without one of these ids therefore fails at bind time
     * instead of leaving a field null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        // Scratch reference reused for every lookup; it only carries the found view from the find
        // call to the cast.
        View view;

        view = finder.findRequiredView(source, R.id.tv_work_tips, "field 'tv_work_tips'");
        target.tv_work_tips = (TextView) finder.castView(view, R.id.tv_work_tips, "field 'tv_work_tips'");

        view = finder.findRequiredView(source, R.id.ll_work_tips, "field 'll_work_tips'");
        target.ll_work_tips = (LinearLayout) finder.castView(view, R.id.ll_work_tips, "field 'll_work_tips'");

        view = finder.findRequiredView(source, R.id.newsUserIcon, "field 'newsUserIcon'");
        target.newsUserIcon = (SimpleDraweeView) finder.castView(view, R.id.newsUserIcon, "field 'newsUserIcon'");

        view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tv_user_nick'");
        target.tv_user_nick = (TextView) finder.castView(view, R.id.tv_user_nick, "field 'tv_user_nick'");

        view = finder.findRequiredView(source, R.id.tv_news_content, "field 'tv_news_content'");
        // The cast has to match the FolderTextView type declared in the holder; a plain TextView
        // under this id in the layout would make castView fail.
        target.tv_news_content = (FolderTextView) finder.castView(view, R.id.tv_news_content, "field 'tv_news_content'");

        view = finder.findRequiredView(source, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");
        target.tv_news_publish_time = (TextView) finder.castView(view, R.id.tv_news_publish_time, "field 'tv_news_publish_time'");

        view = finder.findRequiredView(source, R.id.tv_news_publish_delete, "field 'tv_news_publish_delete'");
        target.tv_news_publish_delete = (TextView) finder.castView(view, R.id.tv_news_publish_delete, "field 'tv_news_publish_delete'");

        view = finder.findRequiredView(source, R.id.iv_praise_num, "field 'iv_praise_num'");
        target.iv_praise_num = (ImageView) finder.castView(view, R.id.iv_praise_num, "field 'iv_praise_num'");

        view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
        target.tv_praise_num = (TextView) finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");

        view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
        target.tv_comment_num = (TextView) finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");

        view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num'");
        target.tv_share_num = (TextView) finder.castView(view, R.id.tv_share_num, "field 'tv_share_num'");

        view = finder.findRequiredView(source, R.id.nine_praise_gridview, "field 'nine_praise_gridview'");
        target.nine_praise_gridview = (ImageView) finder.castView(view, R.id.nine_praise_gridview, "field 'nine_praise_gridview'");

        // No cast is needed because the holder field is a plain View, so any widget type under
        // this id is accepted.
        target.view_divder = finder.findRequiredView(source, R.id.view_divder, "field 'view_divder'");

        view = finder.findRequiredView(source, R.id.ll_praiseBtn, "field 'll_praiseBtn'");
        target.ll_praiseBtn = (LinearLayout) finder.castView(view, R.id.ll_praiseBtn, "field 'll_praiseBtn'");

        view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_comment'");
        target.ll_comment = (LinearLayout) finder.castView(view, R.id.ll_comment, "field 'll_comment'");

        view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
        target.ll_share = (LinearLayout) finder.castView(view, R.id.ll_share, "field 'll_share'");

        view = finder.findRequiredView(source, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");
        target.tv_pro_user_isteacher = (TextView) finder.castView(view, R.id.tv_pro_user_isteacher, "field 'tv_pro_user_isteacher'");

    }

    /**
     * Drops every view reference that bind set, so the row's views can be released while the
     * holder object lives on; the fields here mirror the seventeen assignments in bind.
     */
    @Override
    public void unbind(T target) {
        target.tv_work_tips = null;
        target.ll_work_tips = null;
        target.newsUserIcon = null;
        target.tv_user_nick = null;
        target.tv_news_content = null;
        target.tv_news_publish_time = null;
        target.tv_news_publish_delete = null;
        target.iv_praise_num = null;
        target.tv_praise_num = null;
        target.tv_comment_num = null;
        target.tv_share_num = null;
        target.nine_praise_gridview = null;
        target.view_divder = null;
        target.ll_praiseBtn = null;
        target.ll_comment = null;
        target.ll_share = null;
        target.tv_pro_user_isteacher = null;
    }
}
