package com.didi.sdk.business.api;

/**
 * Chat with passengers.
 */
public interface IMServiceProvider {

    /**
     * The order that a chat is about.
     */
    interface OrderContext {
        /** The kind of service of the order. */
        int getServingType();
    }
}
