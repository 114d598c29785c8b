package com.didi.common.navigation.callback.panel;

import com.didi.map.sixtyfivefjhkvaq.RouteSegment;

import java.util.ArrayList;

/**
 * Lifecycle calls (start, stop, clear, refresh) plus two data calls, each taking traffic segments
 * and a hint.
 */
public interface TrafficCallback {
    void onTrafficStart();
    void onTrafficStop();
    void onTrafficClear();
    void onTrafficRefresh();
    void onTrafficUpdate(ArrayList<RouteSegment> traffics, String hint);
    void onTrafficChanged(ArrayList<RouteSegment> traffics, String hint);
}
