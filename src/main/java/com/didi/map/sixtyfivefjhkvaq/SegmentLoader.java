package com.didi.map.sixtyfivefjhkvaq;

import java.util.List;

/**
 * Single-method contract that maps a string token to a list of RouteSegment objects.
 */
public interface SegmentLoader {
    List<RouteSegment> loadSegments(String token);
}
