/*
 * Handles SCHEME_WEB: opens the content's url through HybridRouter with the app context; null
 * content or no url does nothing.
 */
package com.garvidor.didi.gsui.coreservices.command

import com.didi.sdk.foundation.hybrid.HybridRouter
import com.didi.sdk.foundation.tools.AppContextHolder
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import org.json.JSONObject

/**
 * SCHEME_WEB: content {"url": "..."}; the web page or scheme link is opened.
 */
@ServiceProvider(value = [CommandModule::class])
class SchemeWebCommand : CommandModule {
    override fun getCommand(): Long = CommandConfig.SCHEME_WEB

    override fun onExec(t: String?) {
        // Content that is not a JSON object throws here; optString gives an empty url when the key
        // is missing.
        val url = JSONObject(t ?: return).optString("url")
        if (url.isNotEmpty()) {
            HybridRouter.open(AppContextHolder.appContext, url)
        }
    }
}
