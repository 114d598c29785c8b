/*
 * Function object that fetches the app name from AppInfoService on every call.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal class AppNameProvider : () -> String {

    override fun invoke(): String =
            AppInfoService.getInstance().appName

}
