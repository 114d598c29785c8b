package com.didi.onehybrid.devmode;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

/**
 * The bridge traffic of one web view, written to the log for the developer.
 */
public class FusionRuntimeInfo {
    private static final Logger LOGGER = LoggerFactory.getLogger("FusionRuntime");

    /** A callback sent to the page's JS for the native method jsMethod. */
    public void sendToJs(String jsMethod, String info) {
        LOGGER.debug("native -> js " + jsMethod + ": " + info);
    }
}
