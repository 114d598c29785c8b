package com.didi.common.navigation.callback.panel;

import com.didi.common.navigation.data.NaviInfo;

/**
 * Pull-style source: the caller asks for the current NaviInfo when it needs it.
 */
public interface InfoProvider {
    NaviInfo getInfo();
}
