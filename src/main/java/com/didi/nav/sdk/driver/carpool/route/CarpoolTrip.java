/*
 * A carpool trip type that takes all its behavior from BaseTrip and adds no members of its own.
 */
package com.didi.nav.sdk.driver.carpool.route;

import com.didi.nav.sdk.common.core.TripHost;
import com.didi.nav.sdk.driver.order.trip.BaseTrip;

public class CarpoolTrip extends BaseTrip implements CarpoolContract.TripListener {

    public CarpoolTrip(TripHost host) {
        // Passes the host straight to BaseTrip; nothing else is set up here.
        super(host);
    }

}
