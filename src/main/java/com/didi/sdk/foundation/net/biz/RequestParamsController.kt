package com.didi.sdk.foundation.net.biz

/**
 * Control of the common request parameters, set by the remote config.
 */
class RequestParamsController {
    class Config {
        interface RemoveParamOpI
    }
}
