/*
 * Reads the location toggle state once from LocationService and reports it to the callback,
 * passing along the permission given at construction.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ToolUtils

/**
 * 位置开关状态检查器。
 *
 * @param callback    位置权限回调
 * @param permission  需要检查的权限
 */
internal class LocationSwitchStateCheck(
    private val callback: LocationPermission.SwitchStateCheckCallback,
    private val permission: PermissionServiceProvider.Permission
) : () -> Unit {

    override fun invoke() {
        val service = LocationService.getInstance()
        // The state is read on the calling thread before the block is posted, so the posted block
        // uses the value captured at invoke time.
        val toggleState: Int = service.getToggleState()
        // The callback dispatch is handed to ToolUtils.runOnMainThread rather than run inline.
        ToolUtils.runOnMainThread {
            // Each value picks exactly one callback. For example, a state of 1 calls onGpsOnly,
            // and 3 falls to the else branch.
            when (toggleState) {
                0 -> {
                    callback.onSwitchOn(permission)
                }
                1 -> {
                    callback.onGpsOnly(permission)
                }
                2 -> {
                    callback.onNetworkOnly(permission)
                }
                else -> {
                    // Any state other than 0, 1 or 2 is reported as all off.
                    callback.onSwitchOff(permission)
                }
            }
        }
    }
}
