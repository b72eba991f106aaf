/*
 * Shared base for the app's screens. onCreate injects dependencies from the application component,
 * blackens the status bar on API 21+ and caches the stored login flag. Subclasses implement four
 * setup hooks and call them in their own order. The rest are helpers for subclasses: status-bar
 * tinting and translucency, toasts, and a KProgressHUD and a ProgressDialog for loading states.
 * There is also one reusable ConfirmDialogFragment field shared by three showConfirmDialog
 * variants, soft-keyboard control, and a login round trip in which onActivityResult hands the
 * result extra to the loginStatus hook.
 */
package com.daltedor.yixiuge.view.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.AppUtils;
import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.appdata.utils.StringUtil;
import com.daltedor.yixiuge.internal.components.ApplicationComponent;
import com.daltedor.yixiuge.internal.modules.ActivityModule;
import com.daltedor.yixiuge.navigation.Navigator;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.utils.PhoneUtils;
import com.daltedor.yixiuge.view.component.SystemBarTintManager;
import com.daltedor.yixiuge.view.fragment.ConfirmDialogFragment;
import com.daltedor.yixiuge.view.fragment.LoadingDialogFrag;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.yanzhenjie.statusview.StatusUtils;
import com.yanzhenjie.statusview.StatusView;

import javax.inject.Inject;

