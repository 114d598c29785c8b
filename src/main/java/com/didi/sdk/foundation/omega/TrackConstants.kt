/*
 * Holds constant keys, upload host names and a package name for event tracking, plus getGetTuiCid,
 * which ignores its context and always returns null.
 */
package com.didi.sdk.foundation.omega

import android.content.Context

class TrackConstants {
    companion object {
        const val KEY_REAL_APP_PACKAGE_NAME = "s_app_name"
        const val OMEGA_HOST = "omega-upload.example"
        const val MAS_HOST = "mas-upload.example"
        const val OMEGA_VIRTUAL_PACKAGE_NAME = "com.example.driver.fictitious"

        @JvmStatic
        fun getGetTuiCid(context: Context): String? {
            return null
        }
    }
}
