package com.didi.common.navigation.callback;

/**
 * The EVENT_ codes below are values for eventType; the details of each event arrive as the json
 * string.
 */
public interface EventCallback {
    int EVENT_START = 0x1;
    int EVENT_STOP = 0x2;
    int EVENT_UPDATE = 0x3;
    void onNaviEvent(int eventType, String json);
}
