/*
 * Resets user 4's password from the login screen's forgot-password link: the phone number, an SMS
 * code requested from the stub server, and the new password twice. The success test reads the code
 * sent to that phone, checks the stored password and logs in with it. The failure test shows that
 * a mismatched repeat is refused on the client and that a wrong code leaves the seeded password.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.view.activity.ChangePaswActivity;
import com.daltedor.yixiuge.view.activity.LoginActivity;

import org.junit.Test;

/** Reset the password with an SMS code, from the login screen's "forgot password". */
public class AccountPasswordTest extends AccountSteps {

    private ChangePaswActivity openReset() {
        LoginActivity login = openLogin();
        tap(login, R.id.tv_forget_psw);
        return follow(login, ChangePaswActivity.class);
    }

    /**
     * Fills the code, the password and its repeat; the phone is typed separately, since the
     * failure test never requests a code.
     */
    private void fill(ChangePaswActivity reset, String code, String psw, String again) {
        type(reset, R.id.et_code_num, code);
        type(reset, R.id.et_psw, psw);
        type(reset, R.id.querenet_psw, again);
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        ChangePaswActivity reset = openReset();
        type(reset, R.id.et_phone_num, "13800000004");
        tap(reset, R.id.btn_get_code);
        waitToast("验证码发送成功");
        fill(reset, smsCode("13800000004"), "newpw88", "newpw88");
        tap(reset, R.id.btn_register);
        waitFor("back to login", reset::isFinishing);
        // The success toast is read only after the page finishes, together with the return to
        // login.
        assertEquals("修改密码成功", toast());
        assertEquals("newpw88", server.store.userByPhone("13800000004").getString("password"));

        LoginActivity login = follow(reset, LoginActivity.class);
        logIn(login, "13800000004", "newpw88");
        waitFor("logged in", login::isFinishing);
    }

    @Test
    public void wrongCodeLeavesThePasswordAndMismatchIsCaught() {
        ChangePaswActivity reset = openReset();
        type(reset, R.id.et_phone_num, "13800000004");
        // Code 1 was never sent, and the two passwords differ; the mismatch is caught first, on
        // the client, so the page stays open.
        fill(reset, "1", "newpw88", "newpw89");
        tap(reset, R.id.btn_register);
        assertEquals("请确认密码是否正确", toast());
        assertFalse(reset.isFinishing());

        fill(reset, "1", "newpw88", "newpw88");
        tap(reset, R.id.btn_register);
        // With matching passwords but the wrong code the page still closes, yet after settling the
        // stored password is still the seeded 123456.
        waitFor("back to login", reset::isFinishing);
        settle();
        assertEquals("123456", server.store.userByPhone("13800000004").getString("password"));
    }
}
