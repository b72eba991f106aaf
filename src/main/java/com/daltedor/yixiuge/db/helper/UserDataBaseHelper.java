/*
 * Creates and opens user.db at schema version 1, holding one user_table with a row per stored user
 * account, keyed by an autoincrement _id and a required user_id text. Callers share one helper
 * through getInstance. onCreate and onUpgrade both run the same CREATE TABLE IF NOT EXISTS
 * statement that createUserTable builds. A private probe reports whether a column exists by
 * reading the column names of an empty query.
 */
package com.daltedor.yixiuge.db.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * @Description:用户类型数据库
 */
public class UserDataBaseHelper extends SQLiteOpenHelper {
    private static UserDataBaseHelper mInstance = null;
    private static final String DB_NAME = "user.db";// 用户信息库
    private static final int DB_VERSION = 1;
    private static final String CREATE = "CREATE TABLE IF NOT EXISTS ";

    private UserDataBaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Only the first caller's context is used, because every later call returns the stored
     * instance unchanged.
     */
    public static synchronized UserDataBaseHelper getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserDataBaseHelper(context);
        }
        return mInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(createUserTable());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Reruns the create statement when the versions differ; IF NOT EXISTS leaves an existing
        // user_table with its current columns and rows.
        if (oldVersion != newVersion) {
            onCreate(db);
        }
    }

    /**
     * Column names here must match the keys the user manager reads and writes, since
     * getColumnIndex gives -1 for a name the table lacks.
     */
    private String createUserTable() {
        StringBuffer sb = new StringBuffer();
        sb.append(CREATE);
        sb.append("user_table");
        sb.append(" (");
        sb.append("_id");
        sb.append(" INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, ");
        sb.append("user_id");//记录id
        sb.append(" VARCHAR NOT NULL, ");
        sb.append("psw");
        sb.append(" VARCHAR, ");
        sb.append("user_name");
        sb.append(" VARCHAR, ");
        sb.append("user_icon");
        sb.append(" VARCHAR, ");
        sb.append("user_telephone");
        sb.append(" VARCHAR, ");
        sb.append("user_gender");//性别
        sb.append(" INTEGER, ");
        sb.append("user_role");
        sb.append(" VARCHAR, ");
        sb.append("login_type");
        sb.append(" INTEGER, ");
        sb.append("login_time");
        sb.append(" VARCHAR, ");
        sb.append("is_current");
        sb.append(" VARCHAR, ");//是否是当前用户，1为是，0为否
        sb.append("is_first_login");
        sb.append(" INTEGER, ");//是否是第一次登陆
        sb.append("un_read_message_count");
        sb.append(" INTEGER");
        sb.append(")");
        return sb.toString();
    }

    /**
     * 检查表中某列是否存在---方法1
     */
    private boolean checkColumnExist1(SQLiteDatabase db, String tableName, String columnName) {
        boolean result = false;
        Cursor cursor = null;
        try {
            //只取列信息，不取数据
            cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0", null);
            // The column index is -1 only when the name is absent; any exception, such as one for
            // a missing table, is caught and leaves the result false.
            result = cursor != null && cursor.getColumnIndex(columnName) != -1;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the cursor is closed even after an exception.
            if (null != cursor && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

}
