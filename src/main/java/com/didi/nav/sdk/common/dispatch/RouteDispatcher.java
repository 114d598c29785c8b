/*
 * Keeps one process-wide list of route listeners and forwards each route result to all of them, in
 * registration order.
 */
package com.didi.nav.sdk.common.dispatch;

import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.model.RouteResult;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each route result to every registered listener, on the caller's thread.
 */
public final class RouteDispatcher {
    /**
     * Copy-on-write, so a listener may register or unregister during a dispatch; that dispatch
     * walks the list as it was when it began.
     */
    private static final List<NavContract.Model.RouteListener> LISTENERS = new CopyOnWriteArrayList<>();

    private RouteDispatcher() {
    }

    /**
     * Registering the same listener twice makes it hear each result twice; unregister removes one
     * entry.
     */
    public static void register(NavContract.Model.RouteListener listener) {
        LISTENERS.add(listener);
    }

    public static void unregister(NavContract.Model.RouteListener listener) {
        LISTENERS.remove(listener);
    }

    public static void dispatch(RouteResult routeResult) {
        for (NavContract.Model.RouteListener listener : LISTENERS) {
            listener.onRouteReady(routeResult);
        }
    }
}
