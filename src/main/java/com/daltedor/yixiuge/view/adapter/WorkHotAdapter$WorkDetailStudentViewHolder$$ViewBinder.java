/*
 * Binds each view field of the hot-work list row holder to its view in the row layout by resource
 * id, and clears those fields again. bind looks every id up under source through the Finder, casts
 * the view to the field's declared type and stores it on the target. unbind sets the same fourteen
 * fields back to null. The quoted field descriptions only feed the error message the Finder raises
 * when a view is absent or of the wrong type.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.FolderTextView;
import com.daltedor.yixiuge.view.component.MeasureListView;
import com.daltedor.yixiuge.view.component.MessureGridView;

public class WorkHotAdapter$WorkDetailStudentViewHolder$$ViewBinder<T extends WorkHotAdapter.WorkDetailStudentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a row layout without one of these ids makes bind fail instead of
   * leaving a field null. The holder's constructor relies on the grid and the comment list being
   * set here before it attaches their adapters.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The id and the field name differ here: tv_user_nick fills tv_nick_name.
    view = finder.findRequiredView(source, R.id.tv_user_nick, "field 'tv_nick_name'");
    target.tv_nick_name = finder.castView(view, R.id.tv_user_nick, "field 'tv_nick_name'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tv_publish_time'");
    target.tv_publish_time = finder.castView(view, R.id.tv_publish_time, "field 'tv_publish_time'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tv_delete'");
    target.tv_delete = finder.castView(view, R.id.tv_delete, "field 'tv_delete'");
    view = finder.findRequiredView(source, R.id.tv_work_content, "field 'tv_work_content'");
    target.tv_work_content = finder.castView(view, R.id.tv_work_content, "field 'tv_work_content'");
    view = finder.findRequiredView(source, R.id.gl_work_frag_grid, "field 'gl_work_frag_grid'");
    target.gl_work_frag_grid = finder.castView(view, R.id.gl_work_frag_grid, "field 'gl_work_frag_grid'");
    view = finder.findRequiredView(source, R.id.tv_share_num, "field 'tv_share_num'");
    target.tv_share_num = finder.castView(view, R.id.tv_share_num, "field 'tv_share_num'");
    view = finder.findRequiredView(source, R.id.tv_comment_num, "field 'tv_comment_num'");
    target.tv_comment_num = finder.castView(view, R.id.tv_comment_num, "field 'tv_comment_num'");
    view = finder.findRequiredView(source, R.id.tv_praise_num, "field 'tv_praise_num'");
    target.tv_praise_num = finder.castView(view, R.id.tv_praise_num, "field 'tv_praise_num'");
    view = finder.findRequiredView(source, R.id.ll_praise, "field 'll_praise'");
    target.ll_praise = finder.castView(view, R.id.ll_praise, "field 'll_praise'");
    view = finder.findRequiredView(source, R.id.ll_share, "field 'll_share'");
    target.ll_share = finder.castView(view, R.id.ll_share, "field 'll_share'");
    // The view with id ll_comment is stored in the field ll_reply, which the adapter uses for the
    // comment-icon click.
    view = finder.findRequiredView(source, R.id.ll_comment, "field 'll_reply'");
    target.ll_reply = finder.castView(view, R.id.ll_comment, "field 'll_reply'");
    view = finder.findRequiredView(source, R.id.btn_work_comment_lookall, "field 'btn_work_comment_lookall'");
    target.btn_work_comment_lookall = finder.castView(view, R.id.btn_work_comment_lookall, "field 'btn_work_comment_lookall'");
    // homeWorkUserIcon fills userIcon, a SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.homeWorkUserIcon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.homeWorkUserIcon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.lv_comment_list, "field 'lv_comment_list'");
    target.lv_comment_list = finder.castView(view, R.id.lv_comment_list, "field 'lv_comment_list'");
  }

  /**
   * Drops every view reference so the holder no longer keeps the row's views; after this, reading
   * any of these fields yields null.
   */
  @Override public void unbind(T target) {
    target.tv_nick_name = null;
    target.tv_publish_time = null;
    target.tv_delete = null;
    target.tv_work_content = null;
    target.gl_work_frag_grid = null;
    target.tv_share_num = null;
    target.tv_comment_num = null;
    target.tv_praise_num = null;
    target.ll_praise = null;
    target.ll_share = null;
    target.ll_reply = null;
    target.btn_work_comment_lookall = null;
    target.userIcon = null;
    target.lv_comment_list = null;
  }
}
