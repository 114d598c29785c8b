/*
 * Driver-side navigator that forwards each DriverNavigatorApi call to the naviManager inherited
 * from BaseNavigator. The two destination-change methods and the sync method each start a route
 * search with their own search scene. Each wraps the caller's RouteCallback in a matching listener
 * (DriverChangeCallback, PassengerChangeCallback or SyncPassengerCallback), and that listener
 * reports only the first route found. Each overridden method first checks naviManager for null. If
 * it is null, searches and data calls do nothing, and getters return null or 0, so a caller cannot
 * tell a missing manager from an empty result.
 */
package com.didi.nav.sdk.driver;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.map.outer.map.NavMap;
import com.didi.map.outer.model.LatLng;
import com.didi.nav.sdk.common.NavigationAdapter;
import com.didi.nav.sdk.common.navigator.BaseNavigator;
import com.didi.nav.sdk.common.navigator.RouteApi;
import com.didi.nav.sdk.common.options.NavOptions;
import com.didi.navi.core.model.NavRoute;
import com.didi.navi.outer.navigation.RouteInfo;

import java.util.List;

/**
 * 司机侧导航组件
 */
public class DriverNavigator extends BaseNavigator implements DriverNavigatorApi {

    /**
     * Both constructors only delegate to BaseNavigator; this one also passes NavOptions on.
     */
    public DriverNavigator(@NonNull Context context, @NonNull NavMap navMapView, RouteApi.RouteSearchConfig config, @NonNull NavOptions options) {
        super(context, navMapView, config, options);
    }

    public DriverNavigator(@NonNull Context context, @NonNull NavMap navMapView, RouteApi.RouteSearchConfig config) {
        super(context, navMapView, config);
    }

    /**
     * @param from
     * @param to
     * @return void
     * @description 司机改终点
     */
    @Override
    public void changeDriverDestination(@NonNull LatLng from, @NonNull LatLng to, RouteApi.RouteCallback callback) {
        // With no naviManager the method returns without touching the callback, so a caller
        // waiting for onSuccess or onError gets neither.
        if (this.naviManager == null) {
            return;
        }
        this.naviManager.searchRoute(from, to, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_DRIVER_CHANGE_DESTINATION, new DriverChangeCallback(this, callback));
    }

    /**
     * @param from
     * @param to
     * @return void
     * @description 报单上乘客终点发生变化
     */
    @Override
    public void changePassengerDestination(@NonNull LatLng from, @NonNull LatLng to, RouteApi.RouteCallback callback) {
        if (this.naviManager == null) {
            return;
        }
        // Same search call as changeDriverDestination; only the scene value and the listener type
        // differ.
        this.naviManager.searchRoute(from, to, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_PASSENGER_CHANGE_DESTINATION, new PassengerChangeCallback(this, callback));
    }

    @Override
    public void syncPassengerRoute(RouteApi.RouteCallback callback) {
        if (this.naviManager == null) {
            return;
        }
        // From, to and the third argument are all null here, so the CALC_TYPE_SYNC_PASSENGER scene
        // is the only input that sets this search apart.
        this.naviManager.searchRoute(null, null, null, NavigationAdapter.SearchNavigationRouteScene.CALC_TYPE_SYNC_PASSENGER, new SyncPassengerCallback(this, callback));
    }

    @Override
    public void sendData(byte[] data) {
        if (this.naviManager != null) {
            this.naviManager.sendData(data);
        }
    }

    @Override
    public void updateRoute(RouteInfo routeInfo) {
        if (this.naviManager != null) {
            this.naviManager.updateRoute(routeInfo);
        }
    }

    @Override
    public NavRoute getNavRoute() {
        if (naviManager != null) {
            return naviManager.getNavRoute();
        }
        return null;
    }
    @Override
    public int getRouteCount(int type) {
        // Returns 0 when naviManager is null, which is the same value as a real count of zero.
        if (naviManager != null) {
            return naviManager.getRouteCount(type);
        }
        return 0;
    }

    @Override
    public int getRouteDistance(int index) {
        if (naviManager != null) {
            return naviManager.getRouteDistance(index);
        }
        return 0;
    }

    @Override
    public List<LatLng> getRoutePoints() {
        // Returns null, not an empty list, when there is no naviManager, so callers must check for
        // null before iterating.
        if (naviManager != null) {
            return naviManager.getRoutePoints();
        }
        return null;
    }
}
