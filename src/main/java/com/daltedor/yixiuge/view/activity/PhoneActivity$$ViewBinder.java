/*
 * Wires PhoneActivity's layout views into its fields and routes three clickable views to its
 * onClick. bind finds each required view by id in the source, casts it to the field's declared
 * type, and attaches a debouncing listener wherever a click handler is bound. unbind later clears
 * the same fields. bind runs from ButterKnife.bind(this) in the activity, after setContentView,
 * because the lookups need the inflated layout.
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

public class PhoneActivity$$ViewBinder<T extends PhoneActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. Each pair of lines finds the view,
        // failing with the quoted description if the id is absent, then casts it to the field's
        // type.
        View view;
        view = (View) finder.findRequiredView(source, R.id.imageButton_back, "field 'setImage'");
        target.setImage = (ImageButton) finder.castView(view, R.id.imageButton_back, "field 'setImage'");
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'titleText'");
        target.titleText = (TextView) finder.castView(view, R.id.tv_title, "field 'titleText'");
        view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'phoneNum'");
        target.phoneNum = (EditText) finder.castView(view, R.id.et_phone_num, "field 'phoneNum'");
        view = (View) finder.findRequiredView(source, R.id.et_code_num, "field 'codeNum'");
        target.codeNum = (EditText) finder.castView(view, R.id.et_code_num, "field 'codeNum'");
        // The description names both the field and the handler because this one view serves both.
        // The listener is attached to the same found view, so onClick receives the get-code button
        // itself.
        view = (View) finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = (Button) finder.castView(view, R.id.btn_get_code, "field 'getCodeBtn'");
        // DebouncingOnClickListener drops clicks that follow an accepted one too closely; the
        // activity applies its own fast-click check on top of this.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'onClick'");
        target.btn_register = (Button) finder.castView(view, R.id.btn_register, "field 'btn_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_set_psw, "field 'll_set_psw'");
        target.ll_set_psw = (LinearLayout) finder.castView(view, R.id.ll_set_psw, "field 'll_set_psw'");
        view = (View) finder.findRequiredView(source, R.id.et_psw, "field 'et_psw'");
        target.et_psw = (EditText) finder.castView(view, R.id.et_psw, "field 'et_psw'");
        view = (View) finder.findRequiredView(source, R.id.rl_go_login, "field 'rl_go_login'");
        target.rl_go_login = (RelativeLayout) finder.castView(view, R.id.rl_go_login, "field 'rl_go_login'");
        view = (View) finder.findRequiredView(source, R.id.btm_line, "field 'btm_line'");
        // The field is declared as a plain View, so no cast is needed.
        target.btm_line = view;
        // rl_back has no field on the activity, only a click handler. It is looked up but not
        // stored, so unbind has nothing to clear for it.
        view = (View) finder.findRequiredView(source, R.id.rl_back, "method 'onClick'");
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
        target.getCodeBtn = null;
        target.btn_register = null;
        target.ll_set_psw = null;
        target.et_psw = null;
        target.rl_go_login = null;
        target.btm_line = null;
    }
}
