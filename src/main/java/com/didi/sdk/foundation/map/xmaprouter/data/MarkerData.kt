package com.didi.sdk.foundation.map.xmaprouter.data

/**
 * A marker on the map: where it is, what it is called and the images of its background and icon.
 */
data class MarkerData(
    var id: String? = null,
    var name: String? = null,
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    var bgUrl: String? = null,
    var iconUrl: String? = null
)
