package com.peltelin.driver.home.model

import com.didi.sdk.foundation.map.xmaprouter.data.MarkerData
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.nmodel.NIndexMenuResponse
import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * What the home page shows, as the home requests fill it in.
 */
class HomePageInfo {
    var driverInfo: NIndexMenuResponse.Data.DriverInfo? = null
    var dataInfo: List<NIndexMenuResponse.Data.DataInfo>? = null
    var quickLinks: List<NIndexMenuResponse.Data.QuickLink>? = null
    var geoInfo: CityIdUtil.GeoInfo? = null
    var hotMap: List<MarkerData>? = null
    var rewards: List<HomeMsg>? = null

    /** Whether a load has ended. */
    var isLoaded = false

    /** Whether the last load got no answer at all. */
    var isNetError = false

    var headerInfo = HeaderInfo()
        private set

    /** Takes the header's parts as they are now. */
    fun refresh() {
        headerInfo = HeaderInfo(driverInfo, dataInfo, quickLinks, geoInfo, hotMap)
    }

    /** What the header shows. */
    data class HeaderInfo(
        val driverInfo: NIndexMenuResponse.Data.DriverInfo? = null,
        val dataInfo: List<NIndexMenuResponse.Data.DataInfo>? = null,
        val quickLinks: List<NIndexMenuResponse.Data.QuickLink>? = null,
        val geoInfo: CityIdUtil.GeoInfo? = null,
        val hotMap: List<MarkerData>? = null
    ) {
        companion object {
            /** The parts by name, as a partial bind names them. */
            val PARTS = mapOf(
                "driverInfo" to HeaderInfo::driverInfo,
                "dataInfo" to HeaderInfo::dataInfo,
                "quickLinks" to HeaderInfo::quickLinks,
                "geoInfo" to HeaderInfo::geoInfo,
                "hotMap" to HeaderInfo::hotMap
            )
        }
    }
}
