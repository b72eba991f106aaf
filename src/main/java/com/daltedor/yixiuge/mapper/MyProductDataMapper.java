/*
 * Maps a user's home page and work posts from server replies. The home page comes from the entity
 * field, bound with fastjson. Each work post carries a content field that is itself JSON text; it
 * is unpacked into plain text and at most three picture URLs.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;
import com.daltedor.yixiuge.bean.UserHomePageBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyProductDataMapper extends BaseModelDataMapper {
    public UserHomePageBean parseUserHomePageBean(String string) {
        UserHomePageBean result = new UserHomePageBean();
        // Only org.json's JSONException is caught here, so an exception thrown by fastjson while
        // binding the entity reaches the caller.
        try {
            JSONObject jsonObject = new JSONObject(string);
            String jsonData = jsonObject.optString("entity");
            UserHomePageBean parsed = JSON.parseObject(jsonData, UserHomePageBean.class);
            // A null entity binding keeps the default UserHomePageBean, so the result is never
            // null.
            if (parsed != null) {
                result = parsed;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public List<HomeWorkDetailProduction> parseProductionList(String string) {
        List<HomeWorkDetailProduction> result = new ArrayList<HomeWorkDetailProduction>();
        try {
            JSONObject jsonObject = new JSONObject(string);
            // A missing workposts key gives an empty string, which the JSONArray constructor
            // rejects, leaving the list empty.
            JSONArray jsonArray = new JSONArray(jsonObject.optString("workposts"));


            for (int i = 0; i < jsonArray.length(); i++) {
                String getString = jsonArray.getString(i);

                HomeWorkDetailProduction homeWorkDetailProduction = JSON.parseObject(getString, HomeWorkDetailProduction.class);
                if (homeWorkDetailProduction != null) {

                    // content is replaced by its own text field. If any post's content is not a
                    // JSON object, the exception stops the loop, and the posts added before it are
                    // returned.
                    JSONObject jsonData = new JSONObject(homeWorkDetailProduction.content);
                    homeWorkDetailProduction.content = jsonData.optString("text");

                    List<String> picStrings = com.alibaba.fastjson.JSONArray.parseArray(jsonData.optString("images"), String.class);
                    if (picStrings != null) {
                        homeWorkDetailProduction.pictures = picStrings;
                        // Pictures are capped at three: five images keep indices 0 to 2, copied
                        // into a new ArrayList detached from the parsed list.
                        if(picStrings.size() > 3){
                            homeWorkDetailProduction.pictures = new ArrayList<String>(picStrings.subList(0, 3));
                        } else {
                            homeWorkDetailProduction.pictures = picStrings;
                        }
                    }
                    result.add(homeWorkDetailProduction);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
