/*
 * Describes the fine-location permission for the home page, checked through LocationPermission
 * with request code 1, not compulsive and not checked when a page starts.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

class HomePageLocationPermission internal constructor() : PermissionServiceProvider.Permission {
    override fun getString(): String {
        return "android.permission.ACCESS_FINE_LOCATION"
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 1
    }

    override fun getDesc(): String {
        return "定位"
    }

    /**
     * Scene 0 is written as a literal here, while the camera models take their scene from
     * CameraPermission constants.
     */
    override fun getScene(): Int {
        return 0
    }

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }
}
