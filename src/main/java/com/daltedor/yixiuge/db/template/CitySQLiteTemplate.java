/*
 * Maps every row of the city table in cityName.db to a YiXiuCity through the inherited
 * queryForList, which closes the cursor even when mapping throws.
 */
package com.daltedor.yixiuge.db.template;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import com.daltedor.yixiuge.bean.YiXiuCity;

import java.util.List;

/**
 * Reads the city list of cityName.db.
 */
public class CitySQLiteTemplate extends SQLiteTemplate {

    protected CitySQLiteTemplate(SQLiteOpenHelper dataBaseHelper) {
        super(dataBaseHelper);
    }

    /**
     * Each call builds a new template around the helper passed in; the helper, not the template,
     * owns the database.
     */
    public static CitySQLiteTemplate getInstance(SQLiteOpenHelper dataBaseHelper) {
        return new CitySQLiteTemplate(dataBaseHelper);
    }

    /**
     * Every city with its id, name and index letter (nameSort).
     */
    public List<YiXiuCity> getMapFromDB() {
        return queryForList(new RowMapper<YiXiuCity>() {
            @Override
            public YiXiuCity mapRow(Cursor cursor, int index) {
                YiXiuCity city = new YiXiuCity();
                // Columns are looked up by name on each row, so these names must match the select
                // list below.
                city.cityId = cursor.getInt(cursor.getColumnIndex("cityId"));
                city.cityName = cursor.getString(cursor.getColumnIndex("cityName"));
                city.nameSort = cursor.getString(cursor.getColumnIndex("nameSort"));
                return city;
            }
        }, "select cityId, cityName, nameSort from city", null);
    }
}
