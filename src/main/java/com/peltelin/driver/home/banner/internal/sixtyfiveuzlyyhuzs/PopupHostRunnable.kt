/*
 * Runnable that calls loadPage on the fragment of a given PopupHost.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

class PopupHostRunnable(private val host: PopupHost) : Runnable {
    override fun run() {
        host.fragment.loadPage()
    }
}
