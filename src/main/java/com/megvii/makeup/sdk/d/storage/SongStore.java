/*
 * Keeps strings as rows of a single SQLite table, encrypting each through CipherUtil before insert
 * and decrypting it after reading. The constructor opens the writable database at once, which
 * creates the table on first use. Every method shares that one connection. Rows can only be
 * appended, read back all together or deleted all together.
 */
package com.megvii.makeup.sdk.d.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.megvii.makeup.sdk.model.CipherUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于 SQLite 的加密记录存储
 */
public final class SongStore {

    private SQLiteDatabase database = null;

    private final String tableName = "song";

    private final String idColumn = "id";

    private final String contentColumn = "content";

    private SongDbHelper dbHelper;

    private Context context;

    private String dbName;

    /**
     * Schema version 1 with an empty onUpgrade, so editing onCreate does not change a database
     * file that already exists.
     */
    final class SongDbHelper extends SQLiteOpenHelper {

        private String tableName;

        private SongDbHelper(Context context, String name) {
            super(context, name, null, 1);
        }

        public SongDbHelper(Context context, String name, String tableName) {
            this(context, name);
            this.tableName = tableName;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // With AUTOINCREMENT, the ids returned by addSong keep rising and are not reused after
            // clearAll.
            db.execSQL("create table " + this.tableName +
                    " (" + idColumn + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    contentColumn + " text )");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    public SongStore(Context context, String dbName) {
        dbHelper = new SongDbHelper(context, dbName, tableName);
        database = dbHelper.getWritableDatabase();
        this.context = context;
        this.dbName = dbName;
    }

    public long addSong(String data) {
        if (data == null) {
            // Null input returns -1 without touching the database, the same value insert returns
            // on failure.
            return -1;
        }
        String encryptedSong = CipherUtil.encryptWithDefaultKey(data);
        ContentValues cv = new ContentValues();
        cv.put(contentColumn, encryptedSong);
        return database.insert(tableName, null, cv);
    }

    /**
     * 在数据库中读取全部记录并解密
     */
    public List<String> loadSongs() {
        List<String> songs = new ArrayList<String>();
        // No ordering is requested, so rows come back in the order SQLite returns them.
        Cursor cursor = database.query(tableName, null, null, null, null, null, null);
        while (cursor.moveToNext()) {
            songs.add(CipherUtil.decryptWithDefaultKey(cursor.getString(cursor.getColumnIndex(contentColumn))));
        }
        cursor.close();
        return songs;
    }

    public void clearAll() {
        database.delete(tableName, null, null);
    }
}
