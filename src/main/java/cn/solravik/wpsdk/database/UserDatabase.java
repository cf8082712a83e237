/*
 * SQLite store of saved accounts in one users table keyed by username, reached through a
 * process-wide singleton. saveUser inserts a record or updates the existing row for that username.
 * loadUsers appends every row to the caller's list, newest first. updateField and deleteUser
 * change or remove a row by username. The public operations are synchronized on the shared
 * instance, so one call's existence check and write are not interleaved with another call.
 */
package cn.solravik.wpsdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import cn.solravik.wpsdk.bean.AccountType;
import cn.solravik.wpsdk.bean.UserInfo;

import java.util.List;

public class UserDatabase extends SQLiteOpenHelper {

    private static UserDatabase instance = null;

    /**
     * Double-checked creation: only the first call's context is used, and later contexts are
     * ignored.
     */
    public static UserDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (UserDatabase.class) {
                if (instance == null) {
                    instance = new UserDatabase(context);
                }
            }
        }
        return instance;
    }

    private UserDatabase(Context context) {
        // Database file sdk.db at version 1, with the default cursor factory.
        super(context, "sdk.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username is the primary key, so each username has at most one row; the timestamp column
        // drives the ordering in loadUsers.
        db.execSQL("create table if not exists users(username varchar(32) primary key,password varchar(32),phone varchar(11),open_id varchar(32),token varchar(32),type integer,timestamp long)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    // 判断用户记录是否存在
    private synchronized boolean userExists(UserInfo user) {
        // Counts matching rows; a null cursor counts as no match.
        Cursor cursor = getReadableDatabase().query("users", null, "username=?", new String[]{user.getUsername()}, null, null, null);
        if (cursor != null) {
            boolean exists = cursor.getCount() > 0;
            cursor.close();
            return exists;
        } else {
            return false;
        }
    }

    // 保存用户信息
    public final synchronized void saveUser(UserInfo user) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("password", user.getPassword());
        values.put("phone", user.getPhone());
        values.put("open_id", user.getOpenId());
        values.put("token", user.getToken());
        values.put("timestamp", user.getTimestamp());
        // Stores the enum's integer code, which requires accountType to be set.
        values.put("type", user.getAccountType().code);

        // Update-or-insert keeps one row per username. Synchronization stops two concurrent saves
        // from both seeing no row and both inserting.
        if (userExists(user)) {
            db.update("users", values, "username=?", new String[]{user.getUsername()});
        } else {
            db.insert("users", null, values);
        }
    }

    // 获取所有用户记录
    public final synchronized void loadUsers(List users) {
        // Newest first by timestamp. Rows are appended without clearing the list, so passing a
        // non-empty list keeps its old entries ahead of the loaded ones.
        Cursor cursor = getReadableDatabase().query("users", null, null, null, null, null, "timestamp desc");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    UserInfo user = new UserInfo();
                    user.setToken(cursor.getString(cursor.getColumnIndex("token")));
                    user.setOpenId(cursor.getString(cursor.getColumnIndex("open_id")));
                    user.setTimestamp(cursor.getLong(cursor.getColumnIndex("timestamp")));
                    user.setPassword(cursor.getString(cursor.getColumnIndex("password")));
                    user.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
                    user.setUsername(cursor.getString(cursor.getColumnIndex("username")));
                    // Unknown stored codes come back as TYPE_ACCOUNT_SOLRAVIK through fromCode.
                    user.setAccountType(AccountType.fromCode(cursor.getInt(cursor.getColumnIndex("type"))));
                    users.add(user);
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
    }

    // 更新用户信息
    public final synchronized boolean updateField(String username, String field, String value) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(field, value);
        return db.update("users", values, "username=?", new String[]{username}) > 0;
    }

    //删除用户
    public final synchronized boolean deleteUser(UserInfo user) {
        // Returns true when a row was removed; only the username is matched, not the password.
        return getWritableDatabase().delete("users", "username=?", new String[]{user.getUsername()}) > 0L;
    }
}
