/*
 * Stores modes in one table of a SQLite file that SQLiteOpenHelper opens lazily. onCreate makes
 * the table the first time a database is requested. getModes turns the rows into ModeModel
 * objects. toValues is the reverse mapping shared by addMode and updateMode. Each activity makes
 * its own instance and closes it in onDestroy.
 */
package com.jalvator.batterysaver.powerbattery.mode;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ModeRequestCallback;

/**
 * Keeps the modes in a SQLite table. Add and update run at once and answer through the given
 * ModeRequestCallback.
 */
public class ModeStore extends SQLiteOpenHelper {

    private static final String TABLE = "modes";

    public ModeStore(Context context) {
        // Database version 1. onUpgrade runs only when this number is raised.
        super(context, "modes.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The three booleans are stored as INTEGER 0 or 1. AUTOINCREMENT keeps a deleted id from
        // being handed out again.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT,"
                + " brightness INTEGER, screen_timeout INTEGER, vibrate INTEGER, wifi INTEGER, sync INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<ModeModel> getModes() {
        List<ModeModel> modes = new ArrayList<>();
        // Ordered by id, so modes appear in the order they were added. An empty table gives an
        // empty list.
        Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing,
                // instead of reading a wrong index.
                modes.add(new ModeModel(cursor.getInt(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("name")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("brightness")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("screen_timeout")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("vibrate")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("wifi")) != 0,
                        cursor.getInt(cursor.getColumnIndexOrThrow("sync")) != 0));
            }
        } finally {
            // In finally, so the cursor is closed even if building a row throws.
            cursor.close();
        }
        return modes;
    }

    /**
     * Inserts the mode and gives it the new row id before onSuccess.
     */
    public void addMode(ModeModel mode, ModeRequestCallback callback) {
        try {
            // insertOrThrow returns the new row id as a long, which is cast to int and written
            // into the mode that onSuccess receives.
            mode.setId((int) getWritableDatabase().insertOrThrow(TABLE, null, toValues(mode)));
        } catch (SQLException e) {
            callback.onFailure(mode, e);
            // The return keeps onSuccess from also being called after a failure. Each request gets
            // exactly one callback.
            return;
        }
        callback.onSuccess(mode);
    }

    /**
     * Rewrites the row with the mode's id.
     */
    public void updateMode(ModeModel mode, ModeRequestCallback callback) {
        try {
            // The id is bound as a query argument, not joined into the SQL. The count of changed
            // rows is ignored, so an id with no row still ends in onSuccess.
            getWritableDatabase().update(TABLE, toValues(mode), "id = ?", new String[]{String.valueOf(mode.getId())});
        } catch (SQLException e) {
            callback.onFailure(mode, e);
            return;
        }
        callback.onSuccess(mode);
    }

    /**
     * The id column is left out, so an insert gets a fresh id and an update never changes a row's
     * id.
     */
    private static ContentValues toValues(ModeModel mode) {
        ContentValues values = new ContentValues();
        values.put("name", mode.getName());
        values.put("brightness", mode.getBrightness());
        values.put("screen_timeout", mode.getScreenTimeout());
        values.put("vibrate", mode.isVibrateOn() ? 1 : 0);
        values.put("wifi", mode.isWifiEnabled() ? 1 : 0);
        values.put("sync", mode.isAutoSyncOn() ? 1 : 0);
        return values;
    }
}
