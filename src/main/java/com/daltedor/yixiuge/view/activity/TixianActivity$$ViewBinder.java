/*
 * Connects TixianActivity's seven view fields to its layout, and nulls them in unbind. The fields
 * are the status bar, two clickable rows, the amount and name inputs, the submit button and the
 * amount label. bind must run before the activity reads any of them.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daltedor.yixiuge.R;
import com.yanzhenjie.statusview.StatusView;

// Generated code from Butter Knife. Do not modify!
public class TixianActivity$$ViewBinder<T extends TixianActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If the layout lacks an id or the view has another type, bind throws
   * with the field's name instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.status_view, "field 'mStatusView'");
    target.mStatusView = finder.castView(view, R.id.status_view, "field 'mStatusView'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'll_setting'");
    target.ll_setting = finder.castView(view, R.id.ll_setting, "field 'll_setting'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'll_message'");
    target.ll_message = finder.castView(view, R.id.ll_message, "field 'll_message'");
    view = finder.findRequiredView(source, R.id.search_input, "field 'search_input'");
    target.search_input = finder.castView(view, R.id.search_input, "field 'search_input'");
    view = finder.findRequiredView(source, R.id.search_input_name, "field 'search_input_name'");
    target.search_input_name = finder.castView(view, R.id.search_input_name, "field 'search_input_name'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.texted, "field 'texted'");
    target.texted = finder.castView(view, R.id.texted, "field 'texted'");
  }

  /**
   * After unbind the fields are null, so TixianActivity must not use them until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mStatusView = null;
    target.ll_setting = null;
    target.ll_message = null;
    target.search_input = null;
    target.search_input_name = null;
    target.btn_login = null;
    target.texted = null;
  }
}
