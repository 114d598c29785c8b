/*
 * Read-only view of a serving order for the serving flow. It adds status flags, settings, the
 * travel id, pickup and destination POIs and level to the IM order context and order-source
 * contracts.
 */
package com.didi.sdk.business.api.serving.state;

import com.didi.sdk.business.api.IMServiceProvider;
import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.OrderApi;

public interface ServingProvider extends IMServiceProvider.OrderContext, OrderApi.OrderSource {

    int FLAG_DISABLED = 0;

    int FLAG_ENABLED = 1;

    /**
     * FLAG_ACTIVE and FLAG_ENABLED are both 1, so a stored flag value alone can't tell them apart.
     */
    int FLAG_ACTIVE = 1;

    /**
     * Nested settings: an enabled switch plus an interval in milliseconds.
     */
    interface ServingSettings {

        boolean isEnabled();

        long getIntervalMillis();
    }

    boolean isAutoAccept();

    ServingSettings getSettings();

    boolean isOnline();

    String getTravelId();

    int getStatus();

    boolean isMatched();

    boolean isCarpool();

    boolean isPaid();

    boolean isCancelled();

    boolean isFinished();

    /**
     * Re-declares getServingType, which comes from a parent interface, so this interface also
     * lists it directly.
     */
    @Override
    int getServingType();

    boolean isInvited();

    boolean isNavigating();

    boolean isReady();

    boolean isVisible();

    MapServiceProvider.Poi getPickupPoi();

    int getLevel();

    boolean isSilent();

    boolean isPriority();

    boolean isDispatching();

    boolean isOnTrip();

    MapServiceProvider.Poi getDestinationPoi();

    boolean isTransferable();
}
