/*
 * Parses registration-flow replies: user profiles, login envelopes, the result of sending a
 * verification code, and the registration result. Each method prints exceptions and returns a
 * default object or false rather than throwing. The constructor is marked for injection so that a
 * dependency-injection graph can supply instances.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.LoginDataBean;
import com.daltedor.yixiuge.bean.RegisterBean;

import javax.inject.Inject;

import org.json.JSONObject;

public class RegisterDataMapper extends BaseModelDataMapper {
    @Inject
    public RegisterDataMapper() {
    }
    


    public YiXiuUser parseUserInfo(JSONObject json) {
        YiXiuUser yiXiuUser = new YiXiuUser();

        try {

            // The JSONObject is serialized back to text so fastjson can bind it; a failure leaves
            // the empty YiXiuUser created above.
            yiXiuUser = JSON.parseObject(json.toString(), YiXiuUser.class);


        } catch (Exception e) {
            e.printStackTrace();
        }


        return yiXiuUser;
    }

    public LoginDataBean parseLoginInfo(String str) {
        LoginDataBean loginDataBean = new LoginDataBean();

        try {
            JSONObject obj = new JSONObject(str);
            // statusCode and message default to 0 and an empty string when absent, and both are
            // set before the user binding that might fail.
            loginDataBean.statusCode = obj.optInt("statusCode");
            loginDataBean.message = obj.optString("message");
            String dataStr = obj.optString("data");
            loginDataBean.yiXiuUser = JSON.parseObject(dataStr, YiXiuUser.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return loginDataBean;

    }

    public boolean validateCodeSendResult(String string) {
        boolean result = false;
        try{
            JSONObject resultString = new JSONObject(string);
            // An absent success key or text that is not JSON yields false.
            result = resultString.optBoolean("success");
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;

    }


    public RegisterBean parseRegisterInfo(String str) {
        RegisterBean data = new RegisterBean();
        try{
            // A null binding keeps the default RegisterBean, so the result is never null.
            RegisterBean registerBean = JSON.parseObject(str, RegisterBean.class);
            if (registerBean != null) {
                data = registerBean;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
}
