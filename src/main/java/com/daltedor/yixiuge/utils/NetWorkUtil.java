/*
 * Gives static access to a device identifier and to the stored user token, both looked up through
 * AppApplication.getInstance(); getDeviceId creates a new DeviceIdUtil on each call.
 */
package com.daltedor.yixiuge.utils;

import com.daltedor.yixiuge.appdata.utils.SharePreferenceManager;
import com.daltedor.yixiuge.view.activity.AppApplication;

public class NetWorkUtil {
    //    获取机器码
    public static String getDeviceId() {
        DeviceIdUtil deviceIdUtil = new DeviceIdUtil(AppApplication.getInstance());
        String deviceId = deviceIdUtil.getUniqueID();
        return deviceId;
    }

    //    获取用户token
    public static String getUserToken() {
        String token = SharePreferenceManager.getUserToken(AppApplication.getInstance());
        return token;
    }
}
