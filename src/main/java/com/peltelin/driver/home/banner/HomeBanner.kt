package com.peltelin.driver.home.banner

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.peltelin.driver.home.banner.internal.PopupDialogFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.splash.model.BannerResponse
import java.lang.ref.WeakReference
import java.util.ArrayList

/**
 * The home page's popup banner: asks the banner server for the banners while the home page is
 * there, shows them in a popup on it, and hides it on the running-order broadcast or when the page
 * goes. Its state is one instance, [bannerTag].
 */
class HomeBanner private constructor() {
    // Blocked while there is no home page to show the popup on.
    private var blocked = true
    private var requesting = false
    private var token: Any? = null
    private var page: WeakReference<FragmentActivity>? = null
    private var popup: Popup? = null
    private val receiver = CheckPendingOrderReceiver()

    /** The popup on screen. */
    inner class Popup(val fragment: PopupDialogFragment) {
        fun hide() = fragment.closeAll()

        fun onDismissed() {
            if (popup === this) {
                popup = null
            }
        }
    }

    /** Hands the answer's banner list on to BannerInfoCallback. */
    private object ResponseCallback : NetRequestCallback<BannerResponse> {
        private val callback = BannerInfoCallback()

        override fun onReceiveResponse(id: String?, response: BannerResponse?) = callback.onReceiveResponse(id, response?.data)

        override fun onReceiveError(id: String?, response: BaseNetResponse) = callback.onReceiveError(id, response)
    }

    companion object {
        const val PATH = "home/banner"

        val bannerTag = HomeBanner()

        /** Asks for the banners of the home page [activity], unless a request is out or a popup shows. */
        @JvmStatic
        fun request(activity: FragmentActivity) {
            val banner = bannerTag
            banner.page = WeakReference(activity)
            if (banner.blocked) {
                banner.blocked = false
                BroadcastUtils.registerReceiver(banner.receiver, "action_running_order_result")
            }
            if (banner.requesting || banner.popup != null) {
                return
            }
            banner.requesting = true
            banner.token = NetRequestManager.getInstance()
                .sendRequest(PATH, emptyMap(), BannerResponse::class.java, ResponseCallback)
        }

        /** The home page goes: drops the request and the popup. */
        @JvmStatic
        fun release() {
            val banner = bannerTag
            if (!banner.blocked) {
                banner.blocked = true
                BroadcastUtils.unregisterReceiver(banner.receiver)
            }
            NetRequestManager.getInstance().cancel(banner.token)
            banner.requesting = false
            banner.popup?.hide()
        }

        fun isBlocked(tag: HomeBanner) = tag.blocked

        fun getPopup(tag: HomeBanner) = tag.popup

        fun setRequesting(tag: HomeBanner, requesting: Boolean) {
            tag.requesting = requesting
        }

        /** Shows the banners in a popup on the home page, unless one shows already. */
        fun showBanner(tag: HomeBanner, data: ArrayList<BannerResponse.Data>) {
            val activity = tag.page?.get()
            if (data.isEmpty() || tag.popup != null || activity == null || !BusinessApi.getInstance().isActivityValid(activity)) {
                return
            }
            val items = data.mapTo(ArrayList()) {
                PopupBannerItem.Data(it.url, it.imageUrl, it.link, it.preloadUrl, it.id, it.statsId, it.analyticsKey, it.aspectRatio)
            }
            val fragment = PopupDialogFragment.newInstance(items)
            tag.popup = tag.Popup(fragment)
            setDismissListener(tag, PopupDismissListener())
            fragment.show(activity)
        }

        @JvmStatic
        fun hideBanner() {
            bannerTag.popup?.hide()
        }

        fun setDismissListener(tag: HomeBanner, listener: PopupDialogFragment.OnDismissListener?) {
            tag.popup?.fragment?.onDismissListener = listener
        }
    }
}
