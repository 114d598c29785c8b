package com.didi.common.navigation.callback.panel;

/**
 * Receives raw bytes tagged with a long type and returns a boolean to the caller.
 */
public interface DataAcceptor {
    boolean accept(long type, byte[] data);
}
