/*
 * Exposes five SQLite tables through a ContentProvider, where the single path segment of a URI
 * picks the table. Every query, insert, delete and update holds one shared lock and goes through
 * one DatabaseHelper that onCreate builds. Query ties the cursor it returns to the query URI.
 * Insert notifies the resolver with the new row's URI, and delete and update notify it with the
 * URI they were given.
 */
package com.peltelin.driver.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;

import com.peltelin.driver.sdk.log.AppLogger;

public class DataProvider extends ContentProvider {

    public static final String AUTHORITY = "com.tonggangfw.driver";
    /**
     * These codes only need to differ from each other and from UriMatcher.NO_MATCH; their exact
     * values are never used.
     */
    private static final int MATCH_ANNOUNCE = 1;
    private static final int MATCH_ORDER_TRACK = 3;
    private static final int MATCH_POI_HISTORY = 4;
    private static final int MATCH_ORDER_TRACK_N = 5;
    private static final int MATCH_HOT_MAP_POI_HISTORY = 6;

    /**
     * The patterns are exact single-segment paths, so a URI with a row id appended, such as the
     * one insert returns, gets NO_MATCH and is treated as unknown by every operation.
     */
    private final static UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, DatabaseHelper.ANNOUNCE_TABLE, MATCH_ANNOUNCE);
        uriMatcher.addURI(AUTHORITY, DatabaseHelper.ORDER_TRACK_TABLE,  MATCH_ORDER_TRACK);
        uriMatcher.addURI(AUTHORITY, DatabaseHelper.POI_HISTORY_TABLE,  MATCH_POI_HISTORY);
        uriMatcher.addURI(AUTHORITY, DatabaseHelper.ORDER_TRACK_N_TABLE,  MATCH_ORDER_TRACK_N);
        uriMatcher.addURI(AUTHORITY, DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE, MATCH_HOT_MAP_POI_HISTORY);
    }

    /**
     * Set in onCreate, which the framework calls before any query or write reaches this provider.
     */
    private DatabaseHelper dbHelper;

    /**
     * One monitor guards every database call here, so concurrent queries and writes on different
     * binder threads run one at a time.
     */
    private final Object lock = new Object();

    @Override
    public boolean onCreate() {
        // The helper's constructor does not open the file; the database is opened or upgraded on
        // the first getReadableDatabase or getWritableDatabase call.
        this.dbHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        // The table is resolved before taking the lock, and an unknown URI returns null without
        // opening the database.
        switch (uriMatcher.match(uri)) {
            case MATCH_ANNOUNCE:
                qb.setTables(DatabaseHelper.ANNOUNCE_TABLE);
                break;
            case MATCH_ORDER_TRACK:
                qb.setTables(DatabaseHelper.ORDER_TRACK_TABLE);
                break;
            case MATCH_POI_HISTORY:
                qb.setTables(DatabaseHelper.POI_HISTORY_TABLE);
                break;
            case MATCH_ORDER_TRACK_N:
                qb.setTables(DatabaseHelper.ORDER_TRACK_N_TABLE);
                break;
            case MATCH_HOT_MAP_POI_HISTORY:
                qb.setTables(DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE);
                break;
            default:
                return null;
        }

        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            Cursor retCursor = qb
                    .query(db, projection, selection, selectionArgs, null, null, sortOrder);
            if (retCursor != null) {
                // Ties the cursor to the query URI, so the notifyChange calls that delete and
                // update make on that same URI reach this cursor's observers.
                retCursor.setNotificationUri(getContext().getContentResolver(), uri);
            }
            return retCursor;
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues initialValues) {
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            // An unmatched URI returns null after the writable database has already been opened
            // under the lock.
            switch (uriMatcher.match(uri)) {
                case MATCH_ANNOUNCE:
                    return insertRow(db, uri, DatabaseHelper.ANNOUNCE_TABLE, initialValues);
                case MATCH_ORDER_TRACK:
                    return insertRow(db, uri, DatabaseHelper.ORDER_TRACK_TABLE, initialValues);
                case MATCH_POI_HISTORY:
                    return insertRow(db, uri, DatabaseHelper.POI_HISTORY_TABLE, initialValues);
                case MATCH_ORDER_TRACK_N:
                    return insertRow(db, uri, DatabaseHelper.ORDER_TRACK_N_TABLE, initialValues);
                case MATCH_HOT_MAP_POI_HISTORY:
                    return insertRow(db, uri, DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE, initialValues);
                default:
                    return null;
            }
        }
    }

    /**
     * SQLiteDatabase.insert returns -1 when the row is rejected, for example an announce row
     * without the NOT NULL data column, and then nothing is notified and null is returned. For a
     * URI ending in tbl_poi_history and a new row id of 7, the result is that URI with /7
     * appended.
     */
    private Uri insertRow(SQLiteDatabase db, Uri uri, String tableName, ContentValues initialValues) {
        long rowID = db.insert(tableName, null, initialValues);
        if (rowID > 0) {
            Uri outUri = ContentUris.withAppendedId(uri, rowID);
            // The row is already stored at this point, so a notification failure is only logged
            // and the row URI is still returned.
            try {
                getContext().getContentResolver().notifyChange(outUri, null);
            } catch (Exception e) {
                AppLogger.getInstance().error(Log.getStackTraceString(e));
            }
            return outUri;
        }
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        // Stays 0 for an unmatched URI, so callers cannot tell an unknown table from a delete that
        // matched no rows.
        int affectedRow = 0;
        try {
            synchronized (lock) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (uriMatcher.match(uri)) {
                    case MATCH_ANNOUNCE:
                        affectedRow = db.delete(DatabaseHelper.ANNOUNCE_TABLE, selection, selectionArgs);
                        break;
                    case MATCH_ORDER_TRACK:
                        affectedRow = db.delete(DatabaseHelper.ORDER_TRACK_TABLE, selection, selectionArgs);
                        break;
                    case MATCH_POI_HISTORY:
                        affectedRow = db.delete(DatabaseHelper.POI_HISTORY_TABLE, selection, selectionArgs);
                        break;
                    case MATCH_ORDER_TRACK_N:
                        affectedRow = db.delete(DatabaseHelper.ORDER_TRACK_N_TABLE, selection, selectionArgs);
                        break;
                    case MATCH_HOT_MAP_POI_HISTORY:
                        affectedRow = db.delete(DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE, selection, selectionArgs);
                        break;
                    default:
                        break;
                }
            }
        } finally {
            // Runs after the lock is released and even when the URI is unknown or the delete
            // throws. An exception still propagates once the notification is sent.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRow;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Mirrors delete: 0 for an unmatched URI, with the notification sent in the finally block
        // whatever the outcome.
        int affectedRow = 0;
        try {
            synchronized (lock) {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                switch (uriMatcher.match(uri)) {
                    case MATCH_ANNOUNCE:
                        affectedRow = db.update(DatabaseHelper.ANNOUNCE_TABLE, values, selection, selectionArgs);
                        break;
                    case MATCH_ORDER_TRACK:
                        affectedRow = db.update(DatabaseHelper.ORDER_TRACK_TABLE, values, selection, selectionArgs);
                        break;
                    case MATCH_POI_HISTORY:
                        affectedRow = db.update(DatabaseHelper.POI_HISTORY_TABLE, values, selection, selectionArgs);
                        break;
                    case MATCH_ORDER_TRACK_N:
                        affectedRow = db.update(DatabaseHelper.ORDER_TRACK_N_TABLE, values, selection, selectionArgs);
                        break;
                    case MATCH_HOT_MAP_POI_HISTORY:
                        affectedRow = db.update(DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE, values, selection, selectionArgs);
                        break;
                    default:
                        break;
                }
            }

        } finally {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return affectedRow;
    }

}
