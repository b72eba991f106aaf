/*
 * Reads and writes one private SharedPreferences file holding the logged-in user as fastjson JSON
 * with its token beside it, the screen size as three ints, and string or int slots for payment
 * results, search histories and a video position. Every write uses commit, which writes
 * synchronously and blocks the calling thread; its boolean result is ignored. Login state rests on
 * the token alone, so isLogin follows setUserToken and saveUserInfos, not the JSON user.
 */
package com.daltedor.yixiuge.appdata.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.ScreenSizeBean;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;

/**
 * SharedPreferences数据存储: the logged-in user, its token, the screen size and the small
 * flags and histories the screens keep between launches.
 */
public class SharePreferenceManager {
    /**
     * These file and key names are what is stored on the device, so renaming any of them makes
     * earlier saved values unreadable.
     */
    private static final String SP_NAME = "yixiuge_share_data";

    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_USER_TOKEN = "user_token";
    private static final String KEY_WECHAT_TOKEN = "wechat_token_data";
    private static final String KEY_SCREEN_WIDTH = "screen_width";
    private static final String KEY_SCREEN_HEIGHT = "screen_height";
    private static final String KEY_SCREEN_DENSITY_DPI = "screen_density_dpi";
    private static final String KEY_PAY_RESULT = "pay_result";
    private static final String KEY_PAY_RESULT_SECOND = "pay_result_second";
    private static final String KEY_PAY_RESULT_THIRD = "pay_result_third";
    private static final String KEY_STRING_NEW = "string_new";//搜索用户历史
    private static final String KEY_COURSE_STRING_NEW = "course_string_new";//搜索课程历史
    private static final String KEY_STRING_11 = "string_11";
    private static final String KEY_VIDEO_NEXT = "video_next";

    private static SharedPreferences getSp(Context context) {
        // The same name is used on every call, so all methods here share one preferences file.
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 保存用户信息: the user as JSON, and its token under the token key.
     */
    public static void saveUserInfos(Context context, YiXiuUser user) {
        // Both keys go in one edit, so user and token are committed together. A user with a null
        // token removes the token key, since putString with null acts as remove, and isLogin then
        // returns false.
        getSp(context).edit()
                .putString(KEY_USER_INFO, JSON.toJSONString(user))
                .putString(KEY_USER_TOKEN, user.token)
                .commit();
    }

    /**
     * 获取用户信息, never null: with nothing stored it is a new (logged-out) user.
     */
    public static YiXiuUser getUserInfo(Context context) {
        String json = getSp(context).getString(KEY_USER_INFO, "");
        YiXiuUser user = null;
        // Parsing is skipped for the empty default, and any null result is replaced by a fresh
        // user below.
        if (!TextUtils.isEmpty(json)) {
            user = JSON.parseObject(json, YiXiuUser.class);
        }
        if (user == null) {
            user = new YiXiuUser();
        }
        return user;
    }

    public static void setUserToken(Context context, String token) {
        getSp(context).edit().putString(KEY_USER_TOKEN, token).commit();
    }

    public static String getUserToken(Context context) {
        // Returns the empty string, never null, when no token is stored.
        return getSp(context).getString(KEY_USER_TOKEN, "");
    }

    /**
     * 是否登录: a token is stored.
     */
    public static boolean isLogin(Context context) {
        // True exactly when the stored token is non-null and non-empty; the saved user JSON is not
        // consulted.
        return !TextUtils.isEmpty(getUserToken(context));
    }

    /**
     * 保存微信授权返回的数据
     */
    public static void saveWeChatTokenData(Context context, String data) {
        getSp(context).edit().putString(KEY_WECHAT_TOKEN, data).commit();
    }

    public static void setScreenSize(Context context, ScreenSizeBean bean) {
        getSp(context).edit()
                .putInt(KEY_SCREEN_WIDTH, bean.screenWidth)
                .putInt(KEY_SCREEN_HEIGHT, bean.screenHeight)
                .putInt(KEY_SCREEN_DENSITY_DPI, bean.screenDensityDpi)
                .commit();
    }

    /**
     * 获取屏幕尺寸, never null: all zeros until setScreenSize has run.
     */
    public static ScreenSizeBean getScreenSize(Context context) {
        SharedPreferences sp = getSp(context);
        ScreenSizeBean bean = new ScreenSizeBean();
        // Each field defaults to 0 on its own, so a caller must check for zero before dividing by
        // it.
        bean.screenWidth = sp.getInt(KEY_SCREEN_WIDTH, 0);
        bean.screenHeight = sp.getInt(KEY_SCREEN_HEIGHT, 0);
        bean.screenDensityDpi = sp.getInt(KEY_SCREEN_DENSITY_DPI, 0);
        return bean;
    }

    public static void setPayResult(Context context, String value) {
        // The three pay-result slots share one pattern: set stores, get returns "" when unset, and
        // clea removes the key so the next get gives "" again.
        getSp(context).edit().putString(KEY_PAY_RESULT, value).commit();
    }

    public static String getPayResult(Context context) {
        return getSp(context).getString(KEY_PAY_RESULT, "");
    }

    public static void cleaPayResult(Context context) {
        getSp(context).edit().remove(KEY_PAY_RESULT).commit();
    }

    public static void setPayResultSecond(Context context, String value) {
        getSp(context).edit().putString(KEY_PAY_RESULT_SECOND, value).commit();
    }

    public static String getPayResultSecond(Context context) {
        return getSp(context).getString(KEY_PAY_RESULT_SECOND, "");
    }

    public static void cleaPayResultSecond(Context context) {
        getSp(context).edit().remove(KEY_PAY_RESULT_SECOND).commit();
    }

    public static void setPayResultThird(Context context, String value) {
        getSp(context).edit().putString(KEY_PAY_RESULT_THIRD, value).commit();
    }

    public static String getPayResultThird(Context context) {
        return getSp(context).getString(KEY_PAY_RESULT_THIRD, "");
    }

    public static void cleaPayResultThird(Context context) {
        getSp(context).edit().remove(KEY_PAY_RESULT_THIRD).commit();
    }

    public static void setStringNew(Context context, String value) {
        // Each history is one string per key, overwritten whole on each set; cleaStringNew removes
        // it, so getStringNew then returns "".
        getSp(context).edit().putString(KEY_STRING_NEW, value).commit();
    }

    public static String getStringNew(Context context) {
        return getSp(context).getString(KEY_STRING_NEW, "");
    }

    public static void cleaStringNew(Context context) {
        getSp(context).edit().remove(KEY_STRING_NEW).commit();
    }

    public static void setCourseStringNew(Context context, String value) {
        getSp(context).edit().putString(KEY_COURSE_STRING_NEW, value).commit();
    }

    public static String getCourseStringNew(Context context) {
        return getSp(context).getString(KEY_COURSE_STRING_NEW, "");
    }

    public static void setString11(Context context, int value) {
        getSp(context).edit().putInt(KEY_STRING_11, value).commit();
    }

    public static void cleaString11(Context context) {
        getSp(context).edit().remove(KEY_STRING_11).commit();
    }

    public static void setVideNext(Context context, int position) {
        getSp(context).edit().putInt(KEY_VIDEO_NEXT, position).commit();
    }

    public static int getVideoNext(Context context) {
        // Returns 0 until setVideNext has stored a position, and 0 is also a valid stored value,
        // so 0 cannot tell "never set" from a stored 0.
        return getSp(context).getInt(KEY_VIDEO_NEXT, 0);
    }
}
