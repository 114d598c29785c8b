package com.didi.sdk.business.api.sixtyfiveuzlyyhuzs;

import androidx.annotation.Nullable;

/**
 * A handler of the push's text messages of one type. The push module finds the handlers through
 * the service loader and hands each message to those whose type it has.
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface PushMessageHandler {

    /** Handles one message of this handler's type. */
    void handle(@Nullable String message) throws Throwable;

    /** The type of the messages this handler takes. */
    int getMsgType();
}
