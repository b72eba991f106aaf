/*
 * Parses painting-detail replies. The question-reply, comment, praise and comment-list parsers
 * follow the same fallback pattern: return an empty list, false, or a default bean when the reply
 * cannot be read. Reply content is bound as it stands, without splitting it into separate fields.
 * parseNewsFragValue instead reads the data object into a PaittingDetailBean with no error
 * handling.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.PaittingDetailBean;
import com.daltedor.yixiuge.bean.PostCommentBean;
import com.daltedor.yixiuge.bean.ProReply;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProductionDetailDataMapper2 extends BaseModelDataMapper {
    private final String nickSplitTag = "，";

    public List<ProReply> parseProductionDetailInfo(String json) {
        List<ProReply> productionDetailInfo = new ArrayList<ProReply>();
        try {
            JSONObject object = new JSONObject(json);
            String stringArray = object.optString("questionsCommentRepList");
            // A missing questionsCommentRepList gives an empty string to parseArray, and the null
            // check keeps the empty list whenever no array is bound.
            List<ProReply> proReply = JSON.parseArray(stringArray, ProReply.class);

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
            // Missing success or text that is not JSON gives false.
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
            // A null binding from fastjson leaves the default CommonBean in place.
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

        // Exceptions from fastjson are not caught here. Only a successful reply whose data yields
        // a non-empty array replaces the empty list.
        CommonBean dataBean = JSON.parseObject(string, CommonBean.class);
        if (dataBean!= null && dataBean.success == true) {
            List<PostCommentBean> parseArray = JSON.parseArray(dataBean.data, PostCommentBean.class);
            if (parseArray != null && parseArray.size() > 0) {
                data = parseArray;
            }
        }

        return data;
    }
    public PaittingDetailBean parseNewsFragValue(String string) {
        PaittingDetailBean data = new PaittingDetailBean();
        // Nothing is caught here: malformed text, or a reply without a data object, throws to the
        // caller instead of returning a default bean.
        com.alibaba.fastjson.JSONObject jsonObject= JSON.parseObject(string);
        String strings = jsonObject.getJSONObject("data").toString();
        data = com.alibaba.fastjson.JSONObject.parseObject(strings, PaittingDetailBean.class);
        return data;
    }
}
