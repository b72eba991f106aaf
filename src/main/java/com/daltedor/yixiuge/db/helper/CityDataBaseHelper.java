package com.daltedor.yixiuge.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description:城市数据库 cityName.db (表 city: cityId, cityName, nameSort). The file is copied
 * from assets by MoveAssets2DataFolder before first use, so nothing is created here.
 */
public class CityDataBaseHelper extends SQLiteOpenHelper {
    private static CityDataBaseHelper mInstance = null;
    private static final String DB_NAME = "cityName.db";
    private static final int DB_VERSION = 1;

    private CityDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized CityDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new CityDataBaseHelper(context);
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
