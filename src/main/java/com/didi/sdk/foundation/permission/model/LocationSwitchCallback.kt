/*
 * Turns the result of LocationPermission's switch-state check into a request outcome. When the
 * permission and the switch are both on, the caller's callback is told of the grant and then
 * handleSwitchOn runs. Every other state goes back to handleSwitchState with the activity, the
 * callback and a state code.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission

internal class LocationSwitchCallback(
    private val locationPermission: LocationPermission,
    private val callback: PermissionServiceProvider.RequestCallback?,
    private val activity: FragmentActivity
) : LocationPermission.SwitchStateCheckCallback {

    override fun onSwitchOn(permission: Permission) {
        // 权限和开关都开启
        callback?.onPermissionGranted(permission)
        // With a null callback nobody is told of the grant, but this step still runs.
        locationPermission.handleSwitchOn(permission)
    }

    override fun onGpsOnly(permission: Permission) {
        // onGpsOnly, onNetworkOnly and onSwitchOff pass codes 0, 1 and 2; handleSwitchState tells
        // the states apart only by this number.
        locationPermission.handleSwitchState(
            activity,
            callback, permission, 0
        )
    }

    override fun onNetworkOnly(permission: Permission) {
        locationPermission.handleSwitchState(
            activity,
            callback, permission, 1
        )
    }

    override fun onSwitchOff(permission: Permission) {
        locationPermission.handleSwitchState(
            activity,
            callback, permission, 2
        )
    }
}
