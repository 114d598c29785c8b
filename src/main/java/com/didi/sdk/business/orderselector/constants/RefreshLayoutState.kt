package com.didi.sdk.business.orderselector.constants

/**
 * What the list's refresh layout is to show.
 */
enum class RefreshLayoutState {
    AUTO_REFRESH,
    REFRESH_SUCCEED,
    REFRESH_SUCCEED_WITH_NO_MORE,
    REFRESH_FAIL,
    LOAD_SUCCEED,
    LOAD_SUCCEED_WITH_NO_MORE,
    LOAD_FAIL
}
