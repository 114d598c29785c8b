/*
 * Posted by ClickListener after opening a link; runs the fragment's loadPage.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

class ClickRunnable(private val listener: ClickListener) : Runnable {
    override fun run() {
        listener.fragment.loadPage()
    }
}
