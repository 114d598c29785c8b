package com.peltelin.driver.gsui.more.settings

import com.didi.sdk.business.view.BaseRawActivity

/**
 * The page of the app's permissions.
 */
class PermissionManageActivity : BaseRawActivity() {

    /** One permission on the page, by the name the driver sees. */
    class PermissionItem(val permissionName: String)
}
