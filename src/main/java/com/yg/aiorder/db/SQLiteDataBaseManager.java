/*
 * Stores and reads the logged-in user in one local SQLite table, through the shared helper from
 * SQLiteDataBaseHelper.getIns. insertUserInfo adds a row without removing older ones,
 * deleteUserInfo empties the table, and getUserInfo reads only the newest row by _id.
 */
package com.yg.aiorder.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.yg.aiorder.entnty.UserInfo;

/**
 * 本地用户表（user_table：id, agencuId, name, token, modeId）的读写，保存当前登录用户的一行。
 */
public class SQLiteDataBaseManager {
    private final SQLiteDataBaseHelper helper;

    public SQLiteDataBaseManager(Context context) {
        helper = SQLiteDataBaseHelper.getIns(context);
    }

    public void insertUserInfo(UserInfo info) {
        ContentValues values = new ContentValues();
        values.put("id", info.getId());
        values.put("agencuId", info.getAgencuId());
        values.put("name", info.getName());
        values.put("token", info.getToken());
        values.put("modeId", info.getModeId());
        // Insert does not replace. Calling it twice keeps both rows, and getUserInfo then returns
        // the second. The -1 that insert returns on error is not checked here.
        helper.getWritableDatabase().insert(SQLiteDataBaseHelper.TABLE_USER, null, values);
    }

    public void deleteUserInfo() {
        // A null where clause deletes every row in the table.
        helper.getWritableDatabase().delete(SQLiteDataBaseHelper.TABLE_USER, null, null);
    }

    /** 最近保存的用户；表中没有时返回字段都为空的 UserInfo */
    public UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        SQLiteDatabase db = helper.getReadableDatabase();
        // "_id desc" with limit "1" picks the row inserted last. The column order in this array
        // fixes the indexes 0 to 4 read below.
        Cursor cursor = db.query(SQLiteDataBaseHelper.TABLE_USER,
                new String[]{"id", "agencuId", "name", "token", "modeId"},
                null, null, null, null, "_id desc", "1");
        try {
            if (cursor.moveToFirst()) {
                info.setId(cursor.getString(0));
                info.setAgencuId(cursor.getString(1));
                info.setName(cursor.getString(2));
                info.setToken(cursor.getString(3));
                info.setModeId(cursor.getString(4));
            }
        } finally {
            // Because the close is in finally, the cursor is closed even when a getter throws.
            cursor.close();
        }
        return info;
    }
}
