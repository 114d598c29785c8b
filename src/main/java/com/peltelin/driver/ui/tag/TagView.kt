/*
 * Builds a small styled text chip in code and shows a tag's text on it. Callers create the view
 * once, then call bind to set or change its tag.
 */
package com.peltelin.driver.ui.tag

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.didi.sdk.tools.widgets.tag.ITag
import com.peltelin.driver.R

/**
 * One tag chip: the tag's text on a rounded background.
 */
class TagView(context: Context) : TextView(context) {
    init {
        setBackgroundResource(R.drawable.tag_chip)
        setTextColor(ContextCompat.getColor(context, R.color.tag_chip_text))
        textSize = 12f
        val padding = resources.getDimensionPixelSize(R.dimen.tag_chip_padding)
        // Horizontal padding is twice the vertical padding, so a 4px dimen gives 8px left and
        // right and 4px top and bottom.
        setPadding(padding * 2, padding, padding * 2, padding)
    }

    fun bind(tag: ITag) {
        text = tag.text
    }
}
