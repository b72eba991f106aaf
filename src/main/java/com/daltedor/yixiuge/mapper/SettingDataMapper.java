/*
 * Parses a settings reply shaped like the login envelope into LoginDataBean. Missing statusCode or
 * message default to 0 and an empty string.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.LoginDataBean;

import org.json.JSONObject;

public class SettingDataMapper extends BaseModelDataMapper {

    public LoginDataBean parseLoginInfo(String strJson) {
        LoginDataBean loginDataBean = new LoginDataBean();
        try {
            JSONObject obj = new JSONObject(strJson);
            loginDataBean.statusCode = obj.optInt("statusCode");
            loginDataBean.message = obj.optString("message");
            String dataStr = obj.optString("data");
            // A failure while binding the user leaves yiXiuUser unset, while statusCode and
            // message keep the values already read.
            loginDataBean.yiXiuUser = JSON.parseObject(dataStr, YiXiuUser.class);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return loginDataBean;
    }
}
