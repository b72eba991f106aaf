package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备唯一标识: the device's ANDROID_ID, or, where the device has none, a random id made once
 * and kept in the app's preferences.
 */
public class DeviceIdUtil {
    private static final String SP_NAME = "device_id";
    private static final String KEY_UUID = "uuid";

    private Context context;

    public DeviceIdUtil(Context context) {
        this.context = context;
    }

    public String getUniqueID() {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        SharedPreferences sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String uuid = sp.getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            sp.edit().putString(KEY_UUID, uuid).commit();
        }
        return uuid;
    }
}
