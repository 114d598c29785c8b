package com.didi.sdk.store.util;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class LongBytes {
    private static ByteBuffer buffer = ByteBuffer.allocate(8);

    public static byte[] toBytes(long x) {
        // A new array each call, so a kept result is not overwritten by the next.
        return ByteBuffer.allocate(8).putLong(0, x).array();
    }

    public static long fromBytes(byte[] bytes) {
        // reset position and limit left over from a previous read
        ((Buffer) buffer).clear();
        // More than eight bytes overflow the buffer, and fewer make getLong throw.
        buffer.put(bytes, 0, bytes.length);
        ((Buffer) buffer).flip();
        return buffer.getLong();
    }
}
