/*
 * Inserts rows through the app's content provider into two track tables and checks which table
 * TrackRecordStore.clear and TrackLegacy.reset each empty: clear empties tbl_order_track, and
 * reset empties it but leaves tbl_order_track_n alone.
 */
package com.peltelin.driver.sixtyfivenwrehe;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.peltelin.driver.database.DataProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackRecordStoreTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    private Uri addPoint(String table) {
        // The provider authority followed by the table name; the same Uri is returned so the
        // caller can query the table it filled.
        Uri uri = Uri.parse("content://" + DataProvider.AUTHORITY + "/" + table);
        ContentValues values = new ContentValues();
        values.put(TrackColumns.TRACK_ID, "t1");
        // Only TRACK_ID is set, to "t1"; each call adds one row.
        resolver.insert(uri, values);
        return uri;
    }

    private int count(Uri uri) {
        // The cursor is closed by try-with-resources; the query result is used without a null
        // check.
        try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void clearEmptiesTheTrackTable() {
        Uri track = addPoint("tbl_order_track");
        addPoint("tbl_order_track");
        // Two rows were added to the table, and clear leaves none of them.
        TrackRecordStore.getInstance(RuntimeEnvironment.getApplication()).clear();
        assertEquals(0, count(track));
    }

    @Test
    public void legacyResetDropsTheStoredTrackOnly() {
        Uri track = addPoint("tbl_order_track");
        Uri trackN = addPoint("tbl_order_track_n");
        TrackLegacy.reset();
        assertEquals(0, count(track));
        // The single row in tbl_order_track_n survives the reset.
        assertEquals(1, count(trackN));
    }
}
