/*
 * Stores and reads app user accounts in user_table through the shared user database helper and the
 * user SQLite template. Writes turn a User into ContentValues with convertBeanToCV, and reads map
 * each cursor row back with convertCSToBean. One user is marked current by setting is_current to
 * the text "1". getInstance builds the single manager from the application context on its first
 * call.
 */
package com.daltedor.yixiuge.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.daltedor.yixiuge.bean.User;
import com.daltedor.yixiuge.db.helper.UserDataBaseHelper;
import com.daltedor.yixiuge.db.template.UserSQLiteTemplate;
import com.daltedor.yixiuge.view.activity.AppApplication;

import java.util.List;

public class UserDaoManager {

    /**
     * The single shared manager; dataBaseHelper is set only when this is first built.
     */
    private static UserDaoManager noticeManager = null;
    private static UserDataBaseHelper dataBaseHelper = null;

    private UserDaoManager(Context context) {
        dataBaseHelper = UserDataBaseHelper.getInstance(context);
    }

    public static synchronized UserDaoManager getInstance() {
        if (noticeManager == null) {
            // Takes the context from AppApplication, so callers pass none.
            noticeManager = new UserDaoManager(AppApplication.getInstance().getApplicationContext());
        }
        return noticeManager;
    }

    // --------------------\===============数据库基本操作==================/--------------------
    /**
     * add方法 向表中插入一条数据
     *
     * @param user 要插入的用户
     */
    public boolean add(User user) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        // Treats -1 from insert as failure and any other value as success.
        return st.insert("user_table", convertBeanToCV(user)) != -1 ? true : false;
    }

    /**
     * update方法 根据用户ID修改某一单行
     *
     * @param userId 用户ID
     * @param values 修改值
     */
    public boolean update(String userId, ContentValues values) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        // True when at least one row with this user_id changed; an unknown id gives false.
        return st.update("user_table", values, "user_id=?", new String[]{userId}) > 0;
    }
    /**
     * delete方法 根据用户ID删除某一单行
     *
     * @param userId 用户ID
     */
    public void delete(String userId) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        st.deleteByCondition("user_table", "user_id=?", new String[]{userId});
    }

    public void deleteAllUser() {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        st.deleteAll("user_table");
    }

    /**
     * query方法 根据具体参数查询某一单行
     *
     * @param userId 用户ID
     */
    public User query(String userId) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        return st.queryForObject(new UserSQLiteTemplate.RowMapper<User>() {
                    @Override
                    public User mapRow(Cursor cursor, int index) {
                        return convertCSToBean(cursor);
                    }
                }, "select * from user_table where user_id=?",
                new String[]{userId});
    }

    /**
     * whereClause must hold exactly one ? placeholder, because whereArgs is wrapped in a
     * one-element array. For example, "user_id=?" with "42" sets alterField on that user. The
     * value is stored as text.
     */
    public boolean updateByField(String whereClause, String whereArgs, String alterField, String alterValue) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        ContentValues value = new ContentValues();
        value.put(alterField, alterValue);
        int result = st.update("user_table", value, whereClause, new String[]{whereArgs});
        return result > 0;
    }

    /**
     * Same as updateByField, but puts an int, so numeric columns such as login_type or
     * un_read_message_count receive an integer rather than text.
     */
    public boolean updateByFieldInt(String whereClause, String whereArgs, String alterField, int alterValue) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        ContentValues value = new ContentValues();
        value.put(alterField, alterValue);
        int result = st.update("user_table", value, whereClause, new String[]{whereArgs});
        return result > 0;
    }

    /**
     * Matches is_current against the text "1", the value alterCurrentUser writes.
     */
    public User queryByisCurrent() {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        return st.queryForObject(new UserSQLiteTemplate.RowMapper<User>() {
                    @Override
                    public User mapRow(Cursor cursor, int index) {
                        return convertCSToBean(cursor);
                    }
                }, "select * from user_table where is_current=?",
                new String[]{"1"});
    }

    /**
     * findAll方法 查找所有数据，返回的数据已封装成对应实体类的列表List<User>
     * 不用传递参数
     */
    public List<User> findAll() {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        // login_time is VARCHAR, so rows are ordered by text comparison; for example, "9" comes
        // before "10" in this descending order.
        return st.queryForList(new UserSQLiteTemplate.RowMapper<User>() {
                    @Override
                    public User mapRow(Cursor cursor, int index) {
                        return convertCSToBean(cursor);
                    }
                }, "select * from user_table order by login_time desc", null);// 按登录时间倒序获取所有数据
    }

    // --------------------\===============数据库辅助方法==================/--------------------
    private ContentValues convertBeanToCV(User user) {
        // Keys must match the user_table column names created by the user helper.
        ContentValues cv = new ContentValues();
        cv.put("user_id", user.userId);
        cv.put("psw", user.password);
        cv.put("user_name", user.userName);
        cv.put("user_icon", user.userPhoto);
        cv.put("user_telephone", user.phone);
        cv.put("user_gender", user.gender);
        cv.put("login_type", user.loginType);
        cv.put("login_time", user.loginTime);
        cv.put("is_current", user.isCurrent);
        cv.put("is_first_login", user.isFirstLogin);
        cv.put("un_read_message_count", user.unreadMessageCount);
        return cv;
    }

    /**
     * 数据库游标转换为Bean
     *
     * @return User
     */
    private User convertCSToBean(Cursor cursor) {
        // getString on the INTEGER user_gender column returns its value as text, which is how User
        // holds gender.
        User user = new User();
        user.userId = cursor.getString(cursor.getColumnIndex("user_id"));
        user.password = cursor.getString(cursor.getColumnIndex("psw"));
        user.userName = cursor.getString(cursor.getColumnIndex("user_name"));
        user.userPhoto = cursor.getString(cursor.getColumnIndex("user_icon"));
        user.phone = cursor.getString(cursor.getColumnIndex("user_telephone"));
        user.gender = cursor.getString(cursor.getColumnIndex("user_gender"));
        user.loginType = cursor.getInt(cursor.getColumnIndex("login_type"));
        user.loginTime = cursor.getString(cursor.getColumnIndex("login_time"));
        user.isCurrent = cursor.getString(cursor.getColumnIndex("is_current"));
        user.isFirstLogin = cursor.getInt(cursor.getColumnIndex("is_first_login"));
        user.unreadMessageCount = cursor.getInt(cursor.getColumnIndex("un_read_message_count"));
        return user;
    }

    /**
     * Sets is_current to "0" with a null where clause and args, and returns the count of changed
     * rows the template reports.
     */
    public int alterAllNotCurrent() {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);
        ContentValues value = new ContentValues();
        value.put("is_current", "0");
        return st.update("user_table", value, null, null);
    }

    /**
     * Clears the flag on every row first and then sets it on the chosen user. If no row has
     * currentUserId, the result is 0 and no user is left current.
     */
    public int alterCurrentUser(String currentUserId) {
        UserSQLiteTemplate st = UserSQLiteTemplate.getInstance(dataBaseHelper);

        ContentValues value = new ContentValues();
        value.put("is_current", "1");
        // Must stay before the update below; run after it, it would reset the new current user to
        // "0".
        alterAllNotCurrent();
        return st.update("user_table", value, "user_id=?", new String[]{currentUserId});
    }
}
