package com.didi.common.navigation.callback.panel;

import com.didi.common.navigation.data.EventInfo;

/**
 * Two update paths: a bare notification, and one that carries an EventInfo.
 */
public interface UpdateListener {
    void onUpdate();
    void onUpdateData(EventInfo data);
}
