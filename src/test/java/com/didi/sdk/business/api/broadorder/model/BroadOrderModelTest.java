/*
 * Checks the defaults of the order filter config from create and from resetOf, and the status view
 * that OrderStatus.of builds from a serving order.
 */
package com.didi.sdk.business.api.broadorder.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.serving.state.ServingState;
import com.didi.sdk.business.broadorder.model.BroadOrder;

import org.junit.Test;

/** The order filter's config and the order status taken from a serving order. */
public class BroadOrderModelTest {

    @Test
    public void createAndResetOfGiveTheDefaults() {
        // A new config has priority 2 and mode 0, with no radius, range or limit.
        FilterConfig config = OrderFilterConfig.create();
        assertEquals(Integer.valueOf(2), config.getPriority());
        assertEquals(Integer.valueOf(0), config.getMode());
        assertNull(config.getRadius());
        assertNull(config.getRange());
        assertNull(config.getLimit());

        // setDistance fills what getRange returns.
        config.setRadius(800).setDistance(3000).setLimit(5).setPriority(1).setMode(2);
        assertEquals(Integer.valueOf(800), config.getRadius());
        assertEquals(Integer.valueOf(3000), config.getRange());
        assertEquals(Integer.valueOf(5), config.getLimit());
        // resetOf returns the same object with the defaults put back, so the radius and range are
        // null again.
        assertSame(config, OrderFilterConfig.resetOf(config));
        assertEquals(Integer.valueOf(2), config.getPriority());
        assertEquals(Integer.valueOf(0), config.getMode());
        assertNull(config.getRadius());
        assertNull(config.getRange());
    }

    @Test
    public void orderStatusCopiesTheServingOrderAndChangesItself() {
        BroadOrder order = new BroadOrder();
        order.mStatus = ServingState.STATE_SERVING;
        order.mSubStatus = 3;
        // The view copies the order's status and sub-status when it is built.
        OrderStatusView status = OrderStatus.of(order);
        assertTrue(status.isServing());
        assertFalse(status.isWaiting() || status.isConfirmed() || status.isSpecialStatus());
        assertEquals(3, status.getSubStatus());

        // Both change methods return the same view, so they can be chained.
        assertSame(status, status.changeStatus(ServingState.BUSINESS_ID).changeSubStatus(7));
        // BUSINESS_ID counts as a special status and is no longer serving.
        assertTrue(status.isSpecialStatus());
        assertFalse(status.isServing());
        assertEquals(7, status.getSubStatus());
        // Changing the view leaves the order's own status as it was.
        assertEquals(ServingState.STATE_SERVING, order.getStatus());
    }
}
