/*
 * Wires ImagesDetailActivity's views from its layout. Five views are looked up and cast into the
 * activity's fields. The complete button, the right-hand delete area and the back area all send
 * clicks to the single target.onClick, which switches on the view id. Each lookup is required, so
 * a missing id or a wrong view type stops binding with an error. unbind clears the five fields but
 * leaves the click listeners in place.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.photodraweeview.MultiTouchViewPager;

public class ImagesDetailActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.ImagesDetailActivity> extends Object implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_complete, "field 'btnComplete' and method 'onClick'");
    target.btnComplete = (TextView) finder.castView(view, R.id.btn_complete, "field 'btnComplete'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released on the next frame, so rapid taps run onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = (TextView) finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (MultiTouchViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl_right_01, "field 'rl_right_01' and method 'onClick'");
    target.rl_right_01 = (RelativeLayout) finder.castView(view, R.id.rl_right_01, "field 'rl_right_01'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_complete, "field 'rl_complete'");
    target.rl_complete = (RelativeLayout) finder.castView(view, R.id.rl_complete, "field 'rl_complete'");
    // rl_back gets only a listener and no field, which is why unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind(T target) {
    target.btnComplete = null;
    target.tv_title = null;
    target.viewPager = null;
    target.rl_right_01 = null;
    target.rl_complete = null;
  }
}
