/*
 * Parses follow and fan responses: the follow result becomes a CommonBean through fastjson, and
 * the friend list is mapped from the "entity" array. This class does not extend
 * BaseModelDataMapper, so it carries its own copy of the null fallback used in parseCommonResult.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.FansBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FansDataMapper {
    public FansDataMapper() {

    }

    public CommonBean doFollowResult(String result) {
        CommonBean commonBean=new CommonBean();
        // Nothing catches exceptions here, so malformed JSON throws to the caller, while a null
        // parse result still yields an empty CommonBean.
        CommonBean tmpCommonBean = JSON.parseObject(result, CommonBean.class);
        if(tmpCommonBean!=null){
           commonBean = tmpCommonBean;
        }
        return commonBean;
    }

    public List<FansBean> parseFrindListData(String result) {
        List<FansBean> arrs = new ArrayList<>();
        try {

          JSONObject object=new JSONObject(result);
            // A missing entity key gives an empty string from optString. Any parsing exception
            // leaves the empty list created first.
            String data=object.optString("entity");
            arrs = JSONArray.parseArray(data, FansBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrs;
    }
}
