/*
 * Logs in through the login screen with the seeded phone and password of user 2, and checks the
 * refused cases. Success is proven by the token and user id saved in preferences and by the main
 * screen showing the user's name. A failure is proven by the toast shown and the login screen
 * staying open.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;

import org.junit.Test;

/** Log in with phone and password from the me tab. */
public class AccountLoginTest extends AccountSteps {

    @Test
    public void phoneAndPasswordLogIn() {
        LoginActivity login = openLogin();
        logIn(login, "13800000002", "123456");
        waitFor("login", login::isFinishing);
        assertEquals("token-student-2", SharePreferenceManager.getUserToken(AppApplication.getInstance()));
        assertEquals(2, SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId);
        MainActivity main = follow(login, MainActivity.class);
        waitShows(main, "小美");
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        LoginActivity login = openLogin();
        logIn(login, "13800000002", "654321");
        // The wrong password reaches the server, and its message is shown as a toast.
        waitToast("手机号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void shortPhoneAndEmptyPasswordAreRefused() {
        LoginActivity login = openLogin();
        // A seven-digit phone and an empty password are refused on the client, so each toast is
        // read at once without waiting. After settling, the users table still holds its four
        // seeded users.
        logIn(login, "1380000", "123456");
        assertEquals("请输入正确的手机号", toast());
        logIn(login, "13800000002", "");
        assertEquals("请输入密码", toast());
        settle();
        assertTrue(server.store.table("users").size() == 4 && !login.isFinishing());
    }
}
