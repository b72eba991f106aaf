/*
 * Reads the area table of the area database and turns its rows into Province, City and County
 * beans. Areas form a tree through f_parent: provinces have f_parent 0, and each child row holds
 * its parent's f_id, so one query shape serves several levels. Each method gets the shared
 * template for the area helper and passes an anonymous row mapper that copies f_id, f_name,
 * f_parent and f_order. The method then returns a list or a single object. Queries run only after
 * getInstance, because its constructor sets the static helper they pass to the template.
 */
package com.daltedor.yixiuge.db.manager;

import android.content.Context;
import android.database.Cursor;

import com.daltedor.yixiuge.bean.City;
import com.daltedor.yixiuge.bean.County;
import com.daltedor.yixiuge.bean.Province;
import com.daltedor.yixiuge.db.helper.AreaDataBaseHelper;
import com.daltedor.yixiuge.db.template.SQLiteTemplate;

import java.util.List;

/**
 * 地区(省、市、区县)操作管理类.
 */
public class AreaManager {

	/**
	 * Built on the first getInstance call and returned for every later call, whatever context that
	 * call passes.
	 */
	private static AreaManager noticeManager = null;
	/**
	 * Static so every query method reads the same helper; it stays null until the constructor sets
	 * it.
	 */
	private static AreaDataBaseHelper manager = null;

	private Context context;

	private AreaManager(Context context) {
		manager = AreaDataBaseHelper.getInstance(context);
		this.context = context;
	}

	public static AreaManager getInstance(Context context) {
		if (noticeManager == null) {
			noticeManager = new AreaManager(context);
		}
		return noticeManager;
	}

	/**
	 * Provinces are the top level, so the query selects rows whose f_parent is bound as the text
	 * "0".
	 */
	public List<Province> queryProvinces() {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForList(
				new SQLiteTemplate.RowMapper<Province>() {
					@Override
					public Province mapRow(Cursor cursor, int index) {
						Province province = new Province();
						province.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						province.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						province.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));
						province.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));
						return province;
					}
				}, "select * from area where f_parent=?",new String[]{"0"});
	}

	/**
	 * The province id becomes the f_parent filter; for example, provinceId 5 is bound as "5". A
	 * null Integer would be bound as the text "null".
	 */
	public List<City> queryCityByProvinceId(final Integer provinceId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForList(new SQLiteTemplate.RowMapper<City>() {
					@Override
					public City mapRow(Cursor cursor, int index) {
						City city = new City();
						city.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						city.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						city.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						city.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return city;
					}
				}, "select * from area where f_parent=?",new String[]{provinceId+""});
	}

	/**
	 * Skips the city level with a subquery. It first takes the f_id of every row whose parent is
	 * the province, then returns the rows whose parent is one of those. For example, province 5
	 * with cities 51 and 52 yields every county whose f_parent is 51 or 52.
	 */
	public List<County> queryCountyByProvinceId(final Integer provinceId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForList(
				new SQLiteTemplate.RowMapper<County>() {
					@Override
					public County mapRow(Cursor cursor, int index) {
						County county = new County();
						county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return county;
					}
				}, "select * from area where f_parent in (select f_id from area where f_parent = ?)",new String[]{provinceId+""});
	}

	/**
	 * Uses the same query as queryCityByProvinceId but maps rows to County, since counties sit
	 * directly under a city id.
	 */
	public List<County> queryCountyByCityId(final Integer cityId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForList(new SQLiteTemplate.RowMapper<County>() {
					@Override
					public County mapRow(Cursor cursor, int index) {
						County county = new County();
						county.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						county.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						county.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						county.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return county;
					}
				}, "select * from area where f_parent=?",new String[]{cityId+""});
	}

	/**
	 * Looks up one row by its own f_id, and takes a string so the id is bound as given. What comes
	 * back when no row matches is decided by the template's queryForObject.
	 */
	public City queryCityById(String cityId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForObject(new SQLiteTemplate.RowMapper<City>() {
					@Override
					public City mapRow(Cursor cursor, int index) {
						City city = new City();
						city.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						city.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						city.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						city.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return city;
					}
				}, "select * from area where f_id=?",new String[]{cityId});
	}

	public Province queryProvinceById(String provinceId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForObject(new SQLiteTemplate.RowMapper<Province>() {
					@Override
					public Province mapRow(Cursor cursor, int index) {
						Province p = new Province();
						p.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						p.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						p.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						p.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return p;
					}
				}, "select * from area where f_id=?",new String[]{provinceId});
	}

	/**
	 * The filter is f_id alone, with no check of level, so a province or city id also returns a
	 * row, mapped here as County.
	 */
	public County queryCountyById(String countyId) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForObject(new SQLiteTemplate.RowMapper<County>(){
					@Override
					public County mapRow(Cursor cursor, int index) {
						County c = new County();
						c.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						c.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						c.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						c.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return c;
					}
				}, "select * from area where f_id=?",new String[]{countyId});
	}

	/**
	 * Matches f_name exactly. When several areas share a name, which one comes back depends on
	 * queryForObject.
	 */
	public County queryCountyByName(String name) {
		SQLiteTemplate st = SQLiteTemplate.getInstance(manager);
		return st.queryForObject(new SQLiteTemplate.RowMapper<County>(){
					@Override
					public County mapRow(Cursor cursor, int index) {
						County c = new County();
						c.setF_id(cursor.getInt(cursor.getColumnIndex("f_id")));
						c.setF_name(cursor.getString(cursor.getColumnIndex("f_name")));
						c.setF_parent(cursor.getInt(cursor.getColumnIndex("f_parent")));;
						c.setF_order(cursor.getInt(cursor.getColumnIndex("f_order")));;
						return c;
					}
				}, "select * from area where f_name=?",new String[]{name});
	}
}
