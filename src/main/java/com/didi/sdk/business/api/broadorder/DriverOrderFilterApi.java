/*
 * Declares the SPI contract that DriverOrderFilter forwards to: a test on an untyped object, plus
 * the filter's type and its config.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.business.api.broadorder.model.FilterConfig;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface DriverOrderFilterApi {


    boolean accepts(Object object);



    DriverOrderFilterType getFilterType();



    FilterConfig getFilterConfig();
}
