/*
 * Maps raw JSON strings to a CommonBean, a YiXiuUser, or the success flag of a verification-code
 * send.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.CommonBean;

import javax.inject.Singleton;

import org.json.JSONObject;

@Singleton
public class UserInfoDataMapper{

    public CommonBean parseValue(String value){
        CommonBean commonBean = null;
        commonBean = JSON.parseObject(value, CommonBean.class);
        if(commonBean != null){
            return commonBean;
        }
        // parseValue never returns null: a null parse result becomes an empty CommonBean.
        return new CommonBean();
    }

    public YiXiuUser parseUserValue(String value){
        YiXiuUser yiXiuUser = null;
        // Unlike parseValue, no fallback is applied, so the parse result is returned as is.
        yiXiuUser = JSON.parseObject(value, YiXiuUser.class);
        return yiXiuUser;
    }

    public boolean validateCodeSendResult(String value){
        try {
           JSONObject jsonObject = new JSONObject(value);
           // A missing "success" key gives false, as does malformed JSON through the catch below.
           return jsonObject.optBoolean("success");
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
