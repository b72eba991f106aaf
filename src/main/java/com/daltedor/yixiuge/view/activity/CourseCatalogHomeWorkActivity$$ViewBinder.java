/*
 * Finds each view CourseCatalogHomeWorkActivity needs by resource ID in the source, casts it into
 * the matching field, and on unbind nulls the same six fields. The activity calls bind in
 * setupTopBar after setContentView, so every one of these IDs must be in its layout, or bind fails
 * with the quoted field name in the message.
 */
package com.daltedor.yixiuge.view.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.AutoLoadListView;

public class CourseCatalogHomeWorkActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.CourseCatalogHomeWorkActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookup and cast are separate steps, so a missing view and a view of the wrong type each fail
   * with the field named.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.work_detail_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.workDetailListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.workDetailListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tv_empty'");
    target.tv_empty = finder.castView(view, R.id.tv_empty, "field 'tv_empty'");
    view = finder.findRequiredView(source, R.id.work_detail_add, "field 'work_detail_add'");
    target.work_detail_add = finder.castView(view, R.id.work_detail_add, "field 'work_detail_add'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'imageButton_back'");
    target.imageButton_back = finder.castView(view, R.id.imageButton_back, "field 'imageButton_back'");
  }

  /**
   * Releases only the references bind assigned, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
    target.autoLoadListView = null;
    target.tv_empty = null;
    target.work_detail_add = null;
    target.tv_title = null;
    target.imageButton_back = null;
  }
}
