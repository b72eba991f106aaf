/*
 * A dialog holding one text box and a send button. The constructor stores a callback and a list
 * position, then sets the layout and binds the views. A send click hands the typed text and that
 * position to the callback, clears the box and closes the dialog.
 */
package com.daltedor.yixiuge.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;

@SuppressLint({ "InflateParams", "NewApi" })
public class CommentDialog extends Dialog {
	// 输入框
	@Bind(R.id.bar_edit_text)
	EditText mEditText;

	// 发送按钮
	@Bind(R.id.bar_btn_send)
	Button mSendBtn;

	/**
	 * 回复
	 */
	CommentViewCallBack commentViewCallBack;
	// Stays -1 only until the constructor assigns it; setPosition lets one dialog be reused for
	// another item before it is shown again.
	private int position = -1;

	public CommentDialog(Context context, CommentViewCallBack callBack, int position) {
		super(context, R.style.commonDialog);
		commentViewCallBack = callBack;
		this.position = position;
		init();
	}

	public void setPosition(int position) {
		this.position = position;
	}

	private void init() {
		setContentView(R.layout.include_emotion_bar);
		// Must follow setContentView, because binding looks the views up in the content just set.
		ButterKnife.bind(this);

		setCancelable(true);
		setCanceledOnTouchOutside(true);
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	@SuppressWarnings("deprecation")
	@OnClick({
			 R.id.bar_btn_send
	})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bar_btn_send:
			// Empty text leaves the dialog open and calls nothing; only zero length counts as
			// empty, so a single space is still sent.
			if (TextUtils.isEmpty(mEditText.getText().toString())) {
				return;
			}
			commentViewCallBack.sendComment(mEditText.getText().toString(), position);
			// Clearing before dismiss means a reused dialog reopens with an empty box.
			mEditText.setText("");
			dismiss();
			break;
		}
	}

	public interface CommentViewCallBack {
		public void sendComment(String comment, int position);
	}
}
