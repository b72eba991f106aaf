/*
 * Turns server response strings into RESTResult wrappers or CommonBean objects, using org.json for
 * the envelope fields and fastjson for whole beans. Two envelope shapes are handled: transform
 * reads the keys EC, BM and EM, while the other transform methods read errCode, result, pageState
 * and value and differ only in how they type value. Each transform method catches any exception,
 * prints it and still returns its RESTResult, holding whatever setters ran before the failure.
 * Callers then pass that result to isRestResultSuccess, and subclasses inherit all of these
 * helpers.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.appdata.utils.LogUtil;
import com.daltedor.yixiuge.appdomain.bean.RESTResult;
import com.daltedor.yixiuge.bean.CommonBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseModelDataMapper {
    /**
     * Injectable no-argument constructor, which the enum factory also calls directly.
     */
    @Inject public BaseModelDataMapper() {

    }
    /**
     * 解析Http结果
     */
    public RESTResult<JSONObject> transform(String result) {
        LogUtil.i("httpResult====",result);
        RESTResult<JSONObject> restResult = new RESTResult<>();
        try {
            JSONObject dataObject = new JSONObject(result);
            // A missing EC key becomes "-1", so isRestResultSuccess reports failure. If the string
            // is not valid JSON, the constructor above throws and no setter runs.
            String ec = dataObject.optString("EC", "-1");
            restResult.setErrCode(ec);
            // optJSONObject gives null when BM is absent or not an object, so data can be null
            // even when the error code is "0".
            restResult.setData(dataObject.optJSONObject("BM"));
            restResult.setErrorMsg(dataObject.optString("EM"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return restResult;
    }
    /**
     * 解析Http结果
     */
    public RESTResult<JSONObject> transformWithOutPageState(String result) {
        RESTResult<JSONObject> restResult = new RESTResult<>();
        try {
            JSONObject dataObject = new JSONObject(result);
            // Same "-1" fallback, but under the key errCode. This envelope also carries result and
            // pageState next to value.
            String ec = dataObject.optString("errCode", "-1");
            restResult.setErrCode(ec);
            restResult.setResult(dataObject.optString("result"));
            restResult.setPageState(dataObject.optString("pageState"));
            restResult.setData(dataObject.optJSONObject("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restResult;
    }
    /**
     * 属性为String类型解析
     */
    public RESTResult<String> transformStringValue(String result) {
        RESTResult<String> restResult = new RESTResult<>();
        try {
            JSONObject dataObject = new JSONObject(result);
            String ec = dataObject.optString("errCode", "-1");
            restResult.setErrCode(ec);
            restResult.setResult(dataObject.optString("result"));
            restResult.setPageState(dataObject.optString("pageState"));
            restResult.setData(dataObject.optString("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restResult;
    }

    /**
     * 属性为Long型解析
     */
    public RESTResult<Long> transformLongValue(String result) {
        RESTResult<Long> restResult = new RESTResult<>();
        try {
            JSONObject dataObject = new JSONObject(result);
            String ec = dataObject.optString("errCode", "-1");
            restResult.setErrCode(ec);
            restResult.setResult(dataObject.optString("result"));
            restResult.setPageState(dataObject.optString("pageState"));
            // optLong returns 0 when value is missing or not numeric, so a real 0 cannot be told
            // apart from an absent value.
            restResult.setData(dataObject.optLong("value"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restResult;
    }

    /**
     * 属性value为JSONArray类型的解析
     */
    public RESTResult<JSONArray> transformJSONArrayValue(String result) {
        RESTResult<JSONArray> restResult = new RESTResult<>();
        try {
            JSONObject dataObject = new JSONObject(result);
            String ec = dataObject.optString("errCode", "-1");
            restResult.setErrCode(ec);
            restResult.setResult(dataObject.optString("result"));
            restResult.setPageState(dataObject.optString("pageState"));
            // value is read as a string and parsed again. When the key is missing, optString gives
            // "" and the JSONArray constructor throws, so data stays unset while errCode, result
            // and pageState are already filled.
            restResult.setData(new JSONArray(dataObject.optString("value")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return restResult;
    }

    public CommonBean parseCommonResult(String result) {
        CommonBean commonBean=new CommonBean();
        // If fastjson returns null, the caller still gets an empty CommonBean. Malformed JSON is
        // not caught here, so it throws out to the caller.
        CommonBean tmpCommonBean = JSON.parseObject(result, CommonBean.class);
        if(tmpCommonBean!=null){
            commonBean = tmpCommonBean;
        }
        return commonBean;
    }

    public boolean isRestResultSuccess(RESTResult restResult) {
        if (restResult == null){
            return false;
        }
        // Success means errCode is exactly the string "0". A null result, the "-1" fallback and a
        // null code all give false.
        return "0".equals(restResult.getErrCode());

    }
    /**
     * Keeps indices aligned with the array: optJSONObject adds null for any element that is not an
     * object.
     */
    private List JsonToList(JSONArray array) {
        List list = new ArrayList();
       for (int i = 0; i < array.length(); i++) {
             list.add(array.optJSONObject(i));
        }
        return list;
    }
}
