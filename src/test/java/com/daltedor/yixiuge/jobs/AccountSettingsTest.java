/*
 * Drives the settings screen reached from the me tab: binding a new phone through the phone
 * screen, and logging out. openSettings() opens the me tab for the given user, taps its settings
 * row and returns the settings screen that follows. Results are read from the server store's users
 * table and from the user info saved in shared preferences.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.PhoneActivity;
import com.daltedor.yixiuge.view.activity.SettingActivity;

import org.junit.Test;

/** Bind or change the phone and log out, from the me tab's settings. */
public class AccountSettingsTest extends AccountSteps {

    private SettingActivity openSettings(long userId) {
        MainActivity main = openMeTab(userId);
        tap(meRow(main, R.id.user_setting));
        return follow(main, SettingActivity.class);
    }

    @Test
    public void bindANewPhone() {
        SettingActivity settings = openSettings(4);
        tap(settings, R.id.rl_bind_phone);
        PhoneActivity phone = follow(settings, PhoneActivity.class);
        type(phone, R.id.et_phone_num, "13700000004");
        tap(phone, R.id.btn_get_code);
        type(phone, R.id.et_code_num, smsCode("13700000004"));
        type(phone, R.id.et_psw, "pw4444");
        tap(phone, R.id.btn_register);
        // Success is taken from the phone screen starting another screen.
        waitFor("main screen", () -> next(phone) != null);
        // The new phone becomes the user's userName, and the typed password replaces the old one.
        assertEquals("13700000004", server.store.get("users", 4).getString("userName"));
        assertEquals("pw4444", server.store.get("users", 4).getString("password"));
        // The old number 13800000004 no longer finds any user.
        assertNull(server.store.userByPhone("13800000004"));
    }

    @Test
    public void phoneScreenRefusesEmptyPasswordAndWrongCode() {
        signIn(4);
        PhoneActivity phone = start(PhoneActivity.class);
        type(phone, R.id.et_phone_num, "13700000004");
        // The code 1 was never sent and the password is empty; the first tap is stopped by the
        // password check, which shows its toast.
        type(phone, R.id.et_code_num, "1");
        tap(phone, R.id.btn_register);
        assertEquals("请输入密码", toast());
        type(phone, R.id.et_psw, "pw4444");
        tap(phone, R.id.btn_register);
        settle();
        // With a password typed, the wrong code is refused: no screen is started and user 4 keeps
        // the old phone as userName.
        assertNull(next(phone));
        assertEquals("13800000004", server.store.get("users", 4).getString("userName"));
    }

    @Test
    public void logOutEndsTheTokenAndReturnsToTheHomeTab() {
        SettingActivity settings = openSettings(1);
        tap(settings, R.id.btn_logout);
        waitFor("logged out", settings::isFinishing);
        // Logging out clears the token on the server and resets the saved user id to 0.
        assertNull(server.store.get("users", 1).getString("token"));
        assertEquals(0, SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId);
        LoginActivity login = follow(settings, LoginActivity.class);
        tap(login, R.id.login_img_cosle);
        // Closing the login screen also finishes the main screen behind it, so the test follows a
        // new main screen.
        assertTrue(login.isFinishing() && MainActivity.mainActivitys.isFinishing());
        MainActivity home = follow(login, MainActivity.class);
        // The new home no longer shows 小画家, user 1's name.
        assertFalse(shows(home, "小画家"));
    }
}
