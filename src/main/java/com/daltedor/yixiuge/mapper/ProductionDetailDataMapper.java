/*
 * Parses production-detail replies: question replies, comment and praise results, and comment
 * lists. Reply objects carry a content field holding JSON text, which is split into separate text
 * and voice fields. Most methods fall back to an empty or default result when parsing fails.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.ProReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductionDetailDataMapper extends BaseModelDataMapper {

    public List<ProReply> parseProductionDetailInfo(String json) {
        List<ProReply> productionDetailInfo = new ArrayList<ProReply>();
        try {
            // Any failure here, such as a missing list or a content that is not a JSON object,
            // leaves the empty list to be returned.
            JSONObject object = new JSONObject(json);
            String stringArray = object.optString("questionsCommentRepList");
            List<ProReply> proReply = JSON.parseArray(stringArray, ProReply.class);
            for(int i=0;i<proReply.size();i++ )
            {
                // content holds JSON text; its text and voices fields are copied into contentText
                // and audioUrl.
                JSONObject object2 = new JSONObject(proReply.get(i).content);
                proReply.get(i).contentText = object2.optString("text");
                proReply.get(i).audioUrl = object2.optString("voices");
            }
            if (proReply != null) {
                productionDetailInfo = proReply;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return productionDetailInfo;
    }


    /**
     * 解析评论信息
     */
    public boolean parseCommentValue(String string) {
        boolean result = false;
        try{
            JSONObject resultString = new JSONObject(string);
            // optBoolean yields false when success is absent, and text that is not JSON also ends
            // as false.
            result = resultString.optBoolean("success");
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 解析点赞信息
     */
    public CommonBean parsePraiseValue(String string) {
        CommonBean result = new CommonBean();
        try{
            // A null binding keeps the default CommonBean, so callers always get an object.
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
     * 解析评论列表信息
     */
    public List<PostCommentBean> parseCommentList(String string) {
        List<PostCommentBean> data = new ArrayList<PostCommentBean>();

        // This method has no try block, so malformed text throws to the caller. The empty list is
        // replaced only when success is true and data parses to at least one comment.
        CommonBean dataBean = JSON.parseObject(string, CommonBean.class);
        if (dataBean!= null && dataBean.success == true) {
            List<PostCommentBean> parseArray = JSON.parseArray(dataBean.data, PostCommentBean.class);
            if (parseArray != null && parseArray.size() > 0) {
                data = parseArray;
            }
        }

        return data;
    }
}
