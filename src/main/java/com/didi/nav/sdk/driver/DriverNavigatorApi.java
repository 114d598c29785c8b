/*
 * Contract for driver-side navigation. It covers destination changes and passenger-route sync
 * reported through RouteApi.RouteCallback, sending raw data, applying route updates, and queries
 * on the current route. All of this sits on top of the RouteItem.Lifecycle2 lifecycle.
 */
package com.didi.nav.sdk.driver;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.navigator.RouteApi;
import com.didi.nav.sdk.common.navigator.RouteItem;
import com.didi.navi.core.model.NavRoute;
import com.didi.navi.outer.navigation.RouteInfo;

import java.util.List;

public interface DriverNavigatorApi extends RouteItem.Lifecycle2 {

    /**
     * 司机接驾切换终点
     *
     * @param from
     * @param to
     */
    void changeDriverDestination(@NonNull LatLng from, @NonNull LatLng to, RouteApi.RouteCallback callback);

    /**
     * 外部修改乘客终点
     *
     * @param from
     * @param to
     */
    void changePassengerDestination(@NonNull LatLng from, @NonNull LatLng to, RouteApi.RouteCallback callback);

    /**
     * 同步乘客路线
     *
     * @param callback
     */
    void syncPassengerRoute(RouteApi.RouteCallback callback);

    /**
     * DriverNavigator hands this byte payload unchanged to its naviManager.
     */
    void sendData(byte[] data);

    void updateRoute(RouteInfo routeInfo);

    NavRoute getNavRoute();

    int getRouteCount(int type);

    int getRouteDistance(int index);

    List<LatLng> getRoutePoints();

}
