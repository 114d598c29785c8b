package com.peltelin.driver.home

import android.widget.ImageView

/**
 * The home page's title part: its logo.
 */
interface HomeView {
    val logoView: ImageView
}
