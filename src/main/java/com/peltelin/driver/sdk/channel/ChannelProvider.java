package com.peltelin.driver.sdk.channel;

import com.didichuxing.foundation.service.annotation.ServiceInterface;

/**
 * The channel the app was distributed through, found through the service loader.
 */
@ServiceInterface
public interface ChannelProvider {
    String getChannel();
}
