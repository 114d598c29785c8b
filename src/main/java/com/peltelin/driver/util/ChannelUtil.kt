package com.peltelin.driver.util

import android.content.pm.PackageManager
import app.context.AppContextHolder

/**
 * The distribution channel, from the manifest's meta-data "CHANNEL"; empty when it has none.
 */
object ChannelUtil {
    private const val CHANNEL_KEY = "CHANNEL"

    @JvmStatic
    fun getChannel(): String {
        val context = AppContextHolder.getAppContext()
        val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        return info.metaData?.getString(CHANNEL_KEY) ?: ""
    }
}
