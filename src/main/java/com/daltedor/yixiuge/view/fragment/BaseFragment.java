/*
 * Abstract base for the app's fragments, holding the helpers they share: a loading HUD, toasts,
 * soft-keyboard control, a login check, a status-bar margin and access to the host's
 * dependency-injection component. The attached activity is captured in onAttach, and getComponent
 * later casts it to HasComponent, so injection only works after attachment to an activity that
 * implements it. The hud field is shared state: showLoadingDialog replaces it and
 * hiddenLoadingDialog dismisses whichever HUD it held at call time. checkUserLogin reads the
 * stored user record and opens the login screen when the user id is 0.
 */
package com.daltedor.yixiuge.view.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

public abstract class BaseFragment extends Fragment {
    protected static final int LOGIN_REQUEST_CODE = 5;
    /**
     * Set only in onAttach, and only when the context is an Activity; getComponent depends on it
     * being set.
     */
    private Activity mActivity;

    private ProgressDialog loadingDialog;
    /**
     * The HUD most recently created by showLoadingDialog, or null if none has been shown yet.
     */
    public KProgressHUD hud;

    // Shows a loading dialog on the UI thread: what 1 = logging in, what 2 = requesting authorization
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            // The message is handled by the Handler, but the HUD is built inside runOnUiThread on
            // the fragment's activity, so getActivity() must still return an activity when the
            // message arrives.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (msg.what == 1) {
                        showLoadingDialog("\u767b\u5f55\u4e2d...");
                    } else if (msg.what == 2) {
                        showLoadingDialog("\u62c9\u8d77\u6388\u6743\u4e2d...");
                    }
                }
            });
        }
    };


    protected void showToastMessage(String message) {
    }

    /**
     * Any HUD already held in hud is dismissed before a new one is created and shown.
     */
    public void showLoadingDialog(String tips) {
        if (hud != null) {
            hud.dismiss();
        }
        // setCancellable(true) lets the user dismiss the spinner, and a dim amount of 0.5f
        // half-darkens the screen behind it.
        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setDetailsLabel(tips)
                .setCancellable(true)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f)
                .show();
    }
    public void showToast(String str ) {

        // Uses getContext(), so it needs the fragment to be attached; the toast is shown with the
        // short duration.
        CustomToast.showToast(getContext(),str,Toast.LENGTH_SHORT);
    }

    public void hiddenLoadingDialog() {
        Handler handler = new Handler();
        // Captures the HUD now so the delayed dismiss closes the one shown at call time; a HUD
        // created by a later showLoadingDialog within the delay is left open.
        final KProgressHUD current = hud;
        // The dismiss runs 1000 ms after the call; if hud was null at call time, nothing happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.dismiss();
                }
            }
        }, 1000);
    }


    public boolean onBackPressed() {
        return false;
    }


    public void showSoftInput(EditText editText) {
        // The field is made focusable and given focus first, because the input method attaches to
        // the focused view; flag 0 requests no special show behaviour.
        editText.setFocusable(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    public void hideSoftInput() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View currentFocus = getActivity().getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so the method
        // returns without doing anything.
        if (currentFocus == null) {
            return;
        }
        // HIDE_NOT_ALWAYS keeps the keyboard up if it was shown with a forced request.
        inputManager.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void refresh() {

    }

    public boolean checkUserLogin() {
        // A stored userId of 0 counts as not logged in: the login screen is started and false
        // tells the caller to stop; any other id returns true.
        if (SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId == 0) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gets a components for dependency injection by its type.
     */
    protected <C> C getComponent(Class<C> componentType) {
        LogUtil.i("BaseFragment" ,"---"+mActivity);
        // The cast is unchecked, so a host activity that does not implement HasComponent, or whose
        // component is not of componentType, fails here with a ClassCastException.
        return componentType.cast(((HasComponent<C>) mActivity).getComponent());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.mActivity = (Activity) context;
        }
    }

    public  int marginTopValue() {
        int marginValue = 0;
        // The status bar height is used only on KitKat (API 19) and above; on older devices the
        // margin stays 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            marginValue = AppApplication.getInstance().getStatusBarHeight();
        }
        return marginValue;
    }

}
