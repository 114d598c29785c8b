/*
 * Describes the location permission to the permission service as a fixed set of answers: the
 * Android permission name, its checker class, request code, description and scene, with both flags
 * set to true.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build

import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * Location Permission Provider
 *
 */
class LocationPermissionProvider internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String {
        // On API 29 (Q) and above, the background-location permission name is reported instead of
        // fine location.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        } else {
            Manifest.permission.ACCESS_FINE_LOCATION
        }
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 2
    }

    override fun getDesc(): String {
        return "\u5b9a\u4f4d"
    }

    override fun getScene(): Int {
        return 3
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun isCompulsive(): Boolean {
        return true
    }
}
