package com.didi.nav.sdk.driver.carpool.route;

/**
 * Contract of the carpool navigation page.
 */
interface CarpoolContract {

    /** Told when orders start or stop being taken for the carpool trip. */
    interface TripListener {
        void onOrderingChanged(boolean ordering);
    }
}
