/*
 * Stand-in for the map engine's screen point (outside code): x and y in pixels.
 */
package com.didi.map.core.point;

public class DoublePoint {
    public double x;
    public double y;
}
