/*
 * Drives DbAdapter the way the run screens use it: two rows go in with createrecord and are read
 * back through getallrecord's cursor. The first row then goes through a Parcel round trip as a
 * PathRecord, is deleted by id, and a new DatabaseHelper counts the rows left. A delete of an id
 * that is already gone returns false.
 */
package com.tormeria.smartband.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Parcel;

import com.amap.api.maps.model.LatLng;
import com.tormeria.smartband.bean.PathRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A run as GoogleMapActivity stores it, RunHistoryActivity reads and deletes it, and the map
 * screen receives it.
 */
@RunWith(RobolectricTestRunner.class)
public class DbAdapterTest {

    @Test
    public void runIsStoredListedHandedOnAndDeleted() {
        // open() returns the adapter itself, so it can be chained onto the constructor.
        DbAdapter adapter = new DbAdapter(RuntimeEnvironment.getApplication()).open();
        // All values are passed as strings; the path is a run of lat,lng pairs, each ending in a
        // semicolon.
        adapter.createrecord("1500.0", "600", "0.0025", "30.1,120.2;30.2,120.3;", "30.1,120.2", "30.2,120.3",
                "2024.05.01 07:30");
        adapter.createrecord("2250.0", "900", "0.0025", "31.0,121.0;", "31.0,121.0", "31.0,121.0",
                "2024.05.02 07:30");

        Cursor cursor = adapter.getallrecord();
        // The first row read is the first one inserted, as the distance 1500.0 checked below
        // shows.
        assertTrue(cursor.moveToNext());
        PathRecord record = new PathRecord();
        record.setId(cursor.getInt(cursor.getColumnIndex("id")));
        record.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
        record.setDate(cursor.getString(cursor.getColumnIndex("date")));
        // stratpoint is the column name as the table spells it.
        assertEquals("30.1,120.2", cursor.getString(cursor.getColumnIndex("stratpoint")));
        assertEquals("30.2,120.3", cursor.getString(cursor.getColumnIndex("endpoint")));
        assertEquals(2, cursor.getCount());
        cursor.close();
        assertEquals("1500.0", record.getDistance());

        // The history list hands the record to the map screen as a Parcelable.
        record.addPoint(new LatLng(30.1, 120.2));
        record.setStartpoint(record.getPathline().get(0));
        Parcel parcel = Parcel.obtain();
        record.writeToParcel(parcel, 0);
        // The write leaves the position at the end, so it is rewound before reading.
        parcel.setDataPosition(0);
        PathRecord shown = PathRecord.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("2024.05.01 07:30", shown.getDate());
        assertEquals(120.2, shown.getPathline().get(0).longitude, 0);
        assertEquals(30.1, shown.getStartpoint().latitude, 0);

        // Only the first delete finds the row; the second call, for the same id, returns false.
        assertTrue(adapter.delete(record.getId()));
        assertFalse(adapter.delete(record.getId()));
        adapter.close();

        // RunActivity counts the runs through the helper.
        Cursor count = new DbAdapter.DatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("select count(*) from record", null);
        count.moveToFirst();
        assertEquals(1, count.getLong(0));
        count.close();
    }
}
