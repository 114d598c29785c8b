package com.didi.sdk.business.api;

import android.content.Intent;

import com.didi.sdk.foundation.tools.BroadcastUtils;

/**
 * Tells the business modules about the home page, by local broadcast.
 */
public class BusinessApiManager {
    public static final String ACTION_LIST_UPDATED = "action_home_list_updated";

    private static final BusinessApiManager INSTANCE = new BusinessApiManager();

    public static BusinessApiManager getInstance() {
        return INSTANCE;
    }

    /** The home page's list changed. */
    public void notifyListUpdated() {
        BroadcastUtils.sendBroadcast(new Intent(ACTION_LIST_UPDATED));
    }
}
