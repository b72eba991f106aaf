/*
 * Converts home-screen server replies into beans, mixing org.json for walking objects by hand with
 * fastjson for binding arrays and nested objects to bean classes. Each method creates its result
 * bean first and then fills it field by field inside a try block. When a step throws, the
 * exception is printed and the partly filled bean is returned, so callers get a non-null object
 * whose later fields may be unset.
 */
package com.daltedor.yixiuge.mapper;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.HomeFragBean;
import com.daltedor.yixiuge.bean.HomeFragItemBean;
import com.daltedor.yixiuge.bean.HomeLoadMoreBean;
import com.daltedor.yixiuge.bean.StudentWorks;
import com.daltedor.yixiuge.bean.WebBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragDataMapper extends BaseModelDataMapper {

    /**
     * 首页上啦加载方法类型转换
     */
    public HomeLoadMoreBean parseHomeLoadMoreFragData(String str) {
        HomeLoadMoreBean data = new HomeLoadMoreBean();
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(str);
            JSONObject jo = new JSONObject(builder.toString());
            JSONObject jdata = jo.getJSONObject("data");
            int borderId = jdata.optInt("borderId");
            // borderId is stored before infos is bound, so a failure while binding the list still
            // keeps it; optInt yields 0 when the key is absent.
            data.borderId = borderId;
            data.loadmorelist = com.alibaba.fastjson.JSONArray.parseArray(jdata.optString("infos"), HomeFragItemBean.class);
        } catch (Exception e ) {
            e.printStackTrace();
        }
        return data;
    }

    public WebBean showWebbean(String str){
        WebBean data = new WebBean();
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(str);
            JSONObject jo = new JSONObject(builder.toString());
            JSONObject jdata = jo.getJSONObject("data");
            // getString throws when url is absent, which skips the assignment and leaves vewUrl
            // unset on the returned bean.
            String url = jdata.getString("url");
            data.vewUrl = url;
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }

    public HomeFragBean parseHomeFragData(String str){
        HomeFragBean data = new HomeFragBean();
        List<HomeFragItemBean> listdata = new ArrayList<HomeFragItemBean>();
        HomeFragItemBean item = null;
        StringBuilder builder = new StringBuilder();
        builder.append(str);
        JSONObject jo = null;
        try {
            jo = new JSONObject(builder.toString());
            JSONObject data2 = jo.getJSONObject("data");
            int bordid = data2.optInt("borderId");
            // bordid is set before star is touched, so a reply without a star object keeps bordid
            // while todayStar, banners, great homeworks and infos all stay unset.
            data.bordid = bordid;
            Log.e("borderId", bordid + "");
            JSONObject jsonObject = data2.getJSONObject("star");
            // The star object is read twice: by hand through org.json to walk studentWorks, and
            // through fastjson to fill the other HomeFragItemBean fields.
            item = JSON.parseObject(data2.optString("star"), HomeFragItemBean.class);
            JSONArray rrr = jsonObject.getJSONArray("studentWorks");
            List<StudentWorks> string = new ArrayList<StudentWorks>();
            // Each studentWorks entry keeps only id and poster, so two entries give a worksList of
            // two StudentWorks. The list is assigned inside the loop, so an empty array leaves
            // worksList as fastjson bound it.
            for (int i = 0; i < rrr.length(); i++){
                StudentWorks s = new StudentWorks();
                JSONObject jsonObject2 = rrr.getJSONObject(i);
                int id = jsonObject2.optInt("id");
                String poster = jsonObject2.optString("poster");
                s.id = id;
                s.poster = poster;
                string.add(s);
                item.worksList = string;
            }
            // todayStar ends up as a one-element list holding the star item.
            listdata.add(item);
            data.todayStar = listdata;
            Log.e("--rrrr--",listdata.size() + "");
            //首页banner数据
            data.bannerList = com.alibaba.fastjson.JSONArray.parseArray(data2.optString("banners"), HomeFragItemBean.class);
            //首页大作业数据
            data.paintList = com.alibaba.fastjson.JSONArray.parseArray(data2.optString("greatHomeworks"), HomeFragItemBean.class);
            //首页动态数据
            data.danceList = com.alibaba.fastjson.JSONArray.parseArray(data2.optString("infos"), HomeFragItemBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return data;
    }
}
