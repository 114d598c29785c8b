/*
 * Exercises the app's content provider through the application's ContentResolver, so the
 * provider's URI matching is part of every check. Each test builds content URIs with uri, fills
 * rows with row and reads a table's text column back in _id order with texts. The tests cover a
 * full insert, query, update and delete round trip on five tables, and how an unknown table or a
 * NOT NULL violation fails. They also cover observer notifications and the upgrade of a hand-made
 * version-3 database file to version 33 with its rows kept. The id-1 assertions rely on each test
 * starting with no stored rows.
 */
package com.peltelin.driver.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataProviderTest {
    /**
     * Every insert, query, update and delete below goes through this resolver rather than straight
     * to a database.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private static Uri uri(String table) {
        return Uri.parse("content://" + DataProvider.AUTHORITY + "/" + table);
    }

    /**
     * Puts the text into the column that table keeps it in. Announce rows also need the extend
     * value, and the newer order-track table also gets a two-byte blob. The default branch serves
     * both POI history tables.
     */
    private static ContentValues row(String table, String text) {
        ContentValues values = new ContentValues();
        switch (table) {
            case DatabaseHelper.ANNOUNCE_TABLE:
                values.put(DatabaseManager.AnnounceColumns.DATA, text);
                values.put(DatabaseManager.AnnounceColumns.EXTEND_VALUE, "x");
                break;
            case DatabaseHelper.ORDER_TRACK_N_TABLE:
                values.put("track_id", text);
                values.put("map_extra_message_data", new byte[] {1, 2});
                break;
            case DatabaseHelper.ORDER_TRACK_TABLE:
                values.put("track_id", text);
                break;
            default:
                values.put(DatabaseHelper.PoiColumns.POI_NAME, text);
        }
        return values;
    }

    /**
     * Picks the column that row wrote the text into, which relies on both order-track table names
     * starting with tbl_order_track. Sorting by _id keeps insertion order, so whole lists can be
     * compared.
     */
    private List<String> texts(String table) {
        String column = table.equals(DatabaseHelper.ANNOUNCE_TABLE) ? "data"
                : table.startsWith("tbl_order_track") ? "track_id" : DatabaseHelper.PoiColumns.POI_NAME;
        List<String> result = new ArrayList<>();
        // The try closes the cursor. A null cursor, as an unknown table gives, would fail here, so
        // texts is only called on known tables.
        try (Cursor cursor = resolver.query(uri(table), new String[] {column}, null, null, "_id")) {
            while (cursor.moveToNext()) {
                result.add(cursor.getString(0));
            }
        }
        return result;
    }

    @Test
    public void eachTableTakesInsertQueryUpdateAndDelete() {
        // Each table below runs the same sequence and must end with the same results.
        String[] tables = {DatabaseHelper.ANNOUNCE_TABLE, DatabaseHelper.ORDER_TRACK_TABLE,
                DatabaseHelper.ORDER_TRACK_N_TABLE, DatabaseHelper.POI_HISTORY_TABLE,
                DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE};
        for (String table : tables) {
            Uri first = resolver.insert(uri(table), row(table, "a"));
            // The provider appends the new row id to the table URI, and a fresh table starts at 1.
            assertEquals(uri(table) + "/1", String.valueOf(first));
            resolver.insert(uri(table), row(table, "b"));
            assertEquals(List.of("a", "b"), texts(table));

            // Changes only row 2 from b to c; the count of 1 shows exactly one row matched the
            // selection.
            assertEquals(1, resolver.update(uri(table), row(table, "c"), "_id=?", new String[] {"2"}));
            assertEquals(List.of("a", "c"), texts(table));

            // Removes row 1, so only the updated row c is left.
            assertEquals(1, resolver.delete(uri(table), "_id=?", new String[] {"1"}));
            assertEquals(List.of("c"), texts(table));
        }
    }

    @Test
    public void unknownTablesAndFailedInsertsChangeNothing() {
        Uri unknown = uri("tbl_unknown");
        // An unmatched URI yields a null cursor and a null insert result instead of an exception,
        // and update and delete report 0 rows.
        assertNull(resolver.query(unknown, null, null, null, null));
        assertNull(resolver.insert(unknown, row(DatabaseHelper.POI_HISTORY_TABLE, "a")));
        assertEquals(0, resolver.update(unknown, row(DatabaseHelper.POI_HISTORY_TABLE, "a"), null, null));
        assertEquals(0, resolver.delete(unknown, null, null));
        // The announce table's data column is NOT NULL.
        assertNull(resolver.insert(uri(DatabaseHelper.ANNOUNCE_TABLE), new ContentValues()));
        // The failed insert left the table empty and was reported as null rather than thrown.
        assertEquals(List.of(), texts(DatabaseHelper.ANNOUNCE_TABLE));
    }

    @Test
    public void observersOfATableHearOfItsChanges() {
        // Records each notified URI in arrival order.
        List<Uri> heard = new ArrayList<>();
        // Descendant notification is on, so row URIs such as table/1 also reach this observer, not
        // only the table URI.
        resolver.registerContentObserver(uri(DatabaseHelper.POI_HISTORY_TABLE), true, new ContentObserver(null) {
            @Override
            public void onChange(boolean selfChange, Uri changed) {
                heard.add(changed);
            }
        });
        // The insert notifies with the new row's URI.
        Uri inserted = resolver.insert(uri(DatabaseHelper.POI_HISTORY_TABLE), row(DatabaseHelper.POI_HISTORY_TABLE, "a"));
        // No row 99 exists, yet the expected list shows the delete still notifies, with the table
        // URI.
        resolver.delete(uri(DatabaseHelper.POI_HISTORY_TABLE), "_id=?", new String[] {"99"});
        assertEquals(List.of(inserted, uri(DatabaseHelper.POI_HISTORY_TABLE)), heard);
    }

    @Test
    public void anOldDatabaseIsUpgradedStepByStepKeepingItsRows() {
        // This file name must match the one the provider's helper opens, or the upgrade path would
        // never run.
        File file = RuntimeEnvironment.getApplication().getDatabasePath("ride.db");
        file.getParentFile().mkdirs();
        // Builds the version-3 schema by hand: only the announce table and the old order-track
        // table, plus one announce row named kept.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            old.execSQL("CREATE TABLE tbl_announce(_id INTEGER PRIMARY KEY AUTOINCREMENT, did TEXT,"
                    + " type INTEGER DEFAULT 0, portal_type INTEGER DEFAULT -1, push_time INT8, expire_time INT8,"
                    + " read INTEGER DEFAULT 0, data TEXT NOT NULL)");
            old.execSQL("CREATE TABLE tbl_order_track(_id INTEGER PRIMARY KEY AUTOINCREMENT, track_id TEXT)");
            old.execSQL("INSERT INTO tbl_announce(data) VALUES (?)", new Object[] {"kept"});
            // Stamping version 3 makes the helper see an older file and upgrade it on first
            // access.
            old.setVersion(3);
        }

        // Three of these tables do not exist in a version-3 file, so a non-null insert shows the
        // upgrade created them. The table name is the failure message.
        for (String table : new String[] {DatabaseHelper.ANNOUNCE_TABLE, DatabaseHelper.ORDER_TRACK_N_TABLE,
                DatabaseHelper.POI_HISTORY_TABLE, DatabaseHelper.HOT_MAP_POI_HISTORY_TABLE}) {
            assertNotNull(table, resolver.insert(uri(table), row(table, "new")));
        }
        // None of these four columns exist in the version-3 announce table. The update touching 2
        // rows (kept and new) shows the upgrade added them and that both rows survived.
        ContentValues announce = new ContentValues();
        announce.put("read_flag", 1);
        announce.put("bc_type", 2);
        announce.put("h5_txt", "h");
        announce.put("msg_id", "m");
        assertEquals(2, resolver.update(uri(DatabaseHelper.ANNOUNCE_TABLE), announce, null, null));
        assertEquals(List.of("kept", "new"), texts(DatabaseHelper.ANNOUNCE_TABLE));
        // The status column exists only after the upgrade, and the freshly inserted row reads its
        // default of 0.
        try (Cursor cursor = resolver.query(uri(DatabaseHelper.ORDER_TRACK_N_TABLE), new String[] {"status"},
                null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(0, cursor.getInt(0));
        }
        // Read-only reopen after the provider's access, to check the version stored in the file
        // itself.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
            assertEquals(33, db.getVersion());
        }
    }
}
