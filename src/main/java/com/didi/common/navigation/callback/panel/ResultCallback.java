package com.didi.common.navigation.callback.panel;

import com.didi.common.navigation.data.NaviResult;

/**
 * Delivers a NaviResult to the listener.
 */
public interface ResultCallback {
    void onResultReady(NaviResult result);
}
