package com.peltelin.driver.home.banner.model

import java.io.Serializable

/**
 * A page of the home popup banner.
 */
class PopupBannerItem private constructor() {
    /**
     * One page: a web page (url) or an image (imageUrl), what a click opens (link), the page to
     * preload, the ids it is tracked and reported under, and its height to width ratio.
     */
    class Data(
        val url: String?,
        val imageUrl: String?,
        val link: String?,
        val preloadUrl: String?,
        val splashId: String?,
        val statsId: String?,
        val analyticsKey: String?,
        val aspectRatio: Float,
    ) : Serializable
}
