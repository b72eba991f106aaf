package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.daltedor.yixiuge.AppTestBase;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;

/** Steps the account tests share: the way to the login screen, taps past the double-tap guard, the SMS code. */
public abstract class AccountSteps extends AppTestBase {

    /** Launcher → main screen → the me tab, which opens the login screen for a logged-out user. */
    protected LoginActivity openLogin() {
        MainActivity main = openMain();
        click(main, R.id.layout_uesr_center);
        return follow(main, LoginActivity.class);
    }

    /** Types the phone and password into the login screen and taps its login button. */
    protected static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.et_phone_num, phone);
        type(login, R.id.et_psw, password);
        tap(login, R.id.btn_login);
    }

    private static long lastTap;

    /**
     * Taps the view, half a second or more after the last tap: the app's screens drop a second
     * tap within half a second (ClickUtil), which goes by the wall clock.
     */
    protected static void tap(View v) {
        long wait = lastTap + 520 - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        click(v);
        lastTap = System.currentTimeMillis();
    }

    protected static void tap(Activity a, int id) {
        View v = a.findViewById(id);
        assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
        tap(v);
    }

    /** The SMS code the server stand-in last sent to the phone. */
    protected String smsCode(String phone) {
        waitFor("sms to " + phone, () -> server.store.smsCodes.get(phone) != null);
        return server.store.smsCodes.get(phone);
    }
}
