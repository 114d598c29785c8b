/*
 * Seven display overloads differ only in the source passed to Glide.with(view).load: a URL string,
 * Uri, File, resource id, Drawable, Bitmap or bytes. Each shapes the request in options, then
 * hands the request, the view and its settings to a lambda run through ThreadUtils.runOnUiThread.
 * options sets the placeholder and error image, attaches a CallbackListener, and adds a cross-fade
 * or a circle crop when asked. The callback hears each outcome first, and a true answer stops
 * Glide from putting the image or error image into the view.
 */
package com.didi.sdk.tools.imageloader.display

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.didi.sdk.tools.imageloader.ImageLoader
import com.didi.sdk.tools.utils.ThreadUtils
import java.io.File

/**
 * Shows an image in an ImageView through Glide, from any thread: the request is built where the
 * call is made and started on the main thread. A holder of 0 means none.
 */
class Display private constructor() {
    companion object {
        @JvmStatic
        fun display(view: ImageView, url: String?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // The request is built on the calling thread. A null url still makes a request: Glide
            // reports it as a failed load, so onLoadFail runs and, unless it returns true, the
            // error image is set.
            options(Glide.with(view).load(url), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda1(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, uri: Uri?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // Same steps as the URL overload, with Glide resolving the Uri itself; a null uri ends
            // as a failed load.
            options(Glide.with(view).load(uri), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda2(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, file: File?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // Same steps with a local file; a missing or unreadable file reaches the callback as a
            // failed load.
            options(Glide.with(view).load(file), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda3(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, resourceId: Int, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // The id goes to Glide's load for a resource id, so it names a drawable resource, as
            // placeHolder and errorHolder do.
            options(Glide.with(view).load(resourceId), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda4(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, drawable: Drawable?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // Glide's load of a Drawable skips its disk cache, so this source is never stored
            // there.
            options(Glide.with(view).load(drawable), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda5(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, bitmap: Bitmap?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // Glide's load of a Bitmap skips its disk cache as well; the bitmap still passes
            // through the circle crop when CIRCLE is asked.
            options(Glide.with(view).load(bitmap), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda6(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        @JvmStatic
        fun display(view: ImageView, bytes: ByteArray?, placeHolder: Int, errorHolder: Int,
                    callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean, shape: ImageLoader.Shape) {
            // Glide's load of bytes skips both its disk and memory caches unless told otherwise,
            // so each call decodes the bytes again.
            options(Glide.with(view).load(bytes), placeHolder, errorHolder, callback, useFadeAnim, shape).apply {
                ThreadUtils.runOnUiThread(DisplayCompanionDisplayInlinedApplyLambda7(this, errorHolder, placeHolder, callback, useFadeAnim, shape, view))
            }
        }

        private fun options(request: RequestBuilder<Drawable>, placeHolder: Int, errorHolder: Int,
                            callback: ImageLoader.DisplayCallback, useFadeAnim: Boolean,
                            shape: ImageLoader.Shape): RequestBuilder<Drawable> {
            // listener replaces any listener set before, so the display callback is the only one
            // told of this request.
            var builder = request.placeholder(placeHolder).error(errorHolder).listener(CallbackListener(callback))
            if (useFadeAnim) {
                // Glide's cross-fade runs when a loaded image replaces the placeholder; an image
                // served from the memory cache appears at once without it.
                builder = builder.transition(DrawableTransitionOptions.withCrossFade())
            }
            if (shape == ImageLoader.Shape.CIRCLE) {
                // circleCrop changes only the loaded image; the placeholder and error images are
                // shown uncropped.
                builder = builder.circleCrop()
            }
            return builder
        }
    }

    /** Hands Glide's outcome to the display callback; its answer tells Glide whether to set the view. */
    private class CallbackListener(private val callback: ImageLoader.DisplayCallback) : RequestListener<Drawable> {
        /**
         * Glide calls this for any failed load, a null source included; false lets Glide set the
         * error image, true leaves the view to the callback.
         */
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
            return callback.onLoadFail()
        }

        override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?,
                                     dataSource: DataSource?, isFirstResource: Boolean): Boolean {
            // resource is the drawable Glide is about to set, already cropped when CIRCLE was
            // asked; true stops Glide from setting it and from running the cross-fade.
            return callback.onLoadSucceed(resource)
        }
    }
}
