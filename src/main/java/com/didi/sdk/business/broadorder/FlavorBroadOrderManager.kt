/*
 * Static helpers for broad orders. One ignores the order it gets, one reports the order's selector
 * flag, and one fills missing fields of a pull response from the response's nested broad order.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse

class FlavorBroadOrderManager {
    companion object {
        @JvmStatic
        fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
        }

        @JvmStatic
        fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
            return broadOrder.isFromHhOrderSelector
        }

        @JvmStatic
        fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
            // Fall back to the endOffScene / interceptPageInfo carried inside broadOrder when the response lacks them
            if (response.mEndOffScene <= 0 && response.mBroadOrder != null) {
                // Values of 0 or below count as missing, so a -1 is replaced even by a nested 0.
                response.mEndOffScene = response.mBroadOrder.mEndOffScene
            }
            if (response.mInterceptPageInfo == null && response.mBroadOrder != null) {
                response.mInterceptPageInfo = response.mBroadOrder.mInterceptPageInfo
            }
            // The same response object is changed in place and returned.
            return response
        }
    }
}