/**
 * 基本页Activity
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * The runtime subclass's simple name, for example "AreaActivity" inside AreaActivity, used as
     * the log tag.
     */
    protected final String TAG = getClass().getSimpleName();
    protected TextView toolbarTitle;
    @Inject
    Navigator navigator;
    private ConfirmDialogFragment sessionDialogFragment;
    public KProgressHUD hud;
    protected ConfirmDialogFragment confirmDialogFragment = null;
    LoadingDialogFrag loadingDialogFragment;
    /**
     * Read once in onCreate from SharePreferenceManager; this class does not refresh it
     * afterwards.
     */
    public boolean isLogin;//记录登录状态，用于判断用户登录是否成功
    /**
     * The only request code onActivityResult acts on.
     */
    protected static final int LOGIN_REQUEST_CODE = 50;//登录请求码
    public static final int LOGIN_SUCCESS = 51;//登录成功
    public static final int LOGIN_CANCEL = 52;//用户取消
    public static final int LOGIN_ERROR = 53;//用户登录失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApplicationComponent casts getApplication() to AppApplication, so the app must run
        // under that Application class; the injection fills navigator.
        getApplicationComponent().inject(this);
        setStatusColor();
        isLogin = SharePreferenceManager.isLogin(this);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void setStatusColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(0xFF000000);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    /**
     * BaseActivity never calls these four hooks itself; each subclass calls them from its own
     * onCreate, as AreaActivity does.
     */
    protected abstract void setupTopBar();

    protected abstract void setupViews();

    protected abstract void setListeners();

    protected abstract void initData();

    public void setCommStatus(StatusView mStatusView, Activity context) {
        // When StatusUtils cannot switch the status bar to dark icons, the status view is painted
        // black instead; the two full-screen calls then act on this activity, not on the context
        // argument.
        if (!StatusUtils.setStatusBarDarkFont(context, true)) {
            mStatusView.setBackgroundColor(Color.BLACK);
        }
        StatusUtils.setFullToStatusBar(this);
        StatusUtils.setFullToNavigationBar(this);
    }

    public void showToast(String msg) {
        CustomToast.showToast(this, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 检查用户是否已经登录
     *
     * @return true 己登陆 false 未登录跳转到登录页面
     */
    public boolean checkUserLogin() {
        // A stored userId of 0 counts as logged out.
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId != 0) {
            return true;
        } else {
            showToast("您还没有登录哦!");
            // Started with startActivity, not for a result, so onActivityResult's login branch is
            // not reached from this path.
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return false;
        }
    }

    protected void setStatusBarBackGroundColor(int colorResid) {
        // Below API 19 nothing happens. Translucency is switched on first so the window extends
        // under the status bar, where the tint colour is shown.
        if (Build.VERSION.SDK_INT >= 19) {
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(colorResid);// 通知栏所需颜色

        }
    }

    @TargetApi(19)
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        // Sets or clears only the translucent-status bit and leaves the other window flags as they
        // are; setAttributes then applies the changed params.
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        // getIdentifier returns 0 when the platform dimen is not found, so the height then falls
        // back to 0.
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    protected void addFragment(int containerViewId, Fragment fragment) {
        FragmentTransaction fragmentTransaction = this.getFragmentManager().beginTransaction();
        fragmentTransaction.add(containerViewId, fragment);
        // Uses the platform FragmentManager, not the support one used by the dialog methods;
        // commit schedules the add rather than running it at once.
        fragmentTransaction.commit();
    }

    /**
     * Get the Main Application component for dependency injection.
     *
     * @return {@link ApplicationComponent}
     */
    protected ApplicationComponent getApplicationComponent() {
        return ((AppApplication) getApplication()).getApplicationComponent();
    }

    /**
     * Get an Activity module for dependency injection.
     *
     * @return {@link ActivityModule}
     */
    protected ActivityModule getActivityModule() {
        // A new module object is built on every call.
        return new ActivityModule(this);
    }

    private LoadingDialogFrag getLoadingDialog() {
        // Built on first use and then reused for the life of the activity.
        if (this.loadingDialogFragment == null) {
            this.loadingDialogFragment = LoadingDialogFrag.newInstance();
        }
        return this.loadingDialogFragment;
    }

    private android.support.v4.app.FragmentTransaction getFragTramsaction() {
        // Each call opens a fresh support transaction, which the caller has to commit.
        return getSupportFragmentManager().beginTransaction();
    }

    public void showLoadingDialog(String text) {
        // Any HUD already held in hud is dismissed before a new one with the text is built and
        // shown.
        if (hud != null) {
            hud.dismiss();
        }
        // Cancellable, so the back key can dismiss it; a dim amount of 0.5 half-darkens the screen
        // behind it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(text)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }

    public void showLoadingDialogVithContent(String text) {
        // A HUD with the text is shown only while no HUD held in hud is showing.
        if (hud == null || !hud.isShowing()) {
            // Unlike showLoadingDialog, a HUD that is already showing keeps its old text, and the
            // new text is dropped.
            hud = KProgressHUD.create(this)
                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                    .setDetailsLabel(text)
                    .setCancellable(true)
                    .setAnimationSpeed(2)
                    .setDimAmount(0.5f)
                    .show();

        }
    }

    protected ProgressDialog loadingDialog;

    public void showDisCancleLoadingDialog(String string) {
        // One ProgressDialog is reused, and a showing one is dismissed before the new message is
        // set. Neither the back key nor an outside touch closes it, and the hidden methods below
        // dismiss only hud, not this dialog.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        } else if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setMessage(string);
        loadingDialog.show();
    }

    /**
     * 隐藏函数
     */
    public void hiddenLoadingDialog() {
        // new Handler() binds to the calling thread's Looper, so call this from the main thread.
        // The HUD held at the call is the one dismissed after 1000 ms.
        Handler handler = new Handler();
        // Because the HUD is captured now, one shown by showLoadingDialog within the next second
        // replaces hud and stays up. hud itself is left non-null after the dismiss.
        final KProgressHUD current = hud;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (current != null) {
                    current.dismiss();
                }

            }
        }, 1000);
    }

    public void hiddenLongLoadingDialog() {
        // Same as hiddenLoadingDialog, but it waits 4000 ms before dismissing the captured HUD.
        Handler handler = new Handler();
        final KProgressHUD current = hud;
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (current != null) {
                    current.dismiss();
                }

            }
        }, 4000);
    }

    public void showLoginDialog(boolean isShowLoginHint) {
        if (isFinishing()) {
            return;
        }
    }

    public void showLoginDialog(DialogInterface.OnCancelListener cancelListener) {
        // cancelListener is not passed on; this call behaves like showLoginDialog(false).
        showLoginDialog(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 是否存在Token,如果存在证明登录过
     */
    protected boolean isUserLogin() {
        return !StringUtil.isEmpty("" + SharePreferenceManager.getUserToken(AppApplication.getInstance()));
    }

    /**
     * 显示输入法
     *
     * @param editText 获焦的EditText
     */
    public void showSoftInput(EditText editText) {
        // Focus is requested first because the keyboard attaches to the focused view; flag 0 asks
        // for no special show mode.
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs a focused view: getCurrentFocus() returns null when none has focus, and this line
        // then throws NullPointerException.
        inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * 触摸外部收起键盘需要捕获onTouchEvent
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and AppUtils.isShouldHideInput decides from the focused
        // view and the touch whether to hide the keyboard. The event is always passed on to super,
        // so the touched view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (AppUtils.isShouldHideInput(v, ev, this)) {
                AppUtils.hideSoftInput(v.getWindowToken(), this);
                onTouchHideSoftInput();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 触摸键盘外隐藏键盘
     */
    protected void onTouchHideSoftInput() {

    }

    /**
     * 显示通知提示框(双button)
     *
     * @param icon                   图标
     * @param msg                    内容
     * @param bttton1Text            button1文字
     * @param onButton1ClickListener button1点击监听
     * @param bttton2Text            button2文字
     * @param onButton2ClickListener button2点击监听
     */
    public void showConfirmDialog(final int icon, int msg, int bttton1Text, final ConfirmDialogFragment.OnButtonClickListener onButton1ClickListener, int bttton2Text, final ConfirmDialogFragment.OnButtonClickListener onButton2ClickListener, String className) {
        // Nothing is shown unless PhoneUtils.isActivityRunning reports className as running.
        boolean isRunning = PhoneUtils.isActivityRunning(BaseActivity.this, className);
        if (isRunning) {
            // The fragment is built only when the field is null. While one exists, whichever
            // variant built it, a later call changes only the listeners, not msg, icon or button
            // text. hiddenConfirmDialog nulls the field, so the next call builds a new one.
            if (confirmDialogFragment == null) {
                confirmDialogFragment = ConfirmDialogFragment.newInstance(getResources().getString(msg), bttton1Text, R.color.common_text_white, bttton2Text, R.color.common_text_white, icon);
            }
            confirmDialogFragment.setOnButtonOneClickListener(onButton1ClickListener);
            confirmDialogFragment.setOnButtonTwoClickListener(onButton2ClickListener);
            // isAdded keeps the same fragment from being shown twice, and nothing is shown while
            // the activity is finishing.
            if (!isFinishing() && !confirmDialogFragment.isAdded()) {
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                confirmDialogFragment.show(transaction, "confirmDialogFragment_really_complex");
            }
        }
    }

    /**
     * 显示通知提示框(有button)
     *
     * @param icon                  图标
     * @param msg                   内容
     * @param buttonText            button文字
     * @param onButtonClickListener button点击监听
     */
    public void showConfirmDialog(final int icon, int msg, int buttonText, final ConfirmDialogFragment.OnButtonClickListener onButtonClickListener, String className) {
        boolean isRunning = PhoneUtils.isActivityRunning(BaseActivity.this, className);
        if (isRunning) {
            if (confirmDialogFragment == null) {
                // Same reuse rule as the two-button variant: an existing fragment keeps its
                // message.
                confirmDialogFragment = ConfirmDialogFragment.newInstance(getResources().getString(msg), buttonText, R.color.common_text_white, icon, false);
            }
            confirmDialogFragment.setOnButtonOneClickListener(onButtonClickListener);
            if (!isFinishing() && !confirmDialogFragment.isAdded()) {
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                confirmDialogFragment.show(transaction, "confirmDialogFragment_complex");
            }
        }
    }

    /**
     * 显示通知提示框(没有button，只用自身消失)
     */
    public void showConfirmDialog(final int icon, String msg, final ConfirmDialogFragment.OnButtonClickListener onButtonClickListener, String className) {
        boolean isRunning = PhoneUtils.isActivityRunning(BaseActivity.this, className);
        if (isRunning) {
            // Unlike the other two variants, a fragment that is not currently added is rebuilt, so
            // a new msg takes effect unless one is already on screen.
            if (confirmDialogFragment == null || !confirmDialogFragment.isAdded()) {
                confirmDialogFragment = ConfirmDialogFragment.newInstance(msg, R.string.done, R.color.common_text_white, icon, true);
            }
            confirmDialogFragment.setOnButtonOneClickListener(onButtonClickListener);
            if (!isFinishing() && !confirmDialogFragment.isAdded()) {
                android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                confirmDialogFragment.show(transaction, "confirmDialogFragment_simple");
            }
        }
    }

    /**
     * 隐藏通知提示框
     */
    public void hiddenConfirmDialog() {
        // While the activity is finishing, nothing is dismissed and the field keeps its fragment.
        if (!isFinishing() && confirmDialogFragment != null) {
            confirmDialogFragment.dismiss();
            confirmDialogFragment = null;
        }
    }

    /**
     * 用户是否登录
     * 结果码：LOGIN_SUCCESS(51)，成功   LOGIN_CANCEL(52)，取消   LOGIN_ERROR(53)，登录失败
     *
     * @param requestCode LoginActivity回调的请求码
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtil.i(TAG, "---result:" + requestCode);
        // resultCode is ignored; the outcome comes from the "loginResult" extra, which defaults to
        // 0 when absent. data must be non-null for this request code, or getIntExtra throws
        // NullPointerException.
        if (requestCode == LOGIN_REQUEST_CODE) {
            int loginResult = data.getIntExtra("loginResult", 0);
            loginStatus(loginResult);

        }
    }

    /**
     * Does nothing here. A subclass can override it to receive LOGIN_SUCCESS, LOGIN_CANCEL or
     * LOGIN_ERROR, or 0 when the extra is missing.
     */
    protected void loginStatus(int loginResult) {

    }

    public int marginTopValue() {
        int topValue = 0;
        // Matches setStatusBarBackGroundColor, which makes the status bar translucent only from
        // API 19, so only from then does content need to start below it.
        if (Build.VERSION.SDK_INT >= 19) {
            topValue = AppApplication.getInstance().getStatusBarHeight();
        } else {
            topValue = 0;
        }
        return topValue;

    }
}
