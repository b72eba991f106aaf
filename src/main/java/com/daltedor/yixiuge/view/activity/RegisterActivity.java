/*
 * Runs the sign-up screen: it checks the phone, SMS code and password fields, asks
 * RegisterPresenter for a code or for registration, and closes when the presenter reports success.
 * The resend countdown is kept in AppApplication's validate-code time rather than in this
 * activity, so a new instance resumes it in setupViews; mTimer and countTimeTask only drive the
 * per-second display. Two text watchers keep the code and register buttons' clickable state in
 * step with the fields, and onDestroy stops the timer.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.internal.components.DaggerRegisterComponent;
import com.daltedor.yixiuge.presenter.RegisterPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.modledata.RegisterView;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity implements RegisterView {
    @Bind(R.id.imageButton_back)
    ImageButton setImage;
    @Bind(R.id.tv_title)
    TextView titleText;
    @Bind(R.id.et_phone_num)
    EditText phoneNum;
    @Bind(R.id.et_code_num)
    EditText codeNum;
    @Bind(R.id.et_psw)
    EditText pswContent;
    @Bind(R.id.btn_get_code)
    Button getCodeBtn;
    @Bind(R.id.btn_register)
    Button registerBtn;
    @Bind(R.id.ll_go_login)
    LinearLayout goLogin;
    @Inject
    RegisterPresenter registerPresenter;
    /**
     * Non-null only while a countdown runs; the phone watcher tests it so that typing cannot
     * re-enable the code button mid-countdown.
     */
    private Timer mTimer = null;
    private CountTimeTask countTimeTask = null;
    /**
     * Milliseconds between ticks, so a countdown started at 60 lasts about a minute.
     */
    private final int STEP_COUNT = 1000;//倒计时间隔时间
    private boolean isGotCode = false;//用户是否已经获取短信验证码
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Views are bound before setupViews and setListeners touch them, and the injector runs
        // before setupViews calls registerPresenter.
        ButterKnife.bind(this);
        initializeInjector();
        setTranslucentStatus(true);
        setupTopBar();
        setupViews();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor(R.color.status_color);
    }

    @Override
    protected void setupViews() {
        registerPresenter.setView(this);
        titleText.setText(R.string.yi_xiu_ge_register);
        int tempCodeTime = AppApplication.getInstance().getValidateCodeTime();
        // A positive remaining time means a countdown from an earlier instance is still due, so
        // the button stays disabled and ticking resumes from that value.
        if (tempCodeTime > 0) {
            setGetCodeBtnEnable(false);
            startTimer();
        }
    }

    @Override
    protected void initData() {

    }
    private void initializeInjector() {
        DaggerRegisterComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule()).build().inject(this);

    }
    @Override
    protected void setListeners() {
        phoneNum.addTextChangedListener(textWatcher);
        codeNum.addTextChangedListener(textWatcher2);
    }

    @OnClick({R.id.btn_get_code, R.id.btn_register, R.id.ll_go_login, R.id.rl_back})
    public void onClick(View view) {
        if (ClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_get_code:
                if (!checkPhoneNum()) {
                    showToast("请输入手机号码");
                    phoneNum.requestFocus();
                    return;
                }
                // The shared time is set to 60 before startTimer because the first tick fires at
                // once and reads it; starting first could read 0, compute -1 and end the countdown
                // immediately.
                AppApplication.getInstance().setValidateCodeTime(60);
                setGetCodeBtnEnable(false);
                startTimer();
                registerPresenter.getPhoneCodeFromServer(phoneNum.getText().toString());
                break;
            case R.id.btn_register:
                // Checks run phone, then code, then non-empty password; the first failure shows a
                // toast, focuses that field and returns without calling the presenter. The
                // password format is not checked here.
                if (!checkPhoneNum()) {
                    showToast("请输入手机号码");
                    phoneNum.requestFocus();
                    return;
                }
                if (!checkValidateCode()) {
                    showToast("请输入验证码");
                    codeNum.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(pswContent.getText().toString())) {
                    showToast("请输入密码");
                    pswContent.requestFocus();
                    return;
                }
                registerPresenter.sendRegister(codeNum.getText().toString(),phoneNum.getText().toString(),pswContent.getText().toString());
                break;
            case R.id.ll_go_login:
                skipToLogin();
                break;
            default:
                break;
        }
    }

    /**
     * 验证密码的格式
     *
     * @return
     */
    private boolean validatePswFormat() {
        String psw = pswContent.getText().toString();
        // The lookaheads reject strings that are all digits or all letters, and the class allows 8
        // to 16 ASCII letters or digits: 'abc12345' passes, while '12345678' and 'abc' fail.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,16}$";//验证字符串和数字
        if (TextUtils.isEmpty(psw)) {
            showToast("请输入密码");
            return false;
        } else if (!(psw.matches(regex))) {
            showToast("请输入数字和字母");
            return false;
        } else if (psw.length() < 6 || psw.length() > 16) {
            showToast("密码长度为6~16");
            return false;
        }
        return true;
    }

    /**
     * 检查手机号
     *
     * @return
     */
    private boolean checkPhoneNum() {
        String num = phoneNum.getText().toString();
        // Only the length is checked: any 11 characters pass, while 10 or 12 fail.
        if (!TextUtils.isEmpty(num) && num.length() == 11) {
            return true;
        }
        return false;
    }

    /**
     * 验证是否可以登录
     *
     * @return
     */
    private boolean checkValidateCode() {
        String num = phoneNum.getText().toString();
        String validateCode = codeNum.getText().toString();
        // Repeats the phone test, so the register button needs a phone of valid length as well as
        // a non-empty code.
        if (!TextUtils.isEmpty(num) && num.length() == 11 && !TextUtils.isEmpty(validateCode)) {
            return true;
        } else {
            return false;
        }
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
            // Runs after every edit: the button is enabled exactly when the number has 11
            // characters and no countdown is running.
            String num = phoneNum.getText().toString();
            if (!TextUtils.isEmpty(num) && num.length() == 11 && mTimer == null) {
                setGetCodeBtnEnable(true);
            } else {
                setGetCodeBtnEnable(false);
            }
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
            // This watcher is attached only to the code field, so the register button's state is
            // recomputed on code edits, not on phone edits.
            if (checkValidateCode()) {
                setLoginBtnEnable(true);
            } else {
                setLoginBtnEnable(false);
            }
        }
    };
    /**
     * Each tick runs on the Timer's background thread and hops to the UI thread, where it
     * decrements the shared time and shows it. From 60 the button reads 59s down to 0s over 60
     * ticks. The next tick computes -1, which is not stored; it restores the label, re-enables the
     * button if the phone still has 11 characters, and stops the timer, leaving the shared time at
     * 0.
     */
    class CountTimeTask extends TimerTask {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int time = AppApplication.getInstance().getValidateCodeTime();
                    --time;
                    if (time >= 0) {
                        getCodeBtn.setText(time + "s");
                        AppApplication.getInstance().setValidateCodeTime(time);
                    } else {
                        getCodeBtn.setText(R.string.get_phone_code);
                        setGetCodeBtnEnable(checkPhoneNum());
                        cancelTimer();
                    }
                }
            });
        }
    }

    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        // Cancels the task and the Timer and nulls both; the null mTimer is what lets the phone
        // watcher enable the code button again.
        if (countTimeTask != null) {
            countTimeTask.cancel();
            countTimeTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // Cancelling first keeps at most one Timer running; the task starts with no delay and
        // repeats every STEP_COUNT milliseconds.
        cancelTimer();
        mTimer = new Timer();
        countTimeTask = new CountTimeTask();
        mTimer.schedule(countTimeTask, 0, STEP_COUNT);
    }


    /**
     * 设置获取验证码按钮的状态
     *
     * @param enable
     */
    private void setGetCodeBtnEnable(boolean enable) {
        // Disabling works through setClickable, so the listener stays attached but taps are
        // ignored. This runs after ButterKnife set the listener, which had made the view
        // clickable; the drawable and text colour change along with it.
        getCodeBtn.setClickable(enable);
        getCodeBtn.setBackgroundResource(enable ? R.drawable.login_code_btn_pressed : R.drawable.login_code_btn_normal);
        getCodeBtn.setTextColor(enable ? Color.WHITE : Color.parseColor("#999999"));
    }

    /**
     * 设置登录按钮的状态
     *
     * @param enable
     */
    private void setLoginBtnEnable(boolean enable) {
        registerBtn.setClickable(enable);
        registerBtn.setBackgroundResource(enable ? R.drawable.shape_logout_pressed : R.drawable.login_btn_normal);
        registerBtn.setTextColor(enable ? Color.WHITE : Color.parseColor("#999999"));
    }



    @Override
    public void registerSuccess() {
        // Saves a fixed token string through SharePreferenceManager and then closes the screen;
        // the callback receives no data to store.
        SharePreferenceManager.setUserToken(AppApplication.getInstance(), "9999999999");
        finish();
    }

    public void skipToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Request code 2 marks this launch, so onActivityResult can recognise the login screen's
        // reply.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the login screen answers request 2 with result code 3, this screen closes too; any
        // other result leaves it open.
        if (requestCode == 2
                && resultCode == 3) {
            finish();
        }
    }

    @Override
    public void showToast(String str) {
        // Every toast on this screen, including the validation messages, goes through CustomToast
        // with the short duration.
        CustomToast.showToast(this, str, Toast.LENGTH_SHORT);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the ticks that would otherwise update a destroyed activity; the remaining seconds
        // stay in AppApplication for the next instance.
        cancelTimer();
    }
}
