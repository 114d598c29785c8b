/*
 * Contract for a passenger polling loop. start/stop and pause/resume control it, the provider
 * supplies the list for each pass, the interval sets the delay between passes, and the callback
 * receives each delivered list.
 */
package com.didi.nav.sdk.driver.psglocation;

import com.didichuxing.map.maprouter.sdk.base.PassengerInfo;

import java.util.List;

public interface PassengerLocationService {
    void destroy();

    List<PassengerInfo> getPassengers();

    void pause();

    void resume();

    void setListCallback(PassengerListCallback passengerListCallback);

    void setListProvider(PassengerListProvider passengerListProvider);

    void setIntervalSeconds(long intervalSeconds);

    void start();

    void stop();

    interface PassengerListCallback {
        void onPassengersReady(List<PassengerInfo> list);
    }

    interface PassengerListProvider {
        List<PassengerInfo> providePassengers();
    }
}
