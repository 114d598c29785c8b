/*
 * Stand-in for the in-house logging module (outside code): supplies a value for each log line.
 */
package com.didi.sdk.logging.util;

public interface Supplier {
    Object get();
}
