/*
 * Turns user-center responses into beans: the profile comes from the "data" field, and work posts
 * from the "workposts" array, whose entries each carry their own JSON text in a content field.
 * Parse failures are logged and end that call's parsing.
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

public class UserCenterFragDataMapper extends BaseModelDataMapper {

    public UserHomePageBean parseUserHomePageBean(String value){
        UserHomePageBean bean = new UserHomePageBean();
        try {
            JSONObject jsonObject = new JSONObject(value);
            String userInfo = jsonObject.optString("data");
            // The fresh bean made above survives only when the outer JSON fails to parse;
            // otherwise fastjson's result replaces it.
            bean = JSON.parseObject(userInfo,UserHomePageBean.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bean;
    }

   // 将作品内容以及图片提取出来
     public List<HomeWorkDetailProduction> parseProductionList(String value){
       List<HomeWorkDetailProduction> productions = new ArrayList<>();
       try {
         JSONObject jsonObject = new JSONObject(value);
         JSONArray jsonArray = new JSONArray(jsonObject.optString("workposts"));
         for(int i=0;i<jsonArray.length();i++){
           String obj = jsonArray.getString(i);
           HomeWorkDetailProduction production = JSON.parseObject(obj,HomeWorkDetailProduction.class);
           if(production != null){
               // content is itself a JSON string; after this step it holds only its "text" value
               // and the images go to pictures.
               JSONObject data = new JSONObject(production.content);
               production.content = data.optString("text");
               List<String> pictures = com.alibaba.fastjson.JSONArray.parseArray(data.optString("images"),String.class);
               if(pictures != null){
                   production.pictures = pictures;
                   // At most three pictures are kept, copied into a new list; five images, for
                   // example, leave the first three.
                   if(pictures.size() > 3){
                      production.pictures = new ArrayList<>(pictures.subList(0,3));
                   }else{
                       production.pictures = pictures;
                   }
               }
               productions.add(production);
           }
         }
       } catch (Exception e) {
         // A failure in any entry stops the loop, so the returned list holds the entries parsed
         // before it.
         e.printStackTrace();
       }
       return productions;
   }

}
