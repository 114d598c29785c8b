package com.peltelin.driver.nmodel

import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData
import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The home page's header info from the server: the driver, the day's figures and the quick links.
 */
class NIndexMenuResponse : BaseNetResponse() {
    var data: Data? = null

    data class Data(
        var driverInfo: DriverInfo? = null,
        var dataInfo: List<DataInfo>? = null,
        var quickLinks: List<QuickLink>? = null
    ) {
        /** regStatus 1: the driver is registered. */
        data class DriverInfo(var name: String? = null, var regStatus: Int = 0, var titleImgUrl: String? = null)

        /** One figure of the day, e.g. the orders done. */
        data class DataInfo(var title: String? = null, var value: String? = null, var unit: String? = null)

        data class QuickLink(var title: String? = null, var url: String? = null)
    }
}

/** The hot areas around the driver, as map markers. */
class NHotMapResponse : BaseNetResponse() {
    var data: List<MarkerData>? = null
}

/** The driver's rewards, shown as message cards. */
class NRewardResponse : BaseNetResponse() {
    var data: List<HomeMsg>? = null
}
