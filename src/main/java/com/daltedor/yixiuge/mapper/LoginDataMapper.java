/*
 * Parses login-related replies. parseLoginInfo reads the envelope fields one at a time, while the
 * two auth methods bind the whole text straight to a bean.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.LoginDataBean;
import com.daltedor.yixiuge.bean.WeChatAuthData;
import com.daltedor.yixiuge.bean.WeChatUserInfo;

import org.json.JSONObject;

/**
 * 登录
 */
public class LoginDataMapper extends BaseModelDataMapper {


    public LoginDataBean parseLoginInfo(String str) {
        LoginDataBean loginDataBean = new LoginDataBean();

        try {
            JSONObject obj = new JSONObject(str);
            // Absent keys give 0 for statusCode and an empty string for message. Both are set
            // before the user is bound, so a bad data payload still leaves them readable.
            loginDataBean.statusCode = obj.optInt("statusCode");
            loginDataBean.message = obj.optString("message");
            String dataStr = obj.optString("data");
            loginDataBean.yiXiuUser = JSON.parseObject(dataStr, YiXiuUser.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return loginDataBean;

    }

    /**
     * Nothing is caught here or in parseWeChatUserData, so any parse exception reaches the caller.
     */
    public WeChatAuthData parseAuthData(String str) {
        return JSON.parseObject(str, WeChatAuthData.class);
    }

    public WeChatUserInfo parseWeChatUserData(String str) {
        return JSON.parseObject(str, WeChatUserInfo.class);
    }




}
