/*
 * When run, hands the fragment held by outer to HomeFragment.onDataLoaded.
 */
package com.peltelin.driver.home.component.mainview

class HomeFragmentRunnable(private val outer: HomeFragmentOnCreateView) : Runnable {

    override fun run() {
        HomeFragment.onDataLoaded(outer.fragment)
    }
}
