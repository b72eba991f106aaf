/*
 * Wires the seven header views of the homework detail list into a
 * WorkDetailAdapter.HomeWorkDetailTeacherViewHolder. bind finds each id under the source view,
 * casts it to the field's type and stores it; unbind nulls the same seven fields.
 */
package com.daltedor.yixiuge.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class WorkDetailAdapter$HomeWorkDetailTeacherViewHolder$$ViewBinder<T extends WorkDetailAdapter.HomeWorkDetailTeacherViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a header layout missing one of these ids fails during binding
   * with the field name in the message. Without that check the adapter would later hit a null
   * field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_work_title, "field 'tv_work_title'");
    target.tv_work_title = finder.castView(view, R.id.tv_work_title, "field 'tv_work_title'");
    view = finder.findRequiredView(source, R.id.tv_work_detail, "field 'tv_work_detail'");
    target.tv_work_detail = finder.castView(view, R.id.tv_work_detail, "field 'tv_work_detail'");
    view = finder.findRequiredView(source, R.id.tv_publish_time, "field 'tv_publish_time'");
    target.tv_publish_time = finder.castView(view, R.id.tv_publish_time, "field 'tv_publish_time'");
    view = finder.findRequiredView(source, R.id.iv_share_num, "field 'iv_share_num'");
    target.iv_share_num = finder.castView(view, R.id.iv_share_num, "field 'iv_share_num'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.work_img, "field 'work_img'");
    target.work_img = finder.castView(view, R.id.work_img, "field 'work_img'");
    view = finder.findRequiredView(source, R.id.tv_work_num, "field 'tv_work_num'");
    target.tv_work_num = finder.castView(view, R.id.tv_work_num, "field 'tv_work_num'");
  }

  /**
   * Clears all seven references set by bind, so the holder stops pointing at the header's views.
   */
  @Override public void unbind(T target) {
    target.tv_work_title = null;
    target.tv_work_detail = null;
    target.tv_publish_time = null;
    target.iv_share_num = null;
    target.tv_empty = null;
    target.work_img = null;
    target.tv_work_num = null;
  }
}
