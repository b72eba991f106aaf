/*
 * Lets a user bind a phone number by entering an 11-character number, requesting a verification
 * code, then submitting number, code and password through the injected UserInfoPresenter. Clicks
 * reach onClick through the generated binder; onClick validates the fields and calls the
 * presenter, which answers through the ChangePhoneView callbacks. The resend countdown lives in
 * the application object, and a TimerTask decrements it each second on the UI thread, so a
 * countdown begun earlier resumes when the screen reopens. TextWatchers on the phone and code
 * fields switch the two buttons between enabled and disabled looks.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.modledata.ChangePhoneView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class PhoneActivity extends BaseActivity implements
		ChangePhoneView{
	@Bind(R.id.imageButton_back)
	ImageButton setImage;
	@Bind(R.id.tv_title)
	TextView titleText;
    @Bind(R.id.et_phone_num)
	EditText phoneNum;
	@Bind(R.id.et_code_num)
	EditText codeNum;
	@Bind(R.id.btn_get_code)
	Button getCodeBtn;
	@Bind(R.id.btn_register)
	Button btn_register;
	@Bind(R.id.ll_set_psw)
	LinearLayout ll_set_psw;
	@Bind(R.id.et_psw)
	EditText  et_psw;
	@Bind(R.id.rl_go_login)
	RelativeLayout rl_go_login;
	@Bind(R.id.btm_line)
	View btm_line;
	@Inject
	UserInfoPresenter mPresenter;
	/**
	 * startTimer replaces these with fresh instances, because a cancelled Timer or TimerTask
	 * cannot be scheduled again.
	 */
	private Timer mTimer = new Timer();
	private CountTimeTask countTimeTask = new CountTimeTask();
	private final int STEP_COUNT = 1000;
	private boolean isGotCode = false;
	/**
	 * changePhoneSuccess stores statusCode and code; hideProgressBar uses code to decide whether
	 * to open MainActivity.
	 */
	private String statusCode;
	private int code;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_activity);
		// Binding must follow setContentView so the lookups find views. Injection must precede
		// setupViews, which uses mPresenter.
		ButterKnife.bind(this);
		initializeInjector();
		setTranslucentStatus(true);
		setupTopBar();
		setupViews();
		setListeners();//注册监听器
	}

	@Override
	protected void setupTopBar() {
		setStatusBarBackGroundColor(R.color.status_color);
		// This screen reuses the register layout, so the bottom line is hidden and the register
		// button gets its own label.
		btm_line.setVisibility(View.GONE);
		btn_register.setText("绑定");
	}

	@Override
	protected void setupViews() {
		mPresenter.setChangePhoneView(this);
		titleText.setText(R.string.bind_phone);
		// A positive value means a countdown from an earlier visit is still running. For example,
		// 42 keeps the button disabled, and the first tick shows 41s.
		int time = AppApplication.getInstance().getValidateCodeTime();
		if (time > 0) {
			setGetCodeBtnEnable(false);
			startTimer();
		}
	}

	@Override
	protected void initData() {

	}

	private void initializeInjector() {
		DaggerUserInfoComponent.builder()
				.applicationComponent(getApplicationComponent())
				.activityModule(getActivityModule())
				.build()
				.inject(this);
	}

	@Override
	protected void setListeners() {
		phoneNum.addTextChangedListener(textWatcher);
		codeNum.addTextChangedListener(textWatcher2);
	}

	@OnClick({R.id.rl_back, R.id.btn_get_code, R.id.btn_register})
	public void onClick(View view) {
		// ClickUtil filters rapid repeats before any branch runs.
		if (ClickUtil.isFastDoubleClick()) return;
		switch (view.getId()) {
		case R.id.rl_back:
			finish();
			break;
		case R.id.btn_get_code:
			if (checkPhoneNum()) {
				// The 60 is stored before startTimer because the task reads the shared value. The
				// first tick runs at once and shows 59s.
				AppApplication.getInstance().setValidateCodeTime(60);
				setGetCodeBtnEnable(false);
				startTimer();
				mPresenter.getPhoneCodeFromServer(phoneNum.getText().toString());
			} else {
				showToast("请输入手机号码");
				phoneNum.requestFocus();
			}
			break;
		case R.id.btn_register:
			// Checks run in field order, and each later check repeats the earlier ones, so only
			// the first invalid field gets the toast and focus. The presenter is called only when
			// all three pass.
			if (!checkPhoneNum()) {
				showToast("请输入手机号码");
				phoneNum.requestFocus();
			} else if (!checkValidateCode()) {
				showToast("请输入验证码");
				codeNum.requestFocus();
			}else if (!checkPasward()) {
				showToast("请输入密码");
				et_psw.requestFocus();
			} else {
				mPresenter.changeUserPhone(phoneNum.getText().toString(), codeNum.getText().toString(), et_psw.getText().toString());
			}
			break;
		}
	}

	/**
	 * Returns true only when the phone has 11 characters and both code and password are non-empty.
	 */
	private boolean checkPasward() {
		String cellPhone = phoneNum.getText().toString();
		String validateCode = codeNum.getText().toString();
		String psw = et_psw.getText().toString();
		return (!TextUtils.isEmpty(cellPhone) && cellPhone.length() == 11)
				&& !TextUtils.isEmpty(validateCode) && !TextUtils.isEmpty(psw);
	}

	private boolean checkPhoneNum() {
		String cellPhone = phoneNum.getText().toString();
		return !TextUtils.isEmpty(cellPhone) && (cellPhone.length() == 11);
	}

	private boolean checkValidateCode() {
		String cellPhone = phoneNum.getText().toString();
		String validateCode = codeNum.getText().toString();
		return (!TextUtils.isEmpty(cellPhone) && cellPhone.length() == 11)
				&& !TextUtils.isEmpty(validateCode);
	}

	/**
	 * Null checks let this run both before a restart and from onDestroy after the countdown was
	 * already torn down.
	 */
	private void cancelTimer() {
		if (countTimeTask != null) {
			countTimeTask.cancel();
			countTimeTask = null;
		}
		if (mTimer != null) {
			mTimer.cancel();
			mTimer = null;
		}
	}

	private void startTimer() {
		cancelTimer();
		mTimer = new Timer();
		countTimeTask = new CountTimeTask();
		// Delay 0 makes the first decrement immediate, then one tick follows every 1000 ms.
		mTimer.schedule(countTimeTask, 0, 1000);
	}

	class CountTimeTask extends TimerTask {
		@Override
		public void run() {
			// The Timer runs on its own thread, so view updates and the shared counter are handled
			// on the UI thread.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					int time = AppApplication.getInstance().getValidateCodeTime();
					time -= 1;
					// At a stored 0 the next tick yields -1. The label resets, the button
					// re-enables only if the phone is valid, and the task cancels itself while the
					// stored value stays 0.
					if (time >= 0) {
						getCodeBtn.setText(time + "s");
						AppApplication.getInstance().setValidateCodeTime(time);
					} else {
						getCodeBtn.setText(R.string.get_phone_code);
						setGetCodeBtnEnable(checkPhoneNum());
						CountTimeTask.this.cancel();
					}
				}
			});
		}
	}

	private void setGetCodeBtnEnable(boolean enable) {
		getCodeBtn.setClickable(enable);
		getCodeBtn
				.setBackgroundResource(enable ? R.drawable.login_code_btn_pressed
						: R.drawable.login_code_btn_normal);
		// Clickable is what blocks clicks; the background and the grey text only show that state.
		getCodeBtn.setTextColor(enable ? Color.WHITE : 0xff999999);
	}

	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Enables get-code only when no countdown is running and the number has 11 characters,
			// so typing during a countdown cannot re-enable it early.
			String cellPhone = phoneNum.getText().toString();
			setGetCodeBtnEnable(AppApplication.getInstance().getValidateCodeTime() <= 0
					&& !TextUtils.isEmpty(cellPhone) && (cellPhone.length() == 11));
		}
	};

	private TextWatcher textWatcher2 = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Only edits to the code field update the register button, so changing the phone
			// afterwards leaves it as it was last set.
			setLoginBtnEnable(checkValidateCode());
		}
	};

	private void setLoginBtnEnable(boolean enable) {
		btn_register.setClickable(enable);
		btn_register.setBackgroundResource(enable ? R.drawable.shape_logout_pressed
				: R.drawable.login_btn_normal);
		btn_register.setTextColor(enable ? Color.WHITE : 0xff999999);
	}

	@Override
	public void showToast(String str) {
		CustomToast.showToast(this, str, Toast.LENGTH_SHORT);
	}

	@Override
	public void changePhoneSuccess(String statusCode, int code) {
		this.statusCode = statusCode;
		this.code = code;
		showToast(statusCode);
		// The spinner shows the status message and stays up until hideProgressBar dismisses it.
		hud = KProgressHUD.create(this)
				.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
				.setCancellable(true)
				.setAnimationSpeed(2)
				.setDimAmount(0.5f)
				.setDetailsLabel(statusCode)
				.show();
	}

	@Override
	public void hideProgressBar() {
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Dismissal waits 500 ms, but the toast and the navigation below run immediately.
				hud.dismiss();
			}
		}, 500);
		showToast(AppApplication.getInstance().getUserInfo().userName);
		// code holds the value from the last changePhoneSuccess, or 0 if none arrived, so only a
		// 200 result opens MainActivity.
		if (code == 200) {
			startActivity(new Intent(this, MainActivity.class));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the per-second task so it no longer updates this destroyed activity's views. The
		// stored remaining time survives for the next visit.
		cancelTimer();
	}
}
