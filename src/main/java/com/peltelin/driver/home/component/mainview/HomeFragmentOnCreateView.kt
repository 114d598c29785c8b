package com.peltelin.driver.home.component.mainview

import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.model.HomePageInfo

/**
 * Told when a home load ends: shows its data once the fragment's view is free to.
 */
class HomeFragmentOnCreateView(val fragment: HomeFragment) : HomeRepository.Callback {
    override fun onRequestFinish(homePageInfo: HomePageInfo) {
        fragment.view?.post(HomeFragmentRunnable(this))
    }
}
