package com.daltedor.yixiuge.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description:地区数据库 area.db (表 area: f_id, f_name, f_parent, f_order). The file is copied
 * from assets by MoveAssets2DataFolder before first use, so nothing is created here.
 */
public class AreaDataBaseHelper extends SQLiteOpenHelper {
    private static AreaDataBaseHelper mInstance = null;
    private static final String DB_NAME = "area.db";
    private static final int DB_VERSION = 1;

    private AreaDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized AreaDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AreaDataBaseHelper(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
