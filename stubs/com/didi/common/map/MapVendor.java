/*
 * Stand-in for the map SDK's vendor choice (outside code): the map engines a map page can run on.
 */
package com.didi.common.map;

public enum MapVendor {
    DIDI,
    GOOGLE,
    TENCENT,
    /** Only the in-house map, without falling back to another vendor. */
    DMAP_ONLY
}
