/*
 * Supplies request-parameter control configs, but both the global config and the per-Uri
 * param-removal lookup always return null.
 */
package com.didi.sdk.foundation.net.apollo

import android.net.Uri
import com.didi.sdk.foundation.net.biz.RequestParamsController

class NetReqParamsControlApollo {
    fun getApolloConfig(): RequestParamsController.Config? {
        return null
    }

    fun getLocalGlobalConfig(uri: Uri): RequestParamsController.Config.RemoveParamOpI? {
        return null
    }
}
