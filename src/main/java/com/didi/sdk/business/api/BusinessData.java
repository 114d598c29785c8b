package com.didi.sdk.business.api;

/**
 * Business data handed between the app's modules.
 */
public final class BusinessData {
    private BusinessData() {
    }

    /**
     * The order selector's state.
     */
    public static class SelectorInfo {
        /** The tab last opened. */
        public int index;
        /** The order last asked to be selected. */
        public String selectedOid;
    }
}
