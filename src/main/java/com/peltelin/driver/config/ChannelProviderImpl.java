/*
 * Registers as the ChannelProvider service and answers each channel query by calling
 * ChannelUtil.getChannel() anew.
 */
package com.peltelin.driver.config;

import com.peltelin.driver.sdk.channel.ChannelProvider;
import com.peltelin.driver.util.ChannelUtil;

@com.didichuxing.foundation.service.annotation.ServiceProvider(value = ChannelProvider.class)
public class ChannelProviderImpl implements ChannelProvider {

    @Override
    public String getChannel() {
        return ChannelUtil.getChannel();
    }
}
