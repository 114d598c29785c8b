package com.didi.nav.sdk.driver.carpool.route;

import com.didi.nav.sdk.R;
import com.didi.nav.sdk.common.core.NavContract;
import com.didi.nav.sdk.common.dispatch.RouteDispatcher;
import com.didi.nav.sdk.common.model.RouteResult;

/**
 * Rewrites the pass-point wording of a route result to the destination wording
 * and forwards it while ordering or for results of type 1.
 */
class CarpoolRouteListener implements NavContract.Model.RouteListener {

    final CarpoolFragment owner;

    CarpoolRouteListener(CarpoolFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRouteReady(RouteResult routeResult) {
        String passPointText = owner.context.getResources().getString(R.string.map_router_carpool_passpoint);
        String destText = owner.context.getResources().getString(R.string.map_router_carpool_dest);
        // Every occurrence of the pass-point wording is replaced, and this happens before dispatch
        // so receivers get the destination wording.
        routeResult.setText(routeResult.getText().replace(passPointText, destText));
        // While ordering, results of any type are dispatched; otherwise only type 1 goes out and
        // the rest are dropped.
        if (owner.helper.isOrdering()) {
            RouteDispatcher.dispatch(routeResult);
        } else if (routeResult.getType() == 1) {
            RouteDispatcher.dispatch(routeResult);
        }
    }
}
