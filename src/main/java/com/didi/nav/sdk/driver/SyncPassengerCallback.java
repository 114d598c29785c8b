/*
 * Route-search listener created by DriverNavigator.syncPassengerRoute, whose search has no from or
 * to point. It turns the search events into calls on the caller's RouteApi.RouteCallback.
 */
package com.didi.nav.sdk.driver;

import com.didi.nav.sdk.common.navigator.RouteApi;
import com.didi.navi.outer.navigation.Route;
import com.didi.navi.outer.navigation.RouteSearch;

import java.util.ArrayList;

/**
 * @description ：同步乘客侧路线
 */
class SyncPassengerCallback implements RouteSearch.RouteSearchListener {

    final DriverNavigator navigator;

    final RouteApi.RouteCallback callback;

    SyncPassengerCallback(DriverNavigator navigator, RouteApi.RouteCallback callback) {
        this.navigator = navigator;
        this.callback = callback;
    }

    /**
     * Only the first route of a non-empty list is passed to onSuccess. A null or empty list sends
     * the string argument to onError.
     */
    @Override
    public void onRouteSearchFinish(ArrayList<Route> arrayList, String s) {
        if (arrayList != null && arrayList.size() > 0) {
            callback.onSuccess(arrayList.get(0));
        } else {
            callback.onError(s);
        }
    }

    /**
     * Cancellation is ignored, so the callback gets no notice when a search is cancelled.
     */
    @Override
    public void onRouteSearchCancel() {
    }

    @Override
    public void onRouteSearchStart() {
        if (callback != null) {
            callback.onSearchStart();
        }
    }
}
