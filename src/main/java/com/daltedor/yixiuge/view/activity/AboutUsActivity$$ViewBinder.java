/*
 * Connects AboutUsActivity's web view and title text to views in its layout, and routes taps on
 * the back area to the activity's onClick. bind looks up and casts each field's view by id. The
 * rl_back view gets a DebouncingOnClickListener that forwards to target.onClick. unbind clears the
 * two fields but leaves the listener on the view.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.webview.XProgressWebView;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.about_us_webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.about_us_webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    // No field keeps this view; it is looked up only so the click listener can be attached.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mWebView = null;
    target.titleText = null;
  }
}
