/*
 * Checks that LongBytes writes a long big-endian, reads it back, including negatives, and returns
 * a separate array per call.
 */
package com.didi.sdk.store.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LongBytesTest {
    @Test
    public void roundTripsBigEndian() {
        byte[] bytes = LongBytes.toBytes(0x0102030405060708L).clone();
        assertEquals(1, bytes[0]);
        assertEquals(8, bytes[7]);
        assertEquals(-2L, LongBytes.fromBytes(LongBytes.toBytes(-2L)));
        assertEquals(0x0102030405060708L, LongBytes.fromBytes(bytes));
        byte[] kept = LongBytes.toBytes(1L);
        LongBytes.toBytes(2L);
        // The earlier array still holds 1, so a later call did not overwrite it.
        assertEquals(1, kept[7]);
    }
}
