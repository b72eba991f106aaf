/*
 * Looks up each required view of a ChangePaswActivity by resource id, casts it to the type of the
 * matching activity field and stores it there. Clicks on the get-code button, the register button
 * and the back row all go to the activity's single onClick handler through debouncing listeners.
 * bind must run before the activity reads these fields, and unbind sets the same fields back to
 * null.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class ChangePaswActivity$$ViewBinder<T extends ChangePaswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error ButterKnife reports when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.imageButton_back, "field 'setImage'");
    target.setImage = finder.castView(view, R.id.imageButton_back, "field 'setImage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.tv_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.et_phone_num, "field 'phoneNum'");
    target.phoneNum = finder.castView(view, R.id.et_phone_num, "field 'phoneNum'");
    view = finder.findRequiredView(source, R.id.et_code_num, "field 'codeNum'");
    target.codeNum = finder.castView(view, R.id.et_code_num, "field 'codeNum'");
    view = finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = finder.castView(view, R.id.btn_get_code, "field 'getCodeBtn'");
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding them; the activity's
    // onClick also applies its own ClickUtil check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_set_psw, "field 'll_set_psw'");
    target.ll_set_psw = finder.castView(view, R.id.ll_set_psw, "field 'll_set_psw'");
    view = finder.findRequiredView(source, R.id.et_psw, "field 'et_psw'");
    target.et_psw = finder.castView(view, R.id.et_psw, "field 'et_psw'");
    view = finder.findRequiredView(source, R.id.querenet_psw, "field 'querenet_psw'");
    target.querenet_psw = finder.castView(view, R.id.querenet_psw, "field 'querenet_psw'");
    view = finder.findRequiredView(source, R.id.rl_go_login, "field 'rl_go_login'");
    target.rl_go_login = finder.castView(view, R.id.rl_go_login, "field 'rl_go_login'");
    view = finder.findRequiredView(source, R.id.btm_line, "field 'btm_line'");
    // btm_line is declared as a plain View, so it is assigned without a cast.
    target.btm_line = view;
    // rl_back is wired only for clicks and has no field, which is why unbind leaves it alone.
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
    // Clears every view field that bind assigned; the click listeners stay attached to the views
    // themselves.
    target.setImage = null;
    target.titleText = null;
    target.phoneNum = null;
    target.codeNum = null;
    target.getCodeBtn = null;
    target.btn_register = null;
    target.ll_set_psw = null;
    target.et_psw = null;
    target.querenet_psw = null;
    target.rl_go_login = null;
    target.btm_line = null;
  }
}
