/*
 * Parses the classification page response into one ClassifyFragBean that holds banner, arts, music
 * and dance lists, each mapped by fastjson from the "data" object. The returned list holds that
 * single bean, or it is empty when "data" is missing or a parse throws.
 */
package com.daltedor.yixiuge.mapper;

import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.bean.ClassifyFragBean;
import com.daltedor.yixiuge.bean.HomeFragItemBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ClassifyFragDataMapper extends BaseModelDataMapper {
    public ClassifyFragDataMapper() {

    }

    public List<ClassifyFragBean> parseClassifyFragData(final String result){
        List<ClassifyFragBean> bean = new ArrayList<>();
        ClassifyFragBean bean1 = new ClassifyFragBean();
        try {
            JSONObject object1=new JSONObject(result);
            JSONObject jsonObject=object1.getJSONObject("data");

            bean1.bannerList = JSONArray.parseArray(jsonObject.optString("banners"), HomeFragItemBean.class);
            bean1.arts = JSONArray.parseArray(jsonObject.optString("arts"), HomeFragItemBean.class);
            bean1.music = JSONArray.parseArray(jsonObject.optString("music"), HomeFragItemBean.class);
            bean1.dance = JSONArray.parseArray(jsonObject.optString("dance"), HomeFragItemBean.class);
            bean.add(bean1);
            // These size() calls throw if a list came back null. The bean was already added, so
            // the returned list still holds it, and the exception is only printed.
            Log.e("fl", "" + bean1.bannerList.size());
            Log.e("fl", "" + bean1.music.size());
            Log.e("fl", "" + bean1.dance.size());
            Log.e("fl", "" + bean.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }
}
