/*
 * Records string ids in the tempid table of its own helper's database, one row per added id, and
 * reports whether an id is present. Each method opens a writable database, runs one statement and
 * closes it again. The last handle is left in db for closeDB.
 */
package com.daltedor.yixiuge.db.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.daltedor.yixiuge.db.helper.IDBHelper;

public class IDBManager {

	private IDBHelper helper;
	private SQLiteDatabase db;

	public IDBManager(Context context) {
		helper = new IDBHelper(context);
		// 数据库在各操作方法中按需打开
	}

	public void addId(String id) {//添加id
		db = helper.getWritableDatabase();// 在这里打开数据库
		ContentValues values = new ContentValues();
		values.put("id", id);
		db.insert("tempid", null, values);
		db.close();// 关闭数据库
		
		Log.e("wgy", "添加数据库成功："+id);
	}

	public void deleteId(String id) {//删除id
		db = helper.getWritableDatabase();
		db.delete("tempid", "id = ?", new String[] { id }); // 删除一条记录
		db.close();
	}

	public boolean find(String id) {//查询id是否存在
		db = helper.getWritableDatabase();
		Cursor c = db.rawQuery("select * from tempid where id=?",
				new String[] { id });
		boolean result = false;

		// moveToNext is true when at least one row matches, so an id added twice still gives true.
		if (c.moveToNext()) {
			result = true;
		}
		c.close(); // 释放资源
		db.close();
		return result;
	}
	
	public void closeDB(){//手动关闭数据库
		if (db != null) {
			db.close();
		}
	}
}
