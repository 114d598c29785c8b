package com.didi.sdk.business.orderselector.model

/**
 * One request of the order list: a refresh (page 0) or the next page, in a sort order.
 */
class RequestEnv(val page: Int, val sortType: Int) {
    val isLoadMore: Boolean
        get() = page > 0
}
