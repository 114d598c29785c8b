/*
 * Defers a Glide image load: the stored request builder and ImageView wait here until the function
 * is invoked, which triggers the load.
 */
package com.didi.sdk.tools.imageloader.display

import android.widget.ImageView
import com.bumptech.glide.RequestBuilder
import com.didi.sdk.tools.imageloader.ImageLoader
import kotlin.jvm.internal.Lambda

class DisplayCompanionDisplayInlinedApplyLambda4(val thisApply: RequestBuilder<*>, val errorHolder: Int, val placeHolder: Int, val callback: ImageLoader.DisplayCallback, val useFadeAnim: Boolean, val shape: ImageLoader.Shape, val view: ImageView) : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override fun invoke() {
        // Must be invoked on the main thread, since Glide checks the thread in into before it
        // attaches the request to the view.
        thisApply.into(view)
    }
}
