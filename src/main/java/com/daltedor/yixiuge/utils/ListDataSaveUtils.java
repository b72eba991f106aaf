/*
 * Saves a list as one JSON string under a fixed key in a private SharedPreferences file and reads
 * it back with Gson, through one lazily created instance. Each call reopens the preferences and
 * overwrites the preferences and editor fields, so no state carries over between calls.
 */
package com.daltedor.yixiuge.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ListDataSaveUtils {
    private static ListDataSaveUtils listDataSave;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    public static final String preferenceName = "all_id_save";
    public static final String tag = "id";

    /**
     * Creates the instance on the first call, checking again inside the lock.
     */
    public static ListDataSaveUtils getInstance() {
        if (listDataSave == null) {
            synchronized (ListDataSave.class) {
                if (listDataSave == null) {
                    listDataSave = new ListDataSaveUtils();
                }
            }
        }
        return listDataSave;
    }


    /*
    *list集合转string类型
    * */
    public <T> void setDataList(Context mContext, List<T> datalist) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        editor = preferences.edit();

        // A null or empty list removes the list saved earlier and returns.
        if (null == datalist || datalist.size() <= 0) {
            editor.remove(tag);
            editor.commit();
            return;
        }
        Gson gson = new Gson();
        //转换成json数据，再保存
        String strJson = gson.toJson(datalist);
        // clear() drops every key in this preferences file, not only tag, before the new JSON is
        // written.
        editor.clear();
        editor.putString(tag, strJson);
        editor.commit();
        return;
    }

    /*
    * string类型转换成list集合
    * */
    public <T> List<T> getDataList(Context mContext) {
        preferences = mContext.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        List<T> datalist = new ArrayList<>();
        // A missing key returns the empty list created above.
        String strJson = preferences.getString(tag, null);
        if (null == strJson) {
            return datalist;
        }
        Gson gson = new Gson();
        // T is erased in the TypeToken, so Gson builds the list from the JSON alone: objects come
        // back as maps and numbers as Double rather than as the caller's type.
        datalist = gson.fromJson(strJson, new TypeToken<List<T>>() {
        }.getType());
        return datalist;
    }
}
