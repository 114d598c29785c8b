package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The banners above the order list, one line of text each on its colour.
 */
class OrderSelectorBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    fun setData(bannerList: List<InstantOrderListResponse.Banner>?) {
        removeAllViews()
        bannerList?.forEach { banner ->
            addView(KfTextView(context).apply {
                text = banner.text
                setPadding(24, 16, 24, 16)
                setTextColor(Color.WHITE)
                setBackgroundColor(runCatching { Color.parseColor(banner.bgColor) }.getOrDefault(Color.DKGRAY))
            })
        }
    }
}
