/*
 * Screen for changing a password: the user enters an 11-character phone number, requests a
 * verification code, then types the code and the new password twice before submitting all three to
 * an injected UserInfoPresenter. The activity registers itself with the presenter in setupViews
 * and receives results through the ChangePasward and ChangePhoneView callbacks. The code-request
 * cooldown is kept in AppApplication's validate-code time and is counted down once per second by a
 * Timer task that runs on the UI thread. If the screen is created while that value is still
 * positive, the countdown resumes. Text watchers update the clickable state of both buttons as the
 * user types.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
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

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.components.DaggerUserInfoComponent;
import com.daltedor.yixiuge.presenter.UserInfoPresenter;
import com.daltedor.yixiuge.utils.ClickUtil;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.modledata.ChangePasward;
import com.daltedor.yixiuge.view.modledata.ChangePhoneView;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class ChangePaswActivity extends BaseActivity implements ChangePhoneView ,ChangePasward {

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
    EditText et_psw;
    @Bind(R.id.querenet_psw)
    EditText querenet_psw;
    @Bind(R.id.rl_go_login)
    RelativeLayout rl_go_login;
    @Bind(R.id.btm_line)
    View btm_line;
    String titleStr;

    @Inject
    UserInfoPresenter mPresenter;
    /**
     * startTimer replaces both objects, and cancelTimer sets them to null, so either one may be
     * null between those calls.
     */
    private Timer mTimer =new Timer();
    private CountTimeTask countTimeTask = new CountTimeTask();

    private TextWatcher textWatcher,textWatcher2;

    /**
     * Period of the countdown task in milliseconds, giving one tick per second.
     */
    private final int STEP_COUNT = 1000;
    private boolean isGotCode =false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_activity);
        // Views must be bound and the presenter injected before setupTopBar and setupViews run,
        // because both use bound views and setupViews uses mPresenter.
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
        btm_line.setVisibility(View.GONE);
        btn_register.setText("绑定");
    }

    @Override
    protected void setupViews() {
        mPresenter.setChangePaswView(this);
        mPresenter.setChangePhoneView(this);
        titleStr = "修改密码";
        titleText.setText("修改密码");
        // Seconds left from an earlier code request; if any remain, the button stays disabled and
        // the countdown continues from that value rather than from 60.
        int time = AppApplication.getInstance().getValidateCodeTime();
        if(time > 0) {
            setGetCodeBtnEnable(false);
            startTimer();
        }

    }


    @Override
    protected void initData() {

    }

    /**
     * 依赖注入
     */
    private void initializeInjector() {
        DaggerUserInfoComponent.builder()
                .applicationComponent(getApplicationComponent())
                .activityModule(getActivityModule())
                .build()
                .inject(this);
    }
    @Override
    protected void setListeners() {
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = phoneNum.getText().toString();
                // Length counts characters, not digits. Example: typing the 11th character while
                // 30 seconds of cooldown remain still leaves the button disabled.
                setGetCodeBtnEnable(!TextUtils.isEmpty(phone) && phone.length() == 11
                        && AppApplication.getInstance().getValidateCodeTime() <= 0);
            }
        };
        phoneNum.addTextChangedListener(textWatcher);


        textWatcher2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password fields have no watcher; they are checked only when the register
                // button is clicked.
                setLoginBtnEnable(checkValidateCode());
            }
        };
        codeNum.addTextChangedListener(textWatcher2);

    }

    @OnClick({R.id.rl_back,R.id.btn_get_code,R.id.btn_register})
    public void onClick(View view) {
        // Adds a second guard on top of the debouncing listener that the binder installs.
        if (ClickUtil.isFastDoubleClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_get_code: //获取验证码
                if(!checkPhoneNum()){
                    showToast("请输入手机号码");
                    phoneNum.requestFocus();
                    return;
                }
                // The countdown starts before the request is sent. Because the task is scheduled
                // with zero delay, the first tick reads 60, stores 59 and shows "59s" immediately.
                AppApplication.getInstance().setValidateCodeTime(60);
                setGetCodeBtnEnable(false);
                startTimer();
                mPresenter.getPhoneCodeFromServer(phoneNum.getText().toString());

                break;
            case R.id.btn_register: //完成
                if(!checkPhoneNum()){
                    showToast("请输入手机号码");
                    phoneNum.requestFocus();
                    return;
                }
                if(!checkValidateCode()){
                    showToast("请输入验证码");
                    codeNum.requestFocus();
                    return;
                }
                // checkPasward repeats the phone and code checks and also requires a non-empty
                // password whose confirmation matches it exactly.
                if(!checkPasward()) {
                    showToast("请确认密码是否正确");
                    et_psw.requestFocus();
                    return;
                }

                mPresenter.changePasward(phoneNum.getText().toString(),codeNum.getText().toString(),et_psw.getText().toString());
                break;


        }
    }


    private boolean checkPasward(){
        String phone = phoneNum.getText().toString();
        String code = codeNum.getText().toString();
        String passward = et_psw.getText().toString();
        String secondpassward = querenet_psw.getText().toString();
        return !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(code) && !TextUtils.isEmpty(passward) && passward.equals(secondpassward);
    }

    private boolean checkPhoneNum(){
        String phone = phoneNum.getText().toString();
        return !TextUtils.isEmpty(phone) && phone.length() == 11;
    }

    private boolean checkValidateCode(){
        String phone = phoneNum.getText().toString();
        String code = codeNum.getText().toString();

        return !TextUtils.isEmpty(phone) && phone.length() == 11 && !TextUtils.isEmpty(code) ;
    }

    /**
     * The null checks let this run when nothing is scheduled, for example from onDestroy after a
     * previous cancel.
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

    /**
     * A cancelled Timer cannot accept new tasks, so a fresh Timer and task are created each time
     * the countdown starts.
     */
    private void startTimer(){
        cancelTimer();
        mTimer= new Timer();
        countTimeTask = new CountTimeTask();
        mTimer.schedule(countTimeTask, 0, STEP_COUNT);
    }


    private void setGetCodeBtnEnable(boolean enable) {
        // The button is made unclickable rather than disabled, so its look is switched by hand:
        // white text when usable, grey when not.
        getCodeBtn.setClickable(enable);
        getCodeBtn.setBackgroundResource(enable ? R.drawable.login_code_btn_pressed : R.drawable.login_code_btn_normal);
        getCodeBtn.setTextColor(enable ? 0xFFFFFFFF : 0xFF999999);
    }

    private void setLoginBtnEnable(boolean enable) {
        btn_register.setClickable(enable);
        btn_register.setBackgroundResource(enable ? R.drawable.shape_logout_pressed : R.drawable.login_btn_normal);
        btn_register.setTextColor(enable ? 0xFFFFFFFF : 0xFF999999);
    }

    @Override
    public void showToast(String str) {
        CustomToast.showToast(this,str, Toast.LENGTH_SHORT);
    }

    @Override
    public void hideProgressBar() {

    }

    @Override
    public void changePhoneSuccess(String phone, int status) {

    }

    @Override
    public void changePaswSuccess() {
        showToast("修改密码成功");
        // The HUD is kept in hud so that hideDialog can dismiss it later.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .setDetailsLabel("正在上传")
                .show();
    }

    @Override
    public void hideDialog() {
        // The dismissal is posted with a 200 ms delay, while the login screen is started and this
        // activity is finished straight away.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (hud != null) {
                    hud.dismiss();
                }
            }
        }, 200);
        startActivity(new Intent(this,LoginActivity.class));
        finish();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the ticking so the task no longer touches this screen's views; the remaining time
        // stays in AppApplication for the next screen that reads it.
        cancelTimer();
    }


    /**
     * 倒计时
     * The type Count time task.
     */
    class CountTimeTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs tasks on its own thread, so each tick switches to the UI thread before
            // reading the counter and updating the button.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    int time = AppApplication.getInstance().getValidateCodeTime();
                    // Trace: a stored value of 1 becomes 0, which shows "0s" and stores 0. On the
                    // next tick the value becomes -1, so the label is restored and the task
                    // cancels itself. The stored value therefore stops at 0, which setupViews and
                    // the phone watcher treat as no cooldown.
                    time--;
                    if(time >= 0) {
                        getCodeBtn.setText(time + "s");
                        AppApplication.getInstance().setValidateCodeTime(time);
                    } else {
                        getCodeBtn.setText(R.string.get_phone_code);
                        setGetCodeBtnEnable(checkPhoneNum());
                        // Cancels only this task; the Timer object is released by cancelTimer.
                        CountTimeTask.this.cancel();
                    }
                }
            });
        }

    }




    @Override
    public void onResume()
    {
        super.onResume();

        // titleStr is assigned in setupViews during onCreate, so the page statistics are recorded
        // under the screen title.
        StatService.onPageStart(this, titleStr);


    }

    @Override
    public void onPause()
    {
        super.onPause();
        StatService.onPageEnd(this, titleStr);
    }
}
