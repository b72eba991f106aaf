/*
 * Binds the reply to CommonBean inside a try block and prints any exception; the NewsFragBean list
 * it returns is always the new, empty one.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.NewsFragBean;

import java.util.ArrayList;
import java.util.List;

public class NewsFragDataMapper extends BaseModelDataMapper {

    public List<NewsFragBean> parseNewsFragValue(String string) {
        List<NewsFragBean> data = new ArrayList<NewsFragBean>();
        try{
            CommonBean dataBean = JSON.parseObject(string, CommonBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        return data;
    }
}
