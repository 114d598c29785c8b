package com.didi.sdk.business.broadorder

import android.location.Location
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.broadorder.DriverOrderFilterApi
import com.didi.sdk.business.api.broadorder.model.FilterConfig
import com.didi.sdk.business.api.broadorder.model.OrderDetail
import com.didi.sdk.business.api.broadorder.model.OrderFilterConfig
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * The driver's filter of broadcast orders. The config's mode is the filter type: none accepts every
 * order, distance those whose trip is within the config's range, destination those that start
 * within the config's radius of where the driver's current order ends.
 */
@ServiceProvider(DriverOrderFilterApi::class)
class DriverOrderFilterImpl : DriverOrderFilterApi {

    private val config = OrderFilterConfig.create()

    override fun accepts(`object`: Any?): Boolean {
        val order = `object` as? OrderDetail ?: return false
        return when (filterType) {
            DriverOrderFilterType.kDriverOrderFilterTypeDistance -> within(order.startPoi, order.endPoi, config.range)
            DriverOrderFilterType.kDriverOrderFilterTypeDestination ->
                within(BroadOrderManager.getInstance().currentOrder?.destinationPoi, order.startPoi, config.radius)
            else -> true
        }
    }

    override fun getFilterType(): DriverOrderFilterType =
        DriverOrderFilterType.values().firstOrNull { it.value == config.mode }
            ?: DriverOrderFilterType.kDriverOrderFilterTypeNone

    override fun getFilterConfig(): FilterConfig = config

    /** Whether [to] is within [meters] of [from]; true when either is not set. */
    private fun within(from: MapServiceProvider.Poi?, to: MapServiceProvider.Poi, meters: Int?): Boolean {
        if (from == null || meters == null) {
            return true
        }
        val distance = FloatArray(1)
        Location.distanceBetween(from.lat, from.lng, to.lat, to.lng, distance)
        return distance[0] <= meters
    }
}
