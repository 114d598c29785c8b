/*
 * Describes a non-compulsory location permission, checked through LocationPermission when a page
 * starts, with scene 1 and request code 2.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

class LocationStartOffPermission : Permission {

    /**
     * From API 29 (Q) the background-location permission is returned; older releases have no such
     * permission, so fine location is used instead.
     */
    override fun getString() =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        else
            Manifest.permission.ACCESS_FINE_LOCATION

    override fun getDesc() = "定位"

    override fun getCheckerClz() = LocationPermission::class.java

    override fun isCompulsive() = false

    override fun getScene() = 1

    override fun getRequestCode() = 2

    override fun checkOnPageStarted() = true
}
