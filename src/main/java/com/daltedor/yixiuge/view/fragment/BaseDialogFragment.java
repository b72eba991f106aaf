/*
 * Gives dialog fragments shared helpers: toasts, a network check, keyboard hiding, screen size
 * with fallbacks, component lookup from the host activity and one reusable progress dialog. Most
 * helpers call getActivity(), so the fragment must be attached when they run.
 */
package com.daltedor.yixiuge.view.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.internal.HasComponent;
import com.daltedor.yixiuge.utils.CustomToast;
import com.daltedor.yixiuge.view.activity.AppApplication;

public class BaseDialogFragment extends DialogFragment {

    protected AppApplication mainApplication;

    protected SharePreferenceManager spUtil;
    private ProgressDialog loadingDialog;

    public void showToast(String toastContent) {
        CustomToast.showToast(getActivity(), toastContent, Toast.LENGTH_SHORT);
    }

    public boolean hasInternetConnected() {
        // Returns true for an active network that is connected or connecting. With no connectivity
        // service or no active network, it shows the check_net_error toast and returns false.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            if ((info != null) && (info.isConnectedOrConnecting())) {
                return true;
            }
        }
        CustomToast.showToast(getActivity(), R.string.check_net_error, Toast.LENGTH_SHORT);
        return false;
    }

    /**
     * 强制关闭系统键盘
     */
    public void forceCloseInput(EditText et) {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A null field is ignored. Otherwise the keyboard is hidden using the field's window
        // token, with flags 0.
        if (et != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), 0); //强制隐藏键盘
        }
    }

    public int getPhoneWith() {
        int width = AppApplication.getInstance().getScreenSize().screenWidth;
        // A width of 0 or less falls back to 480; height falls back to 800 the same way.
        if (width > 0) {
            return width;
        }
        return 480;
    }

    public int getPhoneHeight() {
        int height = AppApplication.getInstance().getScreenSize().screenHeight;
        if (height > 0) {
            return height;
        }
        return 800;
    }


    /**
     * Get a component for dependency injection by its type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // The host activity must implement HasComponent, or the cast throws ClassCastException.
        // cast then checks the component against the requested type.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }

    private FragmentTransaction getFragTramsaction() {
        return getActivity().getSupportFragmentManager().beginTransaction();
    }

    protected void showLoadingDialog(String message) {
        // The dialog is created on first use and then reused, so later calls only change its
        // message and show it again.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(getActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    protected void hiddenLoadingDialog() {
        // Does nothing if showLoadingDialog was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
