/*
 * Connects the views of the production detail layout to the activity's fields and sends taps on
 * three of them to the activity's onClick. bind looks up each id in the source through the Finder,
 * with a description of the field or method that the view is for, and casts the view to the
 * field's type. unbind only clears the fields again. bind must run after the content view is set,
 * or the required lookups have nothing to find.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class ProductionDetailActivity$$ViewBinder<T extends com.daltedor.yixiuge.view.activity.ProductionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The root view is stored without a cast because the field is declared as a plain View.
    view = finder.findRequiredView(source, R.id.root, "field 'layout'");
    target.layout = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    // The description names both the field and the method because this view fills a field and also
    // gets a click listener.
    view = finder.findRequiredView(source, R.id.btn_comment, "field 'btn_comment' and method 'onClick'");
    target.btn_comment = finder.castView(view, R.id.btn_comment, "field 'btn_comment'");
    // ButterKnife's debouncing listener drops a second click that arrives before the first one has
    // been handled, so a quick double tap on the send button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.production_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.production_swipe, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.productionListView, "field 'autoLoadListView'");
    target.autoLoadListView = finder.castView(view, R.id.productionListView, "field 'autoLoadListView'");
    view = finder.findRequiredView(source, R.id.ll_input_comment, "field 'll_input_comment'");
    target.ll_input_comment = finder.castView(view, R.id.ll_input_comment, "field 'll_input_comment'");
    view = finder.findRequiredView(source, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder' and method 'onClick'");
    target.img_comment_input_recoder = finder.castView(view, R.id.img_comment_input_recoder, "field 'img_comment_input_recoder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_comment_input, "field 'et_comment_input'");
    target.et_comment_input = finder.castView(view, R.id.et_comment_input, "field 'et_comment_input'");
    view = finder.findRequiredView(source, R.id.audioRecordLayout, "field 'audioRecordLayout'");
    target.audioRecordLayout = finder.castView(view, R.id.audioRecordLayout, "field 'audioRecordLayout'");
    view = finder.findRequiredView(source, R.id.tv_sound_length, "field 'tv_sound_length'");
    target.tv_sound_length = finder.castView(view, R.id.tv_sound_length, "field 'tv_sound_length'");
    view = finder.findRequiredView(source, R.id.rl_recoder_cancel, "field 'rl_recoder_cancel'");
    target.rl_recoder_cancel = finder.castView(view, R.id.rl_recoder_cancel, "field 'rl_recoder_cancel'");
    view = finder.findRequiredView(source, R.id.rl_recoder_send, "field 'rl_recoder_send'");
    target.rl_recoder_send = finder.castView(view, R.id.rl_recoder_send, "field 'rl_recoder_send'");
    // The back row gets only a click listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the twelve fields are set to null here; the click listeners set in bind stay on their
   * views.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.titleText = null;
    target.btn_comment = null;
    target.swipeRefreshLayout = null;
    target.autoLoadListView = null;
    target.ll_input_comment = null;
    target.img_comment_input_recoder = null;
    target.et_comment_input = null;
    target.audioRecordLayout = null;
    target.tv_sound_length = null;
    target.rl_recoder_cancel = null;
    target.rl_recoder_send = null;
  }
}
