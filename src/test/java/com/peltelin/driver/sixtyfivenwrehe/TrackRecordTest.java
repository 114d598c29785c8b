/*
 * Builds TrackRecord values through its Builder and checks the public fields, the toString format,
 * copying through toBuilder, and the defaults for a zero time and an empty extra data.
 */
package com.peltelin.driver.sixtyfivenwrehe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrackRecordTest {

    @Test
    public void builtRecordHoldsEachValueUnderItsOwnNameAndCopiesKeepThem() {
        TrackRecord record = new TrackRecord.Builder().setRecordId(4).setTime(12999)
                .setLatitude(39.9).setLongitude(116.4).setSpeed(8.5).setAccuracy(3.0).setDirection(90)
                .setAccelX(1f).setAccelY(2f).setAccelZ(3f).setGyroX(4f).setGyroY(5f).setGyroZ(6f)
                .setLocType("gps").setPayload(new byte[] {7}).build();
        assertEquals(8.5, record.speed, 0);
        assertEquals(3.0, record.accuracy, 0);
        assertEquals(5f, record.gyroY, 0);
        assertEquals(6f, record.gyroZ, 0);
        // Fields appear as time, latitude, longitude, spd, accuracy, loc_type and dir, then accel
        // x|y|z and gyro x|y|z. The time 12999 shows as 12, so whole seconds are printed and the
        // 999 ms are dropped. The direction 90 shows as 90.0. recordId and payload are not
        // printed.
        assertEquals("12,39.9,116.4,spd=8.5,accuracy=3.0,loc_type=gps,dir=90.0,1.0|2.0|3.0,4.0|5.0|6.0",
                record.toString());

        // toBuilder carries every value over, so only the latitude changes in the copy while
        // recordId and payload stay the same.
        TrackRecord copy = record.toBuilder().setLatitude(40.0).build();
        assertEquals(40.0, copy.latitude, 0);
        assertEquals(4, copy.recordId);
        assertEquals(record.toString().replace("39.9", "40.0"), copy.toString());
        assertArrayEquals(new byte[] {7}, copy.payload);
    }

    @Test
    public void missingTimeBecomesNowAndEmptyExtraDataBecomesTheEmptyMark() {
        long before = System.currentTimeMillis();
        // A time of 0 is replaced by the current time, which is checked to fall between the two
        // clock reads; an empty extra data becomes EMPTY_VALUE.
        TrackRecord record = new TrackRecord.Builder().setTime(0).setExtraData("").build();
        assertTrue(record.time >= before && record.time <= System.currentTimeMillis());
        assertEquals(TrackRecord.EMPTY_VALUE, record.extraData);
        // A non-empty extra data such as "m" is kept as given.
        assertEquals("m", record.toBuilder().setExtraData("m").build().extraData);
    }
}
