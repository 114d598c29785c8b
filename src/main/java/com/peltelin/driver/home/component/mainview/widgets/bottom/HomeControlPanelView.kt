/*
 * Container that inflates the home bottom bar layout into itself and registers itself as its own
 * click listener, with a handler that does nothing.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.peltelin.driver.R

class HomeControlPanelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnClickListener {

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_bar, this, true)
        isFocusable = true
        // Child views get focus first; the panel takes focus only when none of them does.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
        setOnClickListener(this)
    }

    override fun onClick(v: View?) {
    }
}
