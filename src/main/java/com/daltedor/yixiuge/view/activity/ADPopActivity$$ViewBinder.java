/*
 * Binds the four views of the ad pop-up screen to the fields of an ADPopActivity target, and
 * clears them again. bind looks each view up by id with findRequiredView, then castView converts
 * it to the field's declared type. unbind nulls the same four fields so the target stops holding
 * views after teardown.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.daltedor.yixiuge.R;

public class ADPopActivity$$ViewBinder<T extends ADPopActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView insists the id exists in the inflated layout; the description text names
    // the field that failed, so it must match the field being assigned.
    view = finder.findRequiredView(source, R.id.image_ad_show, "field 'image_ad_show'");
    target.image_ad_show = finder.castView(view, R.id.image_ad_show, "field 'image_ad_show'");
    view = finder.findRequiredView(source, R.id.pop_image, "field 'pop_image'");
    target.pop_image = finder.castView(view, R.id.pop_image, "field 'pop_image'");
    view = finder.findRequiredView(source, R.id.pop_image_full, "field 'pop_image_full'");
    target.pop_image_full = finder.castView(view, R.id.pop_image_full, "field 'pop_image_full'");
    view = finder.findRequiredView(source, R.id.pop_close, "field 'pop_close'");
    target.pop_close = finder.castView(view, R.id.pop_close, "field 'pop_close'");
  }

  @Override public void unbind(T target) {
    target.image_ad_show = null;
    target.pop_image = null;
    target.pop_image_full = null;
    target.pop_close = null;
  }
}
