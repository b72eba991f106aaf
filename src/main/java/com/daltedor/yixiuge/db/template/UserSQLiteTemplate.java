/*
 * Adds the writes to SQLiteTemplate. Each method opens the writable database of the shared helper
 * and returns SQLite's own row id or row count.
 */
package com.daltedor.yixiuge.db.template;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLiteTemplate with the writes UserDaoManager needs on user.db.
 */
public class UserSQLiteTemplate extends SQLiteTemplate {

    protected UserSQLiteTemplate(SQLiteOpenHelper dataBaseHelper) {
        super(dataBaseHelper);
    }

    public static UserSQLiteTemplate getInstance(SQLiteOpenHelper dataBaseHelper) {
        return new UserSQLiteTemplate(dataBaseHelper);
    }

    /**
     * The new row id, or -1 on failure.
     */
    public long insert(String table, ContentValues values) {
        // With a null nullColumnHack, an empty ContentValues makes the insert fail and return -1
        // instead of adding an all-null row.
        return dataBaseHelper.getWritableDatabase().insert(table, null, values);
    }

    /**
     * The number of rows changed.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        // whereArgs fill the ? placeholders of whereClause in order; a null clause updates every
        // row.
        return dataBaseHelper.getWritableDatabase().update(table, values, whereClause, whereArgs);
    }

    public int deleteByCondition(String table, String whereClause, String[] whereArgs) {
        // Returns the number of rows deleted; a null whereClause would remove every row, as
        // deleteAll does.
        return dataBaseHelper.getWritableDatabase().delete(table, whereClause, whereArgs);
    }

    public int deleteAll(String table) {
        // Passing null as the clause deletes all rows and returns how many there were.
        return dataBaseHelper.getWritableDatabase().delete(table, null, null);
    }
}
