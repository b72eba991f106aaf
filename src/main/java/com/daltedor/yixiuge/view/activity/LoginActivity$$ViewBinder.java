/*
 * Wires LoginActivity's view fields and click handling to its inflated layout. bind looks up each
 * view id in source through the Finder, casts the view to the field's declared type and stores it
 * on target. For the eleven clickable ids it also installs a DebouncingOnClickListener that
 * forwards the tap to target.onClick, where a switch on the view id picks the action. unbind
 * clears the twenty view fields and nothing else. bind must run after the activity's layout is
 * set, since every lookup is required; LoginActivity calls ButterKnife.bind(this) right after
 * setContentView.
 */
package com.daltedor.yixiuge.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

/**
 * Because the binder assigns target's fields directly, those fields must be visible from this
 * package, which is why LoginActivity declares them without private; the type parameter lets
 * subclasses of LoginActivity reuse it.
 */
public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The same local view is reused for every lookup; castView checks that the found view has
        // the field's type and reports a mismatch with the same kind of description.
        view = (View) finder.findRequiredView(source, R.id.login_img_cosle, "field 'login_img_cosle' and method 'onClick'");
        target.login_img_cosle = (ImageView) finder.castView(view, R.id.login_img_cosle, "field 'login_img_cosle'");
        // DebouncingOnClickListener drops a tap that arrives before the main thread has run the
        // re-enable posted by the previous tap, and that gate is shared by every such listener, so
        // a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // phoneNum and editPsw get no listener here; LoginActivity attaches its own TextWatcher to
        // editPsw in setListeners.
        view = (View) finder.findRequiredView(source, R.id.et_phone_num, "field 'phoneNum'");
        target.phoneNum = (EditText) finder.castView(view, R.id.et_phone_num, "field 'phoneNum'");
        view = (View) finder.findRequiredView(source, R.id.et_psw, "field 'editPsw'");
        target.editPsw = (EditText) finder.castView(view, R.id.et_psw, "field 'editPsw'");
        view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = (Button) finder.castView(view, R.id.btn_login, "field 'btnLogin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_login, "field 'll_login' and method 'onClick'");
        target.ll_login = (LinearLayout) finder.castView(view, R.id.ll_login, "field 'll_login'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_register, "field 'll_register' and method 'onClick'");
        target.ll_register = (LinearLayout) finder.castView(view, R.id.ll_register, "field 'll_register'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.ll_login_layout, "field 'll_login_layout'");
        target.ll_login_layout = (LinearLayout) finder.castView(view, R.id.ll_login_layout, "field 'll_login_layout'");
        view = (View) finder.findRequiredView(source, R.id.ll_register_layout, "field 'll_register_layout'");
        target.ll_register_layout = (LinearLayout) finder.castView(view, R.id.ll_register_layout, "field 'll_register_layout'");
        view = (View) finder.findRequiredView(source, R.id.et_phone_num_register, "field 'phoneNum_register'");
        target.phoneNum_register = (EditText) finder.castView(view, R.id.et_phone_num_register, "field 'phoneNum_register'");
        view = (View) finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
        target.tv_login = (TextView) finder.castView(view, R.id.tv_login, "field 'tv_login'");
        view = (View) finder.findRequiredView(source, R.id.tv_register, "field 'tv_register'");
        target.tv_register = (TextView) finder.castView(view, R.id.tv_register, "field 'tv_register'");
        view = (View) finder.findRequiredView(source, R.id.et_code_num, "field 'codeNum'");
        target.codeNum = (EditText) finder.castView(view, R.id.et_code_num, "field 'codeNum'");
        view = (View) finder.findRequiredView(source, R.id.et_psw_register, "field 'et_psw_register'");
        target.et_psw_register = (EditText) finder.castView(view, R.id.et_psw_register, "field 'et_psw_register'");
        view = (View) finder.findRequiredView(source, R.id.ll_agreement_privacy, "field 'll_agreement_privacy'");
        target.ll_agreement_privacy = (LinearLayout) finder.castView(view, R.id.ll_agreement_privacy, "field 'll_agreement_privacy'");
        view = (View) finder.findRequiredView(source, R.id.tv_agreement, "field 'tv_agreement' and method 'onClick'");
        target.tv_agreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tv_agreement'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_privacy, "field 'tv_privacy' and method 'onClick'");
        target.tv_privacy = (TextView) finder.castView(view, R.id.tv_privacy, "field 'tv_privacy'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_weibo, "field 'login_weibo' and method 'onClick'");
        target.login_weibo = (ImageView) finder.castView(view, R.id.login_weibo, "field 'login_weibo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.login_qq, "field 'login_qq' and method 'onClick'");
        target.login_qq = (ImageView) finder.castView(view, R.id.login_qq, "field 'login_qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.third_login_ll, "field 'third_login_ll'");
        target.third_login_ll = (LinearLayout) finder.castView(view, R.id.third_login_ll, "field 'third_login_ll'");
        view = (View) finder.findRequiredView(source, R.id.btn_get_code, "field 'getCodeBtn' and method 'onClick'");
        target.getCodeBtn = (Button) finder.castView(view, R.id.btn_get_code, "field 'getCodeBtn'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_weixin_login and tv_forget_psw have no field on LoginActivity and are looked up only
        // to attach the click forwarder, so they must still exist in the layout or bind throws.
        view = (View) finder.findRequiredView(source, R.id.ll_weixin_login, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_forget_psw, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to its views; the click listeners set
        // in bind stay on the views, and any field read after unbind yields null.
        target.login_img_cosle = null;
        target.phoneNum = null;
        target.editPsw = null;
        target.btnLogin = null;
        target.ll_login = null;
        target.ll_register = null;
        target.ll_login_layout = null;
        target.ll_register_layout = null;
        target.phoneNum_register = null;
        target.tv_login = null;
        target.tv_register = null;
        target.codeNum = null;
        target.et_psw_register = null;
        target.ll_agreement_privacy = null;
        target.tv_agreement = null;
        target.tv_privacy = null;
        target.login_weibo = null;
        target.login_qq = null;
        target.third_login_ll = null;
        target.getCodeBtn = null;
    }
}
