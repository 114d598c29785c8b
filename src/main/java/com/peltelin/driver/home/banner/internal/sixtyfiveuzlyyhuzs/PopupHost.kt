package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

/**
 * What hosts a popup web page: the page's fragment.
 */
interface PopupHost {
    val fragment: PopupWebViewFragment
}
