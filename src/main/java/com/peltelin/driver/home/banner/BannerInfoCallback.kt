/*
 * Turns the answer to a banner request into display changes for HomeBanner's bannerTag. Both
 * callbacks first clear the requesting flag, and a blocked tag skips any showing or hiding. A
 * success shows the list only when it is non-null and the current activity is valid.
 */
package com.peltelin.driver.home.banner

import com.didi.sdk.business.api.BusinessApi
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ResourceUtils
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.SwanTracker
import java.util.ArrayList

class BannerInfoCallback : NetRequestCallback<ArrayList<BannerResponse.Data>> {
    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        HomeBanner.setRequesting(HomeBanner.bannerTag, false)
        if (!HomeBanner.isBlocked(HomeBanner.bannerTag)) {
            val helper = HomeBanner.getPopup(HomeBanner.bannerTag)
            // The popup is hidden only while MainActivity is the top activity.
            if (helper != null && BaseRawActivity.getTopActivity() is MainActivity) {
                helper.hide()
            }
        }

        // Errors whose message matches the local network error string are not tracked.
        if (ResourceUtils.getString(R.string.driver_sdk_local_err_network) != response.errmsg) {
            SwanTracker.track("d_swan_popup", 2, null)
        }
    }

    override fun onReceiveResponse(id: String?, response: ArrayList<BannerResponse.Data>?) {
        // Every answer ends the request, so that the next one may go.
        HomeBanner.setRequesting(HomeBanner.bannerTag, false)
        if (HomeBanner.isBlocked(HomeBanner.bannerTag)) {
            return
        }
        // A null list leaves any current banner as it is.
        if (response != null && BusinessApi.getInstance().isActivityValid(BaseRawActivity.getCurrentActivity())) {
            HomeBanner.showBanner(HomeBanner.bannerTag, response)
        }
    }
}
