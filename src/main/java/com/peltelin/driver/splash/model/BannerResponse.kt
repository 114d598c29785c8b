package com.peltelin.driver.splash.model

import com.didi.sdk.foundation.net.BaseNetResponse
import java.util.ArrayList

/**
 * The banner server's answer: the banners to show, in order.
 */
class BannerResponse : BaseNetResponse() {
    var data: ArrayList<Data>? = null

    /** A banner: a web page (url) or an image, with its link, the page to preload and its ids. */
    class Data {
        var id: String? = null
        var url: String? = null
        var imageUrl: String? = null
        var link: String? = null
        var preloadUrl: String? = null
        var statsId: String? = null
        var analyticsKey: String? = null
        var aspectRatio: Float = 0f
    }
}
