/*
 * Opens record.db through the nested helper, which creates the table on first use, and offers
 * insert, read-all and delete on it. A caller constructs the adapter, calls open, works through
 * the returned instance and then calls close; db stays null until open, so open must come before
 * any query.
 */
package com.tormeria.smartband.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The run records (table "record"): one row per run with the distance, duration and average speed
 * as text, the track as "lat,lng;" pairs, the start and end points as "lat,lng" and the date.
 * open() before use, close() after.
 */
public class DbAdapter {
    private static final String DATABASE_NAME = "record.db";
    /**
     * onUpgrade runs when this number rises above the version stored in an existing database.
     */
    private static final int DATABASE_VERSION = 1;
    private static final String RECORD_TABLE = "record";

    public static final String KEY_ROWID = "id";
    public static final String KEY_DISTANCE = "distance";
    public static final String KEY_DURATION = "duration";
    public static final String KEY_SPEED = "averagespeed";
    public static final String KEY_LINE = "pathline";
    /** Column name spelled as the run screens read it. */
    public static final String KEY_STRAT = "stratpoint";
    public static final String KEY_END = "endpoint";
    public static final String KEY_DATE = "date";

    /**
     * Every column except id is text; AUTOINCREMENT makes SQLite hand out ever-rising ids that are
     * not reused after a delete.
     */
    private static final String DATABASE_CREATE = "create table " + RECORD_TABLE + " ("
            + KEY_ROWID + " integer primary key autoincrement, "
            + KEY_DISTANCE + " text, "
            + KEY_DURATION + " text, "
            + KEY_SPEED + " text, "
            + KEY_LINE + " text, "
            + KEY_STRAT + " text, "
            + KEY_END + " text, "
            + KEY_DATE + " text)";

    private final Context context;
    private DatabaseHelper dbHelper;
    private SQLiteDatabase db;

    public DbAdapter(Context context) {
        this.context = context;
    }

    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when the database file does not exist yet, so later changes to
            // DATABASE_CREATE do not reach databases already installed.
            db.execSQL(DATABASE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Returns this for chaining, e.g. new DbAdapter(context).open().getallrecord();
     * getWritableDatabase creates the file and table on first use.
     */
    public DbAdapter open() {
        dbHelper = new DatabaseHelper(context);
        db = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        // Closing the helper also closes db; open must have run first, since dbHelper is set
        // there.
        dbHelper.close();
    }

    /**
     * Adds one run and returns its row id, or -1 when the insert fails.
     */
    public long createrecord(String distance, String duration, String averagespeed,
                             String pathline, String stratpoint, String endpoint, String date) {
        // A null argument is stored as SQL NULL in that column.
        ContentValues values = new ContentValues();
        values.put(KEY_DISTANCE, distance);
        values.put(KEY_DURATION, duration);
        values.put(KEY_SPEED, averagespeed);
        values.put(KEY_LINE, pathline);
        values.put(KEY_STRAT, stratpoint);
        values.put(KEY_END, endpoint);
        values.put(KEY_DATE, date);
        return db.insert(RECORD_TABLE, null, values);
    }

    /**
     * Every run, oldest first; the caller closes the cursor.
     */
    public Cursor getallrecord() {
        // Because ids only rise, ascending id is insertion order: runs stored as ids 1, 2 and 5
        // come back in that order.
        return db.query(RECORD_TABLE, new String[]{KEY_ROWID, KEY_DISTANCE, KEY_DURATION, KEY_SPEED,
                KEY_LINE, KEY_STRAT, KEY_END, KEY_DATE}, null, null, null, null, KEY_ROWID + " asc");
    }

    /**
     * Deletes the run with this row id; true when a row was deleted.
     */
    public boolean delete(int id) {
        // The id is bound as an argument; an id with no matching row deletes nothing and returns
        // false.
        return db.delete(RECORD_TABLE, KEY_ROWID + " = ?", new String[]{String.valueOf(id)}) > 0;
    }
}
