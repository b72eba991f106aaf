/*
 * Parses a login response with org.json for the status and message, then hands the raw "data" text
 * to fastjson to build the user.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.entity.YiXiuUser;
import com.daltedor.yixiuge.bean.LoginDataBean;

import org.json.JSONObject;

public class TurtorialDataMapper  extends BaseModelDataMapper{

	public LoginDataBean parseLoginInfo(String value){
		LoginDataBean loginDataBean = new LoginDataBean();
		try {
			JSONObject jsonObject = new JSONObject(value);
			loginDataBean.statusCode = jsonObject.optInt("statusCode");
			loginDataBean.message = jsonObject.optString("message");
			String userInfo = jsonObject.optString("data");
			loginDataBean.yiXiuUser = JSON.parseObject(userInfo,YiXiuUser.class);
		} catch (Exception e) {
			// Malformed input is only logged; the bean comes back with whatever fields were set
			// before the failure.
			e.printStackTrace();
		}
		return loginDataBean;
	}

}
