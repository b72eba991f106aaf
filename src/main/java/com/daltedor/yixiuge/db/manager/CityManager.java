/*
 * Gives callers a shared entry point to the city database. getInstance builds one manager on its
 * first call and stores the city helper statically. queryCity passes that helper to the city
 * template and returns the list from getMapFromDB.
 */
package com.daltedor.yixiuge.db.manager;

import android.content.Context;

import com.daltedor.yixiuge.bean.YiXiuCity;
import com.daltedor.yixiuge.db.helper.CityDataBaseHelper;
import com.daltedor.yixiuge.db.template.CitySQLiteTemplate;

import java.util.List;

/**
 * City操作管理类.
 */
public class CityManager {

	private static CityManager noticeManager = null;
	private static CityDataBaseHelper manager = null;
	private Context context;

	private CityManager(Context context) {
		manager = CityDataBaseHelper.getInstance(context);
		this.context = context;
	}

	public static CityManager getInstance(Context context) {
		if (noticeManager == null) {
			noticeManager = new CityManager(context);
		}
		return noticeManager;
	}

	public List<YiXiuCity> queryCity() {
		CitySQLiteTemplate st = CitySQLiteTemplate.getInstance(manager);
		return st.getMapFromDB();
	}
}
