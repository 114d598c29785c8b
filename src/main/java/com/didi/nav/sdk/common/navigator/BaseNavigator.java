package com.didi.nav.sdk.common.navigator;

import android.content.Context;

import com.didi.map.outer.map.NavMap;
import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.options.NavOptions;

/**
 * Base of the navigators: each runs its searches through its navigation manager on the given map,
 * and is the model whose routes a navigation page shows.
 */
public class BaseNavigator implements NavContract.Model {
    protected NavigationManager naviManager;

    public BaseNavigator(Context context, NavMap navMap, RouteApi.RouteSearchConfig config, NavOptions options) {
        naviManager = new NavigationManager(navMap);
    }

    public BaseNavigator(Context context, NavMap navMap, RouteApi.RouteSearchConfig config) {
        this(context, navMap, config, new NavOptions());
    }

    @Override
    public void setRouteListener(RouteListener listener) {
        naviManager.setRouteListener(listener);
    }
}
