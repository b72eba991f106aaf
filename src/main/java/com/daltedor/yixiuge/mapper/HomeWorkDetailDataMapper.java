/*
 * Converts homework-detail replies into beans. parseCommentValue binds the whole reply to
 * CommonBean with fastjson and falls back to a fresh CommonBean when binding returns null or
 * throws, so it never hands back null. The other two methods return a newly built bean or an empty
 * list.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeWorkDetailDataMapper extends BaseModelDataMapper {

    public HomeWorkDetailBean parseHomeWorkDetailInfo(String str) {
        HomeWorkDetailBean data = new HomeWorkDetailBean();
        return data;
    }

    /**
     * 得到评论内容
     */
    public CommonBean parseCommentValue(String string) {
        CommonBean result = new CommonBean();
        try{
            // A null result from fastjson, for example on empty input, keeps the default
            // CommonBean instead of returning null.
            CommonBean data = JSON.parseObject(string, CommonBean.class);
            if (data != null) {
                result = data;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析作品的列表
     */
    public List<HomeWorkDetailProduction> parseProductionList(String string) {
        List<HomeWorkDetailProduction> data = new ArrayList<HomeWorkDetailProduction>();

        try {
            JSONObject obj = new JSONObject(string);
            // optString gives an empty string when workposts is missing, which the JSONArray
            // constructor rejects, sending control to the catch.
            JSONArray result = new JSONArray(obj.optString("workposts"));


        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

}
