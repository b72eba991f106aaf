/*
 * Wires a RegisterActivity to its layout through ButterKnife's ViewBinder. bind looks up eight
 * views by id and casts each into its field. It also gives btn_get_code, btn_register, ll_go_login
 * and rl_back a DebouncingOnClickListener that forwards every click to target.onClick, so all four
 * share one handler that switches on the view id. unbind clears the eight fields but leaves those
 * listeners on the views.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field is named setImage but is bound to the imageButton_back id; the quoted text names
    // the field in the error raised when the view is missing.
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'setImage'");
    target.setImage = finder.castView(view, R.id.imageButton_back, "field 'setImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.et_phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.et_code_num, "field 'codeNum'");
    target.codeNum = finder.castView(view, R.id.et_code_num, "field 'codeNum'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'pswContent'");
    target.pswContent = finder.castView(view, R.id.et_psw, "field 'pswContent'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.btn_get_code, "field 'getCodeBtn'");
    // The listener keeps the final target and passes along the clicked view, so onClick can tell
    // which button fired by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = finder.castView(view, R.id.btn_register, "field 'registerBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_go_login, "field 'goLogin' and method 'onClick'");
    target.goLogin = finder.castView(view, R.id.ll_go_login, "field 'goLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_back is looked up only to receive clicks; it has no field, so unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.setImage = null;
    target.titleText = null;
    target.phoneNum = null;
    target.codeNum = null;
    target.pswContent = null;
    target.getCodeBtn = null;
    target.registerBtn = null;
    target.goLogin = null;
  }
}
