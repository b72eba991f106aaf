/*
 * Copies fields from an already parsed update JSON object into an ApkUpdateBean, using key names
 * different from SplashMapper's; missing keys fall back to empty strings and 0.
 */
package com.daltedor.yixiuge.mapper;

import com.daltedor.yixiuge.bean.ApkUpdateBean;

import org.json.JSONObject;

public class UpdateAPKDataMapper extends BaseModelDataMapper{

	public ApkUpdateBean transformApkUpdateBean(JSONObject json) {
		ApkUpdateBean updateBean = new ApkUpdateBean();
			try {
				updateBean.serverUrl = json.optString("appUrl");
				updateBean.versionName = json.optString("appVersion");
				updateBean.versionCode = json.optInt("appVersionCode");
				updateBean.updateContent = json.optString("readme");
				// Only a "forced" value of 1 makes the update mandatory; 0, 2 or an absent key all
				// give false.
				updateBean.isForceUpdate = 1 == json.optInt("forced") ? true : false;
				updateBean.createTime = json.optString("createTime");
				updateBean.fileSize = json.optString("size");
				updateBean.md5 = json.optString("md5");
			} catch (Exception e) {
				e.printStackTrace();
			}
		    return updateBean;
	}

}
