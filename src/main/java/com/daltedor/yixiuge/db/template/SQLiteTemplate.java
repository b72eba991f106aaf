package com.daltedor.yixiuge.db.template;

import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs parameterised queries against one helper's database and turns each row into an object
 * through a RowMapper.
 */
public class SQLiteTemplate {

    protected SQLiteOpenHelper dataBaseHelper;

    protected SQLiteTemplate(SQLiteOpenHelper dataBaseHelper) {
        this.dataBaseHelper = dataBaseHelper;
    }

    public static SQLiteTemplate getInstance(SQLiteOpenHelper dataBaseHelper) {
        return new SQLiteTemplate(dataBaseHelper);
    }

    /**
     * Every row of the query, mapped in order.
     */
    public <T> List<T> queryForList(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
        List<T> list = new ArrayList<T>();
        Cursor cursor = null;
        try {
            cursor = dataBaseHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
            int index = 0;
            while (cursor.moveToNext()) {
                list.add(rowMapper.mapRow(cursor, index));
                index++;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * The first row of the query, or null when there is none.
     */
    public <T> T queryForObject(RowMapper<T> rowMapper, String sql, String[] selectionArgs) {
        T object = null;
        Cursor cursor = null;
        try {
            cursor = dataBaseHelper.getReadableDatabase().rawQuery(sql, selectionArgs);
            if (cursor.moveToFirst()) {
                object = rowMapper.mapRow(cursor, 0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return object;
    }

    /**
     * Maps the cursor's current row; index is the row's position in the result.
     */
    public interface RowMapper<T> {
        T mapRow(Cursor cursor, int index);
    }
}
