/*
 * Wraps a SQLite database with one table of text values. open() must run first because it creates
 * the helper and the writable database that every other method uses, and close() releases the
 * helper. saveValue and getFirstValue treat the row with _id 1 as a single stored value, writing
 * it and reading it back. insertValue, queryAll and deleteById work on any row.
 */
package app.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ItemStore {
    /**
     * Null until open() runs, so any call that reaches it earlier throws NullPointerException.
     */
    public DatabaseHelper dbHelper;

    /**
     * Set by open(); every query, insert, update and delete goes through this handle.
     */
    public SQLiteDatabase database;

    public final Context context;

    public static final String TAG = "DatabaseUtil";

    //table name
    public static final String TABLE_NAME = "tb_yhe";

    //attrs
    public static final String ID_COLUMN = "_id";
    public static final String VALUE_COLUMN = "yhe";

    //database version
    public static final int DATABASE_VERSION = 1;
    //database name
    public static final String DATABASE_NAME = "bgm_database1";
    //create table
    public static final String CREATE_TABLE_SQL = "create table "
            + TABLE_NAME
            + " ("
            + ID_COLUMN + " integer primary key autoincrement, "
            + VALUE_COLUMN + " text not null);";

    public ItemStore(Context ctx) {
        this.context = ctx;
    }

    /**
     * Returns the new row id, or -1 when SQLiteDatabase.insert fails, for example on a null value
     * in the not null column.
     */
    public long insertValue(String value) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(VALUE_COLUMN, value);
        return database.insert(TABLE_NAME, null, initialValues);
    }

    public void close() {
        dbHelper.close();
    }

    /**
     * Forces _id 1; if that row already exists, the insert fails and returns -1 instead of
     * replacing it.
     */
    private long insertFirstValue(String value) {
        ContentValues initialValues = new ContentValues();
        initialValues.put(ID_COLUMN, 1);
        initialValues.put(VALUE_COLUMN, value);
        return database.insert(TABLE_NAME, null, initialValues);
    }

    /**
     * Upserts the single row with _id 1. The insert sets _id 1 explicitly, so autoincrement does
     * not assign it another id.
     */
    public void saveValue(String v) {
        Cursor cursor = queryById(1);

        // moveToFirst succeeds only when row 1 exists, and then that row is updated; otherwise the
        // row is inserted with _id 1.
        if (cursor != null && cursor.moveToFirst()) {
            if (cursor.getCount() > 0) {
                updateValue(1, v);
            } else {
                insertFirstValue(v);
            }
        } else {
            insertFirstValue(v);
        }

        cursor.close();
    }

    public Cursor queryById(long id) throws SQLException {
        Cursor mCursor =
                database.query(true, TABLE_NAME, new String[] {ID_COLUMN, VALUE_COLUMN}, ID_COLUMN + "=" + id, null, null, null, null, null);
        if (mCursor != null) {
            // Places the cursor on its first row so callers can read without moving it first.
            mCursor.moveToFirst();
        }
        return mCursor;
    }

    /**
     * Returns every row with no filter or ordering; the caller must close the cursor.
     */
    public Cursor queryAll() {
        return database.query(TABLE_NAME, new String[] {ID_COLUMN, VALUE_COLUMN}, null, null, null, null, null);
    }

    public String getFirstValue() {
        // queryById has already moved to the first row, so the loop starts there; on an empty
        // cursor isAfterLast is true at once and the method returns null.
        Cursor cursor = queryById(1);

        if (cursor != null) {
            for (; !cursor.isAfterLast(); cursor.moveToNext()) {
                String value = cursor.getString(cursor.getColumnIndex(VALUE_COLUMN));
                if (value != null) {
                    cursor.close();
                    return value;
                }
            }
            cursor.close();
        }

        return null;
    }

    /**
     * Opens or creates the database under a fixed name and version; SQLiteOpenHelper calls
     * onCreate only when the database has no schema yet.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(CREATE_TABLE_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            new StringBuilder().append("Upgrading database from version ").append(oldVersion).append(" to ").append(newVersion);
        }
    }

    /**
     * Must run before any other data call; it returns this, so construction and opening can be
     * chained, and getWritableDatabase triggers onCreate on first use.
     */
    public ItemStore open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    /**
     * True when at least one row matched; an id with no row returns false and changes nothing.
     */
    public boolean updateValue(int _id, String newValue) {
        ContentValues args = new ContentValues();
        args.put(VALUE_COLUMN, newValue);
        return database.update(TABLE_NAME, args, ID_COLUMN + "=" + _id, null) > 0;
    }

    /**
     * True only when a row with that id was removed; a missing id returns false.
     */
    public boolean deleteById(long id) {
        return database.delete(TABLE_NAME, ID_COLUMN + "=" + id, null) > 0;
    }
}
