package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.view.View

/**
 * The title bar's back button: closes the page.
 */
class TitleBackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
