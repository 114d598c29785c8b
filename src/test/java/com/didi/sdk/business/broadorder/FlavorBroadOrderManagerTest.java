/*
 * Calls FlavorBroadOrderManager's static helpers directly on plain model objects, with no Android
 * runtime or server. resolvePullOrderResponse fills a pull response's end-off scene and intercept
 * page info from its nested BroadOrder only where the response's own value is 0 or null, and
 * returns that same response. isHhOrderSelectorOrder tells order-selector orders apart by their
 * pull type.
 */
package com.didi.sdk.business.broadorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.DialogServiceProvider;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse;

import org.junit.Test;

/** The flavor helpers on pulled and listed broadcast orders. */
public class FlavorBroadOrderManagerTest {

    @Test
    public void pullResponseTakesWhatItLacksFromItsOrder() {
        BroadOrder order = new BroadOrder();
        // Scene 3 and a fresh DialogInfo are set on the order while the response still lacks both,
        // so both should be carried over.
        order.mEndOffScene = 3;
        order.mInterceptPageInfo = new DialogServiceProvider.DialogInfo();
        BroadOrderPullResponse response = new BroadOrderPullResponse();
        response.mBroadOrder = order;
        // The same response object comes back, filled in place.
        assertSame(response, FlavorBroadOrderManager.resolvePullOrderResponse(response));
        assertEquals(3, response.mEndOffScene);
        assertSame(order.mInterceptPageInfo, response.mInterceptPageInfo);

        BroadOrderPullResponse own = new BroadOrderPullResponse();
        // A response that already carries scene 5 and its own DialogInfo keeps both, instead of
        // taking the order's 3 and info.
        own.mEndOffScene = 5;
        own.mInterceptPageInfo = new DialogServiceProvider.DialogInfo();
        DialogServiceProvider.DialogInfo info = own.mInterceptPageInfo;
        own.mBroadOrder = order;
        FlavorBroadOrderManager.resolvePullOrderResponse(own);
        assertEquals(5, own.mEndOffScene);
        assertSame(info, own.mInterceptPageInfo);

        // With no nested order there is nothing to copy from: the call does not throw and leaves
        // the defaults 0 and null.
        BroadOrderPullResponse empty = new BroadOrderPullResponse();
        FlavorBroadOrderManager.resolvePullOrderResponse(empty);
        assertEquals(0, empty.mEndOffScene);
        assertNull(empty.mInterceptPageInfo);
    }

    @Test
    public void ordersListedByTheOrderSelectorAreItsOrders() {
        BroadOrder order = new BroadOrder();
        assertFalse(FlavorBroadOrderManager.isHhOrderSelectorOrder(order));
        // Pull type 4 marks an order-selector order, and a new order's default pull type does not.
        order.mPullType = 4;
        assertTrue(FlavorBroadOrderManager.isHhOrderSelectorOrder(order));
    }
}
