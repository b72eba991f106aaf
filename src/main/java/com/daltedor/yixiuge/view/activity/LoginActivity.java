/*
 * Runs the login and registration screen: both forms live in one activity, typePage records which
 * is showing, and the shared confirm button validates input, then calls loginPresenter.userLogin
 * or registerPresenter.sendRegister. Third-party sign-in asks a ShareSDK platform for user info.
 * The PlatformActionListener callbacks wrap the result in a Message sent through UIHandler, and
 * handleMessage reads the user data and calls a loginPresenter method. Presenters answer through
 * the LoginView and RegisterView methods, chiefly showToast and skipToMainActivity, which uses
 * whereFrom to pick the next screen. A Timer ticks the verification-code countdown, stored in
 * AppApplication, once a second.
 */
package com.daltedor.yixiuge.view.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mobstat.StatService;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.internal.components.DaggerLoginComponent;
import com.daltedor.yixiuge.internal.components.DaggerRegisterComponent;
import com.daltedor.yixiuge.presenter.LoginPresenter;
import com.daltedor.yixiuge.presenter.RegisterPresenter;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.QuickOpenActUtil;
import com.daltedor.yixiuge.utils.ValidateUtil;
import com.daltedor.yixiuge.view.modledata.LoginView;
import com.daltedor.yixiuge.view.modledata.RegisterView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mob.MobSDK;
import com.mob.tools.utils.UIHandler;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity implements LoginView, RegisterView, Handler.Callback, PlatformActionListener, View.OnClickListener {
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    RegisterPresenter registerPresenter;
    @Bind(R.id.login_img_cosle)
    ImageView login_img_cosle;
    @Bind(R.id.et_phone_num)
    EditText phoneNum;
    @Bind(R.id.et_psw)
    EditText editPsw;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.ll_login_layout)
    LinearLayout ll_login_layout;
    @Bind(R.id.ll_register_layout)
    LinearLayout ll_register_layout;
    @Bind(R.id.et_phone_num_register)
    EditText phoneNum_register;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.tv_register)
    TextView tv_register;
    @Bind(R.id.et_code_num)
    EditText codeNum;
    @Bind(R.id.et_psw_register)
    EditText et_psw_register;
    @Bind(R.id.ll_login)
    LinearLayout ll_login;
    @Bind(R.id.ll_register)
    LinearLayout ll_register;
    @Bind(R.id.ll_agreement_privacy)
    LinearLayout ll_agreement_privacy;
    @Bind(R.id.tv_privacy)
    TextView tv_privacy;
    @Bind(R.id.tv_agreement)
    TextView tv_agreement;
    /**
     * 0 while the login form shows, 1 while the registration form shows; only the ll_login and
     * ll_register clicks change it, and the btn_login click reads it to choose between loginUser
     * and registerUser.
     */
    int typePage = 0;
    /**
     * Read from the "attention" intent extra; "exitLogin" and "attention" get their own handling
     * in onBackPressed, the close icon and skipToMainActivity, and the matching branches clear it.
     */
    private String whereFrom;
    @Bind(R.id.login_weibo)
    ImageView login_weibo;
    @Bind(R.id.login_qq)
    ImageView login_qq;
    @Bind(R.id.third_login_ll)
    LinearLayout third_login_ll;
    @Bind(R.id.btn_get_code)
    Button getCodeBtn;
    // 消息发送
    private static final int MSG_USERID_FOUND = 1;
    /**
     * Codes switched on in handleMessage; errors and cancels from both platforms are sent as
     * MSG_AUTH_ERROR and MSG_AUTH_CANCEL, while completions use separate codes so handleMessage
     * knows whose data to read.
     */
    private static final int MSG_LOGIN = 2;
    private static final int MSG_AUTH_CANCEL = 3;
    private static final int MSG_AUTH_ERROR = 4;
    private static final int MSG_AUTH_COMPLETE = 5;

    private static final int QQ_MSG_USERID_FOUND = 7;
    private static final int QQ_MSG_LOGIN = 8;
    private static final int QQ_MSG_AUTH_CANCEL = 9;
    private static final int QQ_MSG_AUTH_ERROR = 10;
    private static final int QQ_MSG_AUTH_COMPLETE = 11;

    /**
     * mTimer and countTimeTask are created together only in startTimer and cleared together in
     * cancelTimer.
     */
    private Timer mTimer = null;
    private CountTimeTask countTimeTask = null;
    /**
     * Timer period in milliseconds, so each tick takes one second off the countdown.
     */
    private final int STEP_COUNT = 1000;//间隔时间
    /**
     * Page name reported to StatService in onResume and onPause; it stays null until the confirm
     * button or the ll_weixin_login row is tapped, and is set when the request starts, not when it
     * succeeds.
     */
    String titleStr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must exist before ButterKnife.bind, since every lookup in the binder is
        // required and would throw otherwise; MobSDK.init runs before authorize or loginForQQ can
        // ask ShareSDK for a platform.
        setContentView(R.layout.login_activity);
        MobSDK.init(this);
        ButterKnife.bind( this );
        whereFrom = getIntent().getStringExtra( "attention" );
        // Injection has to come before initData, which calls setView on both presenters and would
        // hit null fields otherwise.
        initializeInjector();
        setTranslucentStatus( true );
        // Paired with unregister in onDestroy; while registered, onEventMainThread receives posted
        // String events.
        EventBus.getDefault().register( this );
        setupTopBar();
        initData();
        setupViews();
        setListeners();
    }

    @Override
    protected void setupTopBar() {
        setStatusBarBackGroundColor( R.color.status_color );
    }

    @Override
    protected void setupViews() {

    }

    @Override
    protected void initData() {
        loginPresenter.setView( this );
        registerPresenter.setView( this );
    }

    private void initializeInjector() {
        // Both components inject into this same activity; between them they must fill
        // loginPresenter and registerPresenter before initData runs.
        DaggerRegisterComponent.builder()
                .applicationComponent( getApplicationComponent() )
                .activityModule( getActivityModule() )
                .build()
                .inject( this );

        DaggerLoginComponent.builder()
                .applicationComponent( getApplicationComponent() )
                .activityModule( getActivityModule() )
                .build()
                .inject( this );
    }

    @Override
    protected void setListeners() {
        // Only the password field is watched, so editing the phone number alone never changes the
        // confirm button's state.
        editPsw.addTextChangedListener(
                textWatcher2
        );
    }

    TextWatcher textWatcher2 = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // With an invalid phone number this returns without touching the button, leaving
            // whatever state it had; with a valid one the button is enabled exactly when the
            // password is non-empty, e.g. a valid phone and password "" leaves it unclickable, and
            // typing one character makes it clickable.
            if (!ValidateUtil.checkPhoneNum( phoneNum.getText().toString() )) {
                return;
            }
            setLoginBtnEnable( !TextUtils.isEmpty( editPsw.getText().toString() ) );
        }
    };

    @Subscribe
    public void onEventMainThread(String weiXinData) {
        loginPresenter.getWeXinAccessToken( weiXinData );
    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops String events reaching a dying activity, cancelTimer keeps the
        // countdown from touching getCodeBtn afterwards, and the hud dialog is dismissed so it
        // does not outlive the window.
        EventBus.getDefault().unregister( this );
        cancelTimer();
        super.onDestroy();
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
        if (whereFrom != null) {
            whereFrom = null;
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Activity.onBackPressed already finishes this activity; the branches add navigation. For
        // "exitLogin" the MainActivity held in MainActivity.mainActivitys, which must be non-null,
        // is finished and MainActivity reopened with 0; a non-null value other than the two
        // handled strings adds nothing.
        super.onBackPressed();
        if (whereFrom != null) {
            if (whereFrom.equals( "exitLogin" )) {
                whereFrom = null;
                finish();
                //清除mainActivity页面
                MainActivity.mainActivitys.finish();
                QuickOpenActUtil.openMain( this, MainActivity.class, 0 );
            } else if (whereFrom.equals( "attention" )) {
                whereFrom = null;
                finish();
            }
        } else {
            finish();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.login_img_cosle, R.id.btn_login, R.id.ll_login,
            R.id.ll_register, R.id.ll_weixin_login,
            R.id.tv_forget_psw, R.id.tv_agreement, R.id.tv_privacy,
            R.id.login_weibo, R.id.login_qq, R.id.btn_get_code
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_img_cosle:
                if (whereFrom != null) {
                    if (whereFrom.equals( "exitLogin" )) {
                        whereFrom = null;
                        finish();
                        //清除mainActivity页面
                        MainActivity.mainActivitys.finish();
                        QuickOpenActUtil.openMain( this, MainActivity.class, 0 );
                    } else if (whereFrom.equals( "attention" )) {
                        whereFrom = null;
                        finish();
                    }
                } else {
                    finish();
                }
                break;
            case R.id.btn_login:
                // titleStr is set whether or not validation lets the request through.
                if (typePage == 1) {//注册用户
                    registerUser();
                    titleStr = "注册";
                } else {
                    loginUser();
                    titleStr = "登录";
                }
                break;
            // Login shows its form and the third-party row and hides the agreement row and
            // registration form; ll_register is the mirror image. Context.getDrawable(int) needs
            // API 21, hence @RequiresApi for LOLLIPOP on onClick.
            case R.id.ll_login:
                ll_agreement_privacy.setVisibility( View.GONE );
                ll_login_layout.setVisibility( View.VISIBLE );
                third_login_ll.setVisibility( View.VISIBLE );
                ll_register_layout.setVisibility( View.GONE );
                tv_login.setBackground( getDrawable( R.drawable.shape_input_bg ) );
                tv_register.setBackground( getDrawable( R.drawable.shape_input_null_bg ) );
                tv_register.setTextColor( getResources().getColor( R.color.w5 ) );
                tv_login.setTextColor( getResources().getColor( R.color.status_color ) );
                btnLogin.setText( "确认登录" );
                typePage = 0;
                break;
            case R.id.ll_register:
                ll_agreement_privacy.setVisibility( View.VISIBLE );
                ll_login_layout.setVisibility( View.GONE );
                third_login_ll.setVisibility( View.GONE );
                ll_register_layout.setVisibility( View.VISIBLE );
                tv_login.setBackground( getDrawable( R.drawable.shape_input_null_bg ) );
                tv_register.setBackground( getDrawable( R.drawable.shape_input_bg ) );
                tv_register.setTextColor( getResources().getColor( R.color.status_color ) );
                tv_login.setTextColor( getResources().getColor( R.color.w5 ) );
                btnLogin.setText( "完成" );
                typePage = 1;
                break;
            case R.id.tv_agreement:
                Intent intent2 = new Intent( LoginActivity.this, AgreementAndPrivacyActivity.class );
                intent2.putExtra( "type", AgreementAndPrivacyActivity.AGREEMENT );
                startActivity( intent2 );
                break;
            case R.id.tv_forget_psw:
                startActivity( new Intent( LoginActivity.this, ChangePaswActivity.class ) );
                break;
            case R.id.tv_privacy:
                Intent intent = new Intent( LoginActivity.this, AgreementAndPrivacyActivity.class );
                intent.putExtra( "type", AgreementAndPrivacyActivity.PRIVACY );
                startActivity( intent );
                break;
            case R.id.ll_weixin_login:
                // 显示提示框
                hud = KProgressHUD.create( this )
                        .setStyle( KProgressHUD.Style.SPIN_INDETERMINATE )
                        .setCancellable( true )
                        .setAnimationSpeed( 2 )
                        .setDimAmount( 0.5f )
                        .setDetailsLabel( "正在登录" )
                        .show();
                //防止网络不好时无限等待
                Handler handler = new Handler();
                // After 10000 ms the Runnable dismisses whatever dialog hud then holds, so a login
                // that never calls back still clears the spinner; if a later tap replaced hud
                // meanwhile, the newer dialog is the one dismissed.
                handler.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        if (hud != null) {
                            hud.dismiss();
                            hud = null;
                        }
                    }
                }, 10000 );
                // The result arrives later in onComplete, onError or onCancel.
                authorize();//微信登录
                titleStr = "微信登录";
                break;
            case R.id.btn_get_code:
                // An invalid number stops here before the countdown starts; otherwise 60 is stored
                // on AppApplication, so it outlives this activity, and the first tick, run at
                // once, shows 59s.
                if (!ValidateUtil.checkPhoneNum( phoneNum_register.getText().toString() )) {
                    showToast( "请输入手机号码" );
                    phoneNum_register.requestFocus();
                    return;
                }
                AppApplication.getInstance().setValidateCodeTime( 60 );
                setGetCodeBtnEnable( false );
                startTimer();
                // The check request goes out after the button is disabled and the timer started,
                // so the countdown runs whatever the presenter answers.
                registerPresenter.isRegister( phoneNum_register.getText().toString() );
                break;
            case R.id.login_qq:
                hud = KProgressHUD.create( this )
                        .setStyle( KProgressHUD.Style.SPIN_INDETERMINATE )
                        .setCancellable( true )
                        .setAnimationSpeed( 2 )
                        .setDimAmount( 0.5f )
                        .setDetailsLabel( "正在登录" )
                        .show();
                //防止网络不好时无限等待
                Handler handlerQQ = new Handler();
                handlerQQ.postDelayed( new Runnable() {
                    @Override
                    public void run() {
                        if (hud != null) {
                            hud.dismiss();
                            hud = null;
                        }
                    }
                }, 10000 );
                loginForQQ();//QQ登录
                break;
            default:
                break;
        }
    }

    private void loginForQQ() {
        Platform qq = ShareSDK.getPlatform( QQ.NAME );
        qq.setPlatformActionListener( this );
        // Removing a still-valid authorization makes showUser authorize afresh instead of reusing
        // the stored one; showUser(null) requests the authorizing account's info, which comes back
        // in onComplete as ACTION_USER_INFOR.
        if (qq.isAuthValid()) {
            qq.removeAccount( true );
        }
        qq.showUser( null );
    }

    /**
     * Same flow as loginForQQ, for the platform named by Wechat.NAME, plus a toast before the
     * request.
     */
    private void authorize() {
        showToast( "请求微信服务器..." );
        Platform weixinfd = ShareSDK.getPlatform( Wechat.NAME );
        weixinfd.setPlatformActionListener( this );
        if (weixinfd.isAuthValid()) {
            weixinfd.removeAccount( true );
        }
        weixinfd.showUser( null );
    }

    private void cancleAuth() {
        Platform weixin = ShareSDK.getPlatform( Wechat.NAME );
        weixin.removeAccount( true );
        Toast.makeText( LoginActivity.this, "取消授权成功!", Toast.LENGTH_SHORT ).show();
    }

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
        // Only ACTION_USER_INFOR results are forwarded; res rides in msg.obj so handleMessage can
        // read unionid and, for the QQ.NAME platform, province and city from it.
        if (platform.getName().equals( Wechat.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                Message msg = new Message();
                msg.what = MSG_AUTH_COMPLETE;
                msg.obj = res;
                UIHandler.sendMessage( msg, this );
            }
        } else if (platform.getName().equals( QQ.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                Message msg = Message.obtain();
                msg.what = QQ_MSG_AUTH_COMPLETE;
                msg.obj = res;
                UIHandler.sendMessage( msg, this );
            }
        }
    }

    @Override
    public void onError(Platform platform, int action, Throwable t) {
        // The stored account is removed on every error, whatever platform or action, so the next
        // attempt authorizes from scratch.
        platform.removeAccount( true );
        if (platform.getName().equals( Wechat.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                UIHandler.sendEmptyMessage( MSG_AUTH_ERROR, this );
            }
        } else if (platform.getName().equals( QQ.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                UIHandler.sendEmptyMessage( MSG_AUTH_ERROR, this );
            }
        }
        t.printStackTrace();
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // Cancels are mapped like errors, but the stored account is kept.
        if (platform.getName().equals( Wechat.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                UIHandler.sendEmptyMessage( MSG_AUTH_CANCEL, this );
            }
        } else if (platform.getName().equals( QQ.NAME )) {
            if (action == Platform.ACTION_USER_INFOR) {
                UIHandler.sendEmptyMessage( MSG_AUTH_CANCEL, this );
            }
        }
    }

    private void loginUser() {
        String phone = phoneNum.getText().toString();
        // The phone is checked before the password, so only the first problem is toasted, and the
        // presenter is called only when both pass.
        if (!ValidateUtil.checkPhoneNum( phoneNum.getText().toString() )) {
            showToast( "请输入正确的手机号" );
            return;
        }
        String psw = editPsw.getText().toString();
        if (TextUtils.isEmpty( psw )) {
            showToast( "请输入密码" );
            return;
        }
        loginPresenter.userLogin( phone, psw );
    }

    /**
     * The phone number, verification code and a non-empty password are checked here; the
     * password reaches sendRegister as typed.
     */
    private void registerUser() {
        // Checks stop at the first failing field, which also takes focus.
        if (!ValidateUtil.checkPhoneNum( phoneNum_register.getText().toString() )) {
            showToast( "请输入手机号码" );
            phoneNum_register.requestFocus();
            return;
        }
        if (!ValidateUtil.checkValidateCode( codeNum.getText().toString() )) {
            showToast( "请输入验证码" );
            codeNum.requestFocus();
            return;
        }
        if (TextUtils.isEmpty( et_psw_register.getText().toString() )) {
            showToast( "请输入密码" );
            et_psw_register.requestFocus();
            return;
        }
        registerPresenter.sendRegister( codeNum.getText().toString(),
                phoneNum_register.getText().toString(),
                et_psw_register.getText().toString()
        );
    }

    private void cancelTimer() {
        // Each half is checked separately, so calling it with no countdown running does nothing;
        // startTimer, onDestroy and the task itself rely on that.
        if (countTimeTask != null) {
            countTimeTask.cancel();
            countTimeTask = null;
        }
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_USERID_FOUND: {
                Toast.makeText( this, "用户信息已存在，正在跳转登录操作......", Toast.LENGTH_SHORT ).show();
            }
            break;
            case MSG_AUTH_CANCEL: {
                Toast.makeText( this, "授权操作已取消", Toast.LENGTH_SHORT ).show();
            }
            break;
            case MSG_AUTH_ERROR: {
                Toast.makeText( this, "授权操作遇到错误，请阅读Logcat输出", Toast.LENGTH_SHORT ).show();
            }
            break;
            case MSG_AUTH_COMPLETE: {//微信
                // Profile fields come from the Wechat platform's stored data, filled once showUser
                // completed, while unionid is read from the res map; the cast holds because
                // onComplete is the only sender of MSG_AUTH_COMPLETE.
                String userName = new Wechat().getDb().getUserName();
                String userId = new Wechat().getDb().getUserId();//微信
                String userIcon = new Wechat().getDb().getUserIcon();//微信
                String userSex = new Wechat().getDb().getUserGender();
                String unionid = (String) ((HashMap) msg.obj).get( "unionid" );
                loginPresenter.wechatLogin( userName, userId, userIcon, userSex, unionid );
            }
            break;
            case QQ_MSG_AUTH_COMPLETE: {
                //QQ
                String qq_userName = new QQ().getDb().getUserName();
                String qq_userId = new QQ().getDb().getUserId();
                String qq_userIcon = new QQ().getDb().getUserIcon();
                // Integer.parseInt throws NumberFormatException if the stored "gender" value is
                // null or not a whole number, and nothing here catches it.
                int qq_userSex = Integer.parseInt( new QQ().getDb().get( "gender" ) );
                new QQ().getDb().get( "unionid" );

                // msg.obj is the res map from onComplete; the values read from it must be Strings
                // or the casts throw ClassCastException.
                HashMap<String, Object> QQ_map = (HashMap<String, Object>) msg.obj;
                String qq_unionid = (String) QQ_map.get( "unionid" );
                new QQ().getDb().getToken();
                String s = (String) QQ_map.get( "year" );
                String province = (String) QQ_map.get( "province" );
                String city = (String) QQ_map.get( "city" );
                // Argument order here is id, unionid, name, icon, sex, province, city, unlike
                // wechatLogin, which takes the name first.
                loginPresenter.qqLogin( qq_userId, qq_unionid, qq_userName, qq_userIcon, qq_userSex, province, city );
            }
            break;
        }
        return false;
    }

    @Override
    public void registerSuccess() {
        skipToMainActivity();
    }

    @Override
    public void showToast(String str) {
        CustomToast.showToast( this, str, Toast.LENGTH_SHORT );
    }

    @Override
    public void skipToMainActivity() {
        // hud is dismissed first so the spinner does not linger. "attention" just closes this
        // screen; "exitLogin" and null also finish the MainActivity in mainActivitys and reopen
        // MainActivity with 4; any other non-null value leaves this activity open.
        if (hud != null) {
            hud.dismiss();
            hud = null;
        }
        if (whereFrom != null) {
            if (whereFrom.equals( "attention" )) {
                whereFrom = null;
                finish();
            } else if (whereFrom.equals( "exitLogin" )) {
                whereFrom = null;
                finish();
                MainActivity.mainActivitys.finish();
                QuickOpenActUtil.openMain( this, MainActivity.class, 4 );
            }
        } else {
            finish();
            MainActivity.mainActivitys.finish();
            QuickOpenActUtil.openMain( this, MainActivity.class, 4 );
        }
    }

    private void startTimer() {
        // Cancelling first means repeated code requests never leave two tasks decrementing the
        // same counter; delay 0 runs the first tick immediately.
        cancelTimer();
        mTimer = new Timer();
        countTimeTask = new CountTimeTask();
        mTimer.schedule( countTimeTask, 0, STEP_COUNT );
    }

    private void setGetCodeBtnEnable(boolean enable) {
        // setClickable(false) holds because bind's setOnClickListener ran earlier; a later
        // setOnClickListener would make the button clickable again.
        getCodeBtn.setClickable( enable );
        getCodeBtn.setBackgroundResource( enable ? R.drawable.login_code_btn_pressed : R.drawable.login_code_btn_normal );
        getCodeBtn.setTextColor( enable ? 0xffffffff : 0xff999999 );
    }

    private void setLoginBtnEnable(boolean enable) {
        btnLogin.setClickable( enable );
        btnLogin.setBackgroundResource( enable ? R.drawable.shape_logout_pressed : R.drawable.login_btn_normal );
        btnLogin.setTextColor( enable ? 0xffffffff : 0xff999999 );
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page start and end are both reported under titleStr, which is null until a tap sets
        // it.
        StatService.onPageStart( this, titleStr );
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd( this, titleStr );
    }

    class CountTimeTask extends TimerTask {
        @Override
        public void run() {
            // TimerTask.run executes on the Timer's own thread, so the work is posted to the UI
            // thread, where the button and the phone field may be touched.
            runOnUiThread( new Runnable() {
                @Override
                public void run() {
                    int time = AppApplication.getInstance().getValidateCodeTime();
                    time--;
                    // From 60 the ticks show 59s down to 0s about 59 seconds later; the next tick
                    // computes -1, leaves the stored value at 0, restores the label and re-enables
                    // the button only if the typed number is valid.
                    if (time >= 0) {
                        getCodeBtn.setText( time + "s" );
                        AppApplication.getInstance().setValidateCodeTime( time );
                    } else {
                        getCodeBtn.setText( R.string.get_phone_code );
                        setGetCodeBtnEnable( ValidateUtil.checkPhoneNum( phoneNum_register.getText().toString() ) );
                        // Cancelling from inside the task ends both timer and task, so no further
                        // ticks are posted.
                        cancelTimer();
                    }
                }
            } );
        }
    }
}
