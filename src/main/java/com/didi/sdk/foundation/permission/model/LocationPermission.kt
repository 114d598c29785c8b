package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.getResString

/**
 * The location permission. Once it is granted the system's location switches are checked: the
 * caller hears of the grant when GPS or network location is on, of a denial when both are off, and
 * a switch that is off brings a prompt to turn it on.
 */
class LocationPermission : AbsPermission(), PermissionServiceProvider.LocationPermission {

    /** Hears the state of the location switches. */
    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: Permission)

        fun onGpsOnly(permission: Permission)

        fun onNetworkOnly(permission: Permission)

        fun onSwitchOff(permission: Permission)
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        showPermissionRequestDesc(activity, getResString(R.string.permission_location_request_title),
                getResString(R.string.permission_location_request_desc))
    }

    override fun requestTask(activity: FragmentActivity, permission: Permission, callback: RequestCallback): Runnable =
            LocationPermissionRequestRunnable(this, activity, permission, callback)

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        LocationSwitchStateCheck(LocationSwitchCallback(this, callback, activity), permission)()
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        showPermissionDialog(activity, getResString(R.string.permission_location_denied_title),
                getResString(R.string.permission_location_denied_desc), getResString(R.string.not_open),
                PermissionCallbackTask(callback, permission), getResString(R.string.go_open),
                OpenSettingsTask(this, activity, permission, callback))
    }

    fun handleSwitchOn(permission: Permission) {
        Logger.getInstance().d("location permission and switches on, scene " + permission.scene)
    }

    /**
     * Granted, but state 0 (GPS only), 1 (network only) or 2 (both off) of the switches. The prompt's
     * positive button opens the location settings and checks again once the driver is back.
     */
    fun handleSwitchState(activity: FragmentActivity, callback: RequestCallback?, permission: Permission, state: Int) {
        if (state == 2) callback?.onPermissionDenied(permission) else callback?.onPermissionGranted(permission)
        showPermissionDialog(activity, getResString(R.string.permission_location_switch_title),
                activity.resources.getStringArray(R.array.permission_location_switch_states)[state],
                getResString(R.string.not_open), positiveText = getResString(R.string.go_open),
                positiveAction = Runnable {
                    activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    LocationRequestTask(this, activity, permission.requestCode, permission).run()
                })
    }

    override fun getOnHomePage(): Permission = HomePageLocationPermission()

    override fun getOnStartOff(): Permission = LocationStartOffPermission()

    override fun getOnDetail(): Permission = LocationPermissionDetail()

    override fun getOnBackground(): Permission = LocationPermissionProvider()
}
