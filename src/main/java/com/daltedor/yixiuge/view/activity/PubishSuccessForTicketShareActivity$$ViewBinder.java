/*
 * Binds the three views of PubishSuccessForTicketShareActivity. bind looks up each id in source
 * through finder, fails when a view is absent, then casts it and stores it in the target's field.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;

public class PubishSuccessForTicketShareActivity$$ViewBinder<T extends PubishSuccessForTicketShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_publish_close, "field 'image_publish_close'");
    target.image_publish_close = finder.castView(view, R.id.image_publish_close, "field 'image_publish_close'");
    view = finder.findRequiredView(source, R.id.ll_publish_circle, "field 'll_publish_circle'");
    target.ll_publish_circle = finder.castView(view, R.id.ll_publish_circle, "field 'll_publish_circle'");
    view = finder.findRequiredView(source, R.id.ll_publish_friend, "field 'll_publish_friend'");
    target.ll_publish_friend = finder.castView(view, R.id.ll_publish_friend, "field 'll_publish_friend'");
  }

  /**
   * Nulls the same three fields so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.image_publish_close = null;
    target.ll_publish_circle = null;
    target.ll_publish_friend = null;
  }
}
