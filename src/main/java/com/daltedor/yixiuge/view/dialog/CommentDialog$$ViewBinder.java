/*
 * Connects CommentDialog's two annotated fields to views found in the dialog's content and routes
 * send-button clicks to its onClick. bind must run after the layout is set, and unbind drops both
 * references so the dialog stops holding the views.
 */
package com.daltedor.yixiuge.view.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.daltedor.yixiuge.R;

public class CommentDialog$$ViewBinder<T extends CommentDialog> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from the source, so a layout without this
        // view fails at bind time rather than on first use.
        view = finder.findRequiredView(source, R.id.bar_edit_text, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.bar_edit_text, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.bar_btn_send, "field 'mSendBtn' and method 'onClick'");
        target.mSendBtn = finder.castView(view, R.id.bar_btn_send, "field 'mSendBtn'");
        // The debouncing listener filters out repeat clicks in quick succession before passing the
        // clicked view on to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mEditText = null;
        target.mSendBtn = null;
    }
}
