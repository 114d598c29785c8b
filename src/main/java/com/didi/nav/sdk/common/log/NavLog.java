/*
 * Logs info messages through a logger looked up by tag on every call.
 */
package com.didi.nav.sdk.common.log;

import com.didi.sdk.framework.TaggedLogger;

/**
 * The navigation SDK's log.
 */
public final class NavLog {

    private NavLog() {
    }

    public static void info(String tag, String msg) {
        TaggedLogger.forTag(tag).logInfo(msg);
    }
}
