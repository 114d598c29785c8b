/*
 * Shows one image popup banner page. newInstance puts the banner data into the arguments bundle
 * under KEY_DATA, and onCreate reads it back into mData, which every later callback needs.
 * onViewCreated rounds the image, loads it with Glide or tracks an event when there is no URL, and
 * hands image and close clicks to listener objects. onResume preloads the data's preload URL
 * through SplashApi.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.peltelin.driver.sdk.util.StringUtils
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.TrackUtil

class ImageFragment : PopupBannerItemFragment() {
    private lateinit var mData:PopupBannerItem.Data

    override fun getData() = mData

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mData = arguments?.getSerializable(KEY_DATA) as? PopupBannerItem.Data ?: return
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
        = inflater.inflate(R.layout.fragment_popup_image, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image: ImageView =
            view.findViewById(R.id.image_view)
        image.post(CornerRadiusRunnable(image))
        if (!StringUtils.isEmpty(mData.imageUrl)) {
            Glide.with(view.context).asDrawable().load(mData.imageUrl).listener(
                ImageLoadListener(this)
            ).into(image)
        } else {
            // With no image URL nothing is loaded, so the tracking event with the stats id fires
            // here instead.
            TrackUtil.track("d_swan_popup", 1, mData.statsId)
        }

        image.setOnClickListener(ImageClickListener(this, image))

        view.findViewById<ImageView>(com.sdk.address.R.id.iv_close).setOnClickListener(CloseClickListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the preload can be requested more than once.
        SplashApi.preload(mData.preloadUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Arguments survive fragment recreation, which is why data goes in the bundle.
         */
        fun newInstance(data: PopupBannerItem.Data) = ImageFragment().also {
            it.arguments = Bundle().apply {
                putSerializable(KEY_DATA, data)
            }
        }
    }
}
