package com.didi.sdk.tools.imageloader

import android.graphics.drawable.Drawable

/**
 * Types of an image display request; Display shows the image through Glide.
 */
class ImageLoader private constructor() {

    /**
     * Told how a display request ended. Returning true means the callback has dealt with the view
     * itself, so neither the image nor the error placeholder is set.
     */
    interface DisplayCallback {
        fun onLoadFail(): Boolean

        fun onLoadSucceed(drawable: Drawable?): Boolean
    }

    /** How the image is cut: as loaded, or cropped to a circle. */
    enum class Shape {
        NORMAL,
        CIRCLE
    }
}
