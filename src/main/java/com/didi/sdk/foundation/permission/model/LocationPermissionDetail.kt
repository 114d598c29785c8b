/*
 * Describes the fine-location permission as fixed values that the permission service reads:
 * request code 1 and scene 2. It is not checked when a page starts, it is not compulsive, and
 * LocationPermission is the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionDetail internal constructor() : PermissionServiceProvider.Permission {
    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getRequestCode(): Int {
        return 1
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getScene(): Int {
        return 2
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }
}
