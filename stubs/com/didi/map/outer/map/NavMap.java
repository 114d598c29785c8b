/*
 * Stand-in for the map SDK's navigation map (outside code): the map a navigator runs on. It keeps
 * the data that the navigator hands to the engine, in order.
 */
package com.didi.map.outer.map;

import java.util.ArrayList;
import java.util.List;

public class NavMap {
    private final List<byte[]> data = new ArrayList<>();

    public synchronized void sendData(byte[] bytes) {
        data.add(bytes);
    }

    /** What the engine has been given so far. */
    public synchronized List<byte[]> getData() {
        return new ArrayList<>(data);
    }
}
