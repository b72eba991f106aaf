/*
 * Drives SMS-code registration end to end through the UI, on the login screen's register tab and
 * on the register screen. Each test types phone, code and password and taps with tap(), so taps
 * clear the double-tap guard. It then checks the server store's users and smsCodes tables and the
 * user info saved in shared preferences. smsCode() waits for the code recorded for a phone, so the
 * get-code tap has to come before it. Refused input is checked by its toast and by nothing being
 * written to the store.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;
import com.daltedor.yixiuge.view.activity.RegisterActivity;

import org.junit.Test;

/** Register with an SMS code, on the login screen's register tab and on the register screen. */
public class AccountRegisterTest extends AccountSteps {

    @Test
    public void registerTabSignsTheNewUserIn() {
        LoginActivity login = openLogin();
        tap(login, R.id.ll_register);
        assertTrue(shows(login, "完成"));
        type(login, R.id.et_phone_num_register, "13900000009");
        tap(login, R.id.btn_get_code);
        type(login, R.id.et_code_num, smsCode("13900000009"));
        type(login, R.id.et_psw_register, "abc123");
        tap(login, R.id.btn_login);
        // The login screen finishing is the sign that registration went through, so the stored
        // user and the saved info are only read after it.
        waitFor("registered", login::isFinishing);
        JSONObject user = server.store.userByPhone("13900000009");
        assertEquals("abc123", user.getString("password"));
        // The id saved in shared preferences must equal the new record's id, which shows the new
        // user was also signed in and not only created.
        assertEquals(user.getLongValue("id"), SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId);
        MainActivity main = follow(login, MainActivity.class);
        // The expected display name ends in the phone's last four digits, 0009 from 13900000009.
        waitShows(main, "用户0009");
    }

    @Test
    public void registeredPhoneGetsNoCodeAndWrongCodeIsRefused() {
        LoginActivity login = openLogin();
        tap(login, R.id.ll_register);
        type(login, R.id.et_phone_num_register, "13800000001");
        tap(login, R.id.btn_get_code);
        // 13800000001 already belongs to a user, so the get-code tap is answered with this toast
        // and no code is stored for that phone.
        waitToast("您已注册，请直接登录");
        assertNull(server.store.smsCodes.get("13800000001"));

        // No code was asked for this phone and 000000 is typed by hand, so the server refuses it
        // and no user is created.
        type(login, R.id.et_phone_num_register, "13900000008");
        type(login, R.id.et_code_num, "000000");
        type(login, R.id.et_psw_register, "abc123");
        tap(login, R.id.btn_login);
        waitToast("验证码不正确");
        assertNull(server.store.userByPhone("13900000008"));
    }

    @Test
    public void registerTabRefusesShortPhoneAndEmptyCode() {
        LoginActivity login = openLogin();
        tap(login, R.id.ll_register);
        // Six digits is too short; the toast is read at once, without waiting, because the phone
        // is checked on the tap itself.
        type(login, R.id.et_phone_num_register, "139000");
        tap(login, R.id.btn_get_code);
        assertEquals("请输入手机号码", toast());
        type(login, R.id.et_phone_num_register, "13900000007");
        // A full phone number with an empty code field is refused with its own toast.
        tap(login, R.id.btn_login);
        assertEquals("请输入验证码", toast());
        // settle() lets pending work run, so a late code or a late finish would still fail the
        // check below.
        settle();
        assertTrue(server.store.smsCodes.isEmpty() && !login.isFinishing());
    }

    @Test
    public void registerScreenRegisters() {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_phone_num, "13900000006");
        tap(register, R.id.btn_get_code);
        waitToast("验证码发送成功");
        type(register, R.id.et_code_num, smsCode("13900000006"));
        tap(register, R.id.btn_register);
        // The code is right but the password field is empty, so the tap is refused and no user
        // exists until a password is typed.
        assertEquals("请输入密码", toast());
        settle();
        assertNull(server.store.userByPhone("13900000006"));
        type(register, R.id.et_psw, "pw6666");
        tap(register, R.id.btn_register);
        waitFor("registered", register::isFinishing);
        assertEquals("pw6666", server.store.userByPhone("13900000006").getString("password"));
    }

    @Test
    public void registerScreenRefusesShortPhone() {
        RegisterActivity register = start(RegisterActivity.class);
        // Seven digits is refused here as six is on the login tab, and the screen stays open.
        type(register, R.id.et_phone_num, "1390000");
        tap(register, R.id.btn_get_code);
        assertEquals("请输入手机号码", toast());
        assertFalse(register.isFinishing());
    }
}
