package com.cydara.android.addownload.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The downloaded ad files: one in_stream_ad row per file URL with its expiry and type.
 */
public class AdDbHelper extends SQLiteOpenHelper {
    public static final int DATABASE_VERSION = 1;
    public static final String DATABASE_NAME = "AdDownload.db";

    private static final String SQL_CREATE_ENTRIES =
            "CREATE TABLE in_stream_ad (" +
                    "_id INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "end TEXT," +
                    "type TEXT," +
                    "url TEXT)";

    private static final String SQL_DELETE_ENTRIES = "DROP TABLE IF EXISTS in_stream_ad";

    public AdDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DELETE_ENTRIES);
        onCreate(db);
    }
}
