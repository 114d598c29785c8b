/*
 * Shows the built-in home icon when the logo fails to load.
 */
package com.peltelin.driver.home

import android.graphics.drawable.Drawable
import com.didi.sdk.tools.imageloader.ImageLoader
import com.peltelin.driver.R

/**
 * logo展示回调
 */
class LogoDisplayCallback(private val view: HomeView) :
  ImageLoader.DisplayCallback {

  override fun onLoadFail(): Boolean {
    view.logoView.setImageResource(R.drawable.ic_home_icon)
    return true
  }

  override fun onLoadSucceed(drawable: Drawable?): Boolean {
    // A null drawable counts as a failure and gets the fallback icon.
    drawable ?: return onLoadFail()
    return false
  }
}
