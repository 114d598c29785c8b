package com.didi.sdk.business.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.peltelin.driver.R

/**
 * A page's title bar: a back button and the title.
 */
class TitleBar(context: Context) : LinearLayout(context) {
    private val backView = TextView(context)
    private val titleView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        minimumHeight = resources.getDimensionPixelSize(R.dimen.title_bar_height)
        backView.setText(R.string.title_bar_back)
        backView.gravity = Gravity.CENTER
        backView.minWidth = minimumHeight
        backView.visibility = GONE
        titleView.textSize = 18f
        titleView.gravity = Gravity.CENTER
        addView(backView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT))
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }

    /** Shows the title and a back button that the listener answers. */
    fun setTitleHasBack(title: String, backListener: View.OnClickListener) {
        titleView.text = title
        backView.visibility = VISIBLE
        backView.setOnClickListener(backListener)
    }
}
