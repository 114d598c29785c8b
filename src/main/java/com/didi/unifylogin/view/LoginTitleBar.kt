/*
 * Stacks a logo square, a title and a subtitle vertically, all built in code. The pages fill them
 * through the setters, and setTitleStyle restyles only the title.
 */
package com.didi.unifylogin.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The login pages' title: a logo mark, a title and a subtitle.
 */
class LoginTitleBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private val logo = View(context)
    private val title = TextView(context)
    private val subTitle = TextView(context)

    init {
        orientation = VERTICAL
        logo.setBackgroundColor(Color.rgb(0xFC, 0x90, 0x33))
        // A 40 dp square in pixels, for example 80 px at a density of 2.0; toInt truncates any
        // fraction.
        val size = (resources.displayMetrics.density * 40).toInt()
        addView(logo, LayoutParams(size, size))
        title.setTextColor(Color.BLACK)
        // The title starts at 24 sp until setTitleStyle sets another size.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
        addView(title)
        subTitle.setTextColor(Color.DKGRAY)
        addView(subTitle)
    }

    fun setLogoShow(show: Boolean) {
        // GONE rather than INVISIBLE, so a hidden logo takes no space and the title moves up.
        logo.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setTitle(text: String) {
        title.text = text
    }

    /** [style] is a Typeface style; [size] is in sp. */
    fun setTitleStyle(context: Context, style: Int, size: Float) {
        title.setTypeface(null, style)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }

    fun setSubTitle(text: String) {
        subTitle.text = text
    }
}
