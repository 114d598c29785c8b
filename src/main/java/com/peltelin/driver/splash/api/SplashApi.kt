package com.peltelin.driver.splash.api

import com.didi.onehybrid.resource.FusionUrlPreloader
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tools.AppContextHolder

/**
 * The banner server's calls beside the banner list: reporting a banner's click, and loading a
 * banner's page ahead.
 */
object SplashApi {
    const val PATH_NOTIFY = "home/banner/notify"

    /** Tells the banner server that the driver clicked the banner. */
    @JvmStatic
    fun notify(splashId: String?) {
        if (!splashId.isNullOrEmpty()) {
            NetRequestManager.getInstance().sendRequest<BaseNetResponse>(PATH_NOTIFY, mapOf("splash_id" to splashId),
                BaseNetResponse::class.java, null)
        }
    }

    /** Loads the page at url ahead, for the web view that opens it. */
    @JvmStatic
    fun preload(url: String?) {
        if (!url.isNullOrEmpty()) {
            FusionUrlPreloader.preload(AppContextHolder.appContext, url)
        }
    }
}
