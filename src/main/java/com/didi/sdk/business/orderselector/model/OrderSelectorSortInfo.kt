package com.didi.sdk.business.orderselector.model

/**
 * The sort types offered and the one chosen; the flags ask the page to show the dialog or the
 * chosen type once.
 */
class OrderSelectorSortInfo(val sortTypes: List<*>?, var sortType: OrderSelectorSortType?) {
    var isShowSortDialog = false
    var isSortTypeChanged = false
}
