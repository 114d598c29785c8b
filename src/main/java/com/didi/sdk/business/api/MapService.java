/*
 * Keeps one MapService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * The map.
 */
public class MapService {
    private static final MapService INSTANCE = new MapService();

    public static MapService getInstance() {
        return INSTANCE;
    }
}
