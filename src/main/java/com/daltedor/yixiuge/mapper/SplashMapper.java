/*
 * Builds an ApkUpdateBean from a version-check JSON string, reading only the nested "android"
 * object; any parse exception reaches the caller because nothing here catches it.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.bean.ApkUpdateBean;

public class SplashMapper extends BaseModelDataMapper {

    public ApkUpdateBean transformApkUpdateBean(String obj) {
        ApkUpdateBean updateBean = new ApkUpdateBean();
        JSONObject json = JSON.parseObject(obj);
        JSONObject androidJson = json.getJSONObject("android");
        // Without an "android" object the bean is returned with its default field values.
        if(androidJson != null){
            updateBean.serverUrl = androidJson.getString("url");
            updateBean.versionName = androidJson.getString("version");
            // Missing or null keys give 0 and false from these fastjson getters.
            updateBean.versionCode = androidJson.getIntValue("versioncode");
            updateBean.updateContent = androidJson.getString("changelogs");
            updateBean.isForceUpdate = androidJson.getBooleanValue("isforce");
            updateBean.fileSize = androidJson.getString("fileSize");
            updateBean.md5 = androidJson.getString("md5");
        }
        return updateBean;
    }
}
