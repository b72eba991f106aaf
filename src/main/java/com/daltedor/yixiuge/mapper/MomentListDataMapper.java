/*
 * Parses moment-list and delete replies with fastjson. Each method starts from an empty default
 * and replaces it only when parsing succeeds, so callers never receive null. The list parser walks
 * data.list and re-serializes it before binding the rows.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.NewsFragBean;

import java.util.ArrayList;
import java.util.List;

public class MomentListDataMapper extends BaseModelDataMapper {

    private final String nickSplitTag = "，";

    /**
     * The reply's data.list as NewsFragBean rows; an empty list when the reply has none or can't
     * be parsed.
     */
    public List<NewsFragBean> parseMomentListValue(String string){
        List<NewsFragBean> data = new ArrayList<NewsFragBean>();
        try{
            JSONObject reply = JSON.parseObject(string);
            // Each level is null-checked in order, so a reply missing data or data.list skips
            // binding and returns the empty list.
            if (reply != null && reply.getJSONObject("data") != null && reply.getJSONObject("data").getJSONArray("list") != null) {
                // The list is turned back into text with toJSONString so that parseArray can bind
                // it to NewsFragBean.
                data = JSON.parseArray(reply.getJSONObject("data").getJSONArray("list").toJSONString(), NewsFragBean.class);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }


    /**
     * 删除列表中的数据
     */
    public CommonBean deleteCommentValue(String string) {
        CommonBean result = new CommonBean();
        try{
            // When fastjson returns null or throws, the fresh CommonBean created above is returned
            // instead.
            CommonBean data = JSON.parseObject(string, CommonBean.class);
            if (data != null) {
                result = data;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
