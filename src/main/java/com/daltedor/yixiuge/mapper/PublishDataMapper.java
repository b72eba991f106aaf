package com.daltedor.yixiuge.mapper;

import org.json.JSONObject;

public class PublishDataMapper extends BaseModelDataMapper {
    /**
     * true only when the response carries success as true. Malformed input or a missing key gives
     * false.
     */
    public boolean parsePublishValue(String string) {
        boolean result = false;
        try{
            JSONObject resultString = new JSONObject(string);
            result = resultString.optBoolean("success");
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
