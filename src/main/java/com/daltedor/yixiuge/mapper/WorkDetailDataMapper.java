/*
 * Parses work-detail responses; comment results come back as a CommonBean through fastjson, and
 * JSON errors are logged rather than thrown.
 */
package com.daltedor.yixiuge.mapper;

import com.alibaba.fastjson.JSON;
import com.daltedor.yixiuge.bean.CommonBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailBean;
import com.daltedor.yixiuge.bean.HomeWorkDetailProduction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WorkDetailDataMapper extends BaseModelDataMapper{

	public HomeWorkDetailBean parseHomeWorkDetailInfo(String value){
		HomeWorkDetailBean detail = new HomeWorkDetailBean();
		return detail;
	}

	public CommonBean parseCommentValue(String value){
		CommonBean commonBean = new CommonBean();
		try {
			commonBean = JSON.parseObject(value, CommonBean.class);
			// A null parse result is swapped for an empty CommonBean, so this path never returns
			// null.
			return (commonBean != null) ? commonBean : new CommonBean();
		} catch (Exception e) {
			// If parsing throws, the empty bean made before the try is returned, because the
			// assignment never completed.
			e.printStackTrace();
		}
		return commonBean;
	}

	public List<HomeWorkDetailProduction> parseProductionList(String value){
		List<HomeWorkDetailProduction> productions = new ArrayList<>();
	       try {
	         JSONObject jsonObject = new JSONObject(value);
	         JSONArray jsonArray = new JSONArray(jsonObject.optString("workposts"));

	       } catch (Exception e) {
	         e.printStackTrace();
	       }
	       return productions;
	   }
	
	
}
