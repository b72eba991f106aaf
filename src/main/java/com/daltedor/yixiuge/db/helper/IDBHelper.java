/*
 * Opens tempid.db, creating its single table the first time the file is opened. The helper is not
 * a singleton, so each caller constructs its own.
 */
package com.daltedor.yixiuge.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description:本地id记录库 tempid.db, one table tempid(id) used by IDBManager to remember ids.
 */
public class IDBHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "tempid.db";
    private static final int DB_VERSION = 1;

    public IDBHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeated create harmless. The id column is VARCHAR, so ids are
        // kept as text.
        db.execSQL("CREATE TABLE IF NOT EXISTS tempid (id VARCHAR)");
    }

    /**
     * With the version fixed at 1 and an empty upgrade, the table never changes after it is first
     * created.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
