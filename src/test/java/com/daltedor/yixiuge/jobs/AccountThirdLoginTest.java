/*
 * Tests WeChat and QQ sign-in, with the account each platform returns set through sharesdk.*
 * system properties before the tap. A sign-in must finish the login screen, store a user keyed by
 * the platform's open id, and save that user's id in shared preferences. forgetAccounts() clears
 * every key after each test, so the failure test, which sets none, sees no account.
 */
package com.daltedor.yixiuge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.R;
import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.view.activity.AppApplication;
import com.daltedor.yixiuge.view.activity.LoginActivity;
import com.daltedor.yixiuge.view.activity.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;

/** Sign in with WeChat or QQ through the sign-in stand-in. */
public class AccountThirdLoginTest extends AccountSteps {
    /**
     * These are all the properties a test may set; system properties are process-wide, so a key
     * left off this list would leak into later tests.
     */
    private static final String[] KEYS = {"sharesdk.wechat.userId", "sharesdk.wechat.userName",
            "sharesdk.wechat.gender", "sharesdk.wechat.unionid", "sharesdk.qq.userId", "sharesdk.qq.userName",
            "sharesdk.qq.gender", "sharesdk.qq.province", "sharesdk.qq.city"};

    @After
    public void forgetAccounts() {
        for (String k : KEYS) {
            System.clearProperty(k);
        }
    }

    @Test
    public void weChatSignInMakesAnAccountOnceAndReturnsToIt() {
        // The WeChat account the sign-in returns; gender and unionid go with it.
        System.setProperty("sharesdk.wechat.userId", "wx-openid-7");
        System.setProperty("sharesdk.wechat.userName", "微信小画家");
        System.setProperty("sharesdk.wechat.gender", "1");
        System.setProperty("sharesdk.wechat.unionid", "union-7");
        LoginActivity login = openLogin();
        tap(login, R.id.ll_weixin_login);
        waitFor("signed in", login::isFinishing);
        List<JSONObject> found = records("users", "wechatOpenId", "wx-openid-7");
        // Exactly one user carries this open id after the first sign-in.
        assertEquals(1, found.size());
        long id = found.get(0).getLongValue("id");
        assertEquals(id, SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId);
        MainActivity main = follow(login, MainActivity.class);
        waitShows(main, "微信小画家");

        // A second sign-in with the same properties reuses the account: the users table stays at
        // 5, the 4 already stored plus the one just made.
        LoginActivity again = start(LoginActivity.class);
        tap(again, R.id.ll_weixin_login);
        waitFor("signed in again", again::isFinishing);
        assertEquals(5, server.store.table("users").size());
    }

    @Test
    public void qqSignIn() {
        System.setProperty("sharesdk.qq.userId", "qq-openid-8");
        System.setProperty("sharesdk.qq.userName", "QQ画友");
        System.setProperty("sharesdk.qq.gender", "0");
        // For QQ, province and city are set too; the city ends up in the stored user's city field.
        System.setProperty("sharesdk.qq.province", "湖南");
        System.setProperty("sharesdk.qq.city", "长沙");
        LoginActivity login = openLogin();
        tap(login, R.id.login_qq);
        waitFor("signed in", login::isFinishing);
        JSONObject user = records("users", "qqOpenId", "qq-openid-8").get(0);
        assertEquals("QQ画友", user.getString("nickName"));
        assertEquals("长沙", user.getString("city"));
        assertEquals(user.getLongValue("id"), SharePreferenceManager.getUserInfo(AppApplication.getInstance()).userId);
    }

    @Test
    public void failedAuthorizationKeepsTheScreen() {
        LoginActivity login = openLogin();
        tap(login, R.id.ll_weixin_login);
        // With no properties set, authorization fails with this toast, the screen stays open and
        // the users table keeps its 4 records.
        waitToast("授权操作遇到错误，请阅读Logcat输出");
        assertFalse(login.isFinishing());
        assertEquals(4, server.store.table("users").size());
    }
}
