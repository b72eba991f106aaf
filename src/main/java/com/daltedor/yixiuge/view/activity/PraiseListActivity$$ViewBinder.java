/*
 * Connects PraiseListActivity's title text and praise grid to its layout and sends clicks on the
 * back area to the activity's onClick. unbind clears the two view fields.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.component.MessureGridView;

public class PraiseListActivity$$ViewBinder<T extends PraiseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    target.gl_news_praise_grid = finder.castView(view, R.id.gl_news_praise_grid, "field 'gl_news_praise_grid'");
    // No field holds the rl_back view; it only needs a click listener.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that come too soon after the last one, so a double
    // tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.gl_news_praise_grid = null;
  }
}
