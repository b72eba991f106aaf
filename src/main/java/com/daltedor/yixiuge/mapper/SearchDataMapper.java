/*
 * Parses search and classification replies into beans, using org.json to walk envelopes and
 * fastjson to bind list items. Each method catches and prints failures and returns whatever it had
 * filled so far, never null. Unlike the other mappers, it does not extend BaseModelDataMapper.
 */
package com.daltedor.yixiuge.mapper;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.ClassifyDetailBean;
import com.daltedor.yixiuge.bean.ClassifyFragBean;
import com.daltedor.yixiuge.bean.ClassifyFragItemBean;
import com.daltedor.yixiuge.bean.CourseSearchBeanAll;
import com.daltedor.yixiuge.bean.HomeSearchAllBean;
import com.daltedor.yixiuge.bean.MyNewCourseBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SearchDataMapper {

    public List<ClassifyFragBean> parseClassifyDetailActivityData(JSONObject jo) {
        List<ClassifyFragBean> listOther = new ArrayList<ClassifyFragBean>();
        try {
            // optJSONArray returns null when clist is absent; the loop then throws on length and
            // the catch returns the empty list.
            JSONArray optJSONArray = jo.optJSONArray("clist");
            JSONArray jsonArray = new JSONArray();
            for (int i = 0; i<optJSONArray.length(); i++){
                ClassifyFragBean bean = new ClassifyFragBean();
                List<ClassifyFragItemBean> list = new ArrayList<ClassifyFragItemBean>();
                JSONObject optJsonObject = optJSONArray.getJSONObject(i);
                JSONArray jArray = optJsonObject.optJSONArray("clist");
                // Every outer clist element has its own nested clist, whose items are bound one by
                // one to ClassifyFragItemBean.
                for (int j=0; j< jArray.length(); j++) {
                    JSONObject jObject = jArray.getJSONObject(j);
                    ClassifyFragItemBean item = JSON.parseObject(jObject.toString(), ClassifyFragItemBean.class);
                    list.add(item);
                }
                listOther.add(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOther;
    }

    public HomeSearchAllBean parseClassifyDetailData(String str){
        HomeSearchAllBean bean = new HomeSearchAllBean();
        ClassifyDetailBean data = new ClassifyDetailBean();
        List<ClassifyDetailBean> list = new ArrayList<ClassifyDetailBean>();
        try {
            JSONObject jo = new JSONObject(str);
            JSONObject jdata = jo.getJSONObject("data");
            String array = jdata.optString("list");
            // getInt throws when borderId is missing or not numeric, which leaves the bean with
            // default values.
            Integer bordId = jdata.getInt("borderId");
            Log.e("--xin",bordId + "");
            data.borderId = bordId;
            list = com.alibaba.fastjson.JSONArray.parseArray(array,ClassifyDetailBean.class);
            // Both fields are assigned after the list is bound, so a failure during binding leaves
            // bean untouched.
            bean.borderId = bordId;
            bean.list = list;
        }catch (Exception e){
            e.printStackTrace();
        }

        return bean;
    }

    public CourseSearchBeanAll parseCourseDetailData(String str){
        CourseSearchBeanAll bean = new CourseSearchBeanAll();
        List<MyNewCourseBean> list = new ArrayList<MyNewCourseBean>();
        try {
            JSONObject jo = new JSONObject(str);
            JSONObject jdata = jo.getJSONObject("data");
            String array = jdata.optString("list");
            // borderId is stored before the list is bound, so a bad list still returns the border
            // value.
            Integer bordId = jdata.getInt("borderId");
            bean.borderId = bordId;
            list = com.alibaba.fastjson.JSONArray.parseArray(array,MyNewCourseBean.class);
            bean.list = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }

}
