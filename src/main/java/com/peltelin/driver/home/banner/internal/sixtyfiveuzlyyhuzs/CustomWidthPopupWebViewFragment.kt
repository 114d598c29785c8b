/*
 * Builds a popup web view fragment from a banner item and resizes its views once the parent has
 * created them. newInstance packs the banner data and its URL into the arguments, with
 * webview_has_title_bar and webview_has_go_back set to false. onViewCreated calls super first so
 * the parent's views exist, then restyles the close button, hides the placeholder and sizes the
 * web container.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.foundation.tools.ResUtil
import com.peltelin.driver.R
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Popup web view fragment whose web container spans nearly the full screen width.
 */
class CustomWidthPopupWebViewFragment : PopupWebViewFragment() {

    companion object {

        /**
         * The Data type must be Serializable for putSerializable to accept it.
         */
        fun newInstance(data: PopupBannerItem.Data): CustomWidthPopupWebViewFragment {
            val args = Bundle()
            args.putSerializable("key_data", data)
            args.putBoolean("webview_has_title_bar", false)
            args.putBoolean("webview_has_go_back", false)
            args.putString("webview_url", data.url)
            val fragment = CustomWidthPopupWebViewFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon becomes a 36dp square with a 5dp top margin.
        val layoutParams = LinearLayout.LayoutParams(
                ResUtil.getDimensionPixelSize(R.dimen._36_dp),
                ResUtil.getDimensionPixelSize(R.dimen._36_dp)).apply {
            setMargins(0, ResUtil.getDimensionPixelSize(R.dimen._5_dp), 0, 0)
        }
        view.findViewById<AppCompatImageView>(R.id.iv_close).layoutParams = layoutParams
        // GONE also removes the placeholder's space from the layout.
        view.findViewById<View>(R.id.view_placeholder).visibility = View.GONE
        // Screen width minus a 10dp margin
        val screenWidth = (Resources.getSystem().displayMetrics.widthPixels
                - ResUtil.getDimensionPixelSize(R.dimen._10_dp))
        // Height follows the banner's aspect ratio
        val webViewContainer = view.findViewById<FrameLayout>(R.id.web_container)
        webViewContainer.layoutParams.width = screenWidth
        // A 1080px screen at density 3 gives 1080 - 30 = 1050 wide; aspectRatio 0.5 gives a height
        // of 525, with any fraction dropped by toInt.
        webViewContainer.layoutParams.height = (screenWidth * data.aspectRatio).toInt()
        // Changing layoutParams in place does not trigger a layout pass, so one is requested here.
        webViewContainer.requestLayout()
    }
}
