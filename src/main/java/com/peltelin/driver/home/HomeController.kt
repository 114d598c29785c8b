package com.peltelin.driver.home

import androidx.lifecycle.MutableLiveData
import com.peltelin.driver.home.component.mainview.HomeFragment
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.state.OnlineStateHolder
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The home page's presenter: loads the page's parts through HomeRepository and makes the list that
 * HomeFragment shows: the header, then the message cards or the empty tips.
 */
class HomeController(private val fragment: HomeFragment, private val callback: HomeRepository.Callback) {
    val list = MutableLiveData<List<ItemData>>()
    val netError = MutableLiveData<Boolean>()

    /** Loads every part again. */
    fun refresh() = showState(HomeRepository.FLAG_ALL)

    /** Loads the parts that the flag bits name. */
    fun showState(state: Int) = HomeRepository.request(state, callback)

    /** Whether the home page shows, after its first load. */
    fun viewPageSelected() = fragment.isResumed && HomeRepository.homePageInfo.isLoaded

    /** Whether the list holds no message. */
    fun isEmpty() = list.value.orEmpty().none { it.data is HomeMsg }

    fun cancel() = HomeRepository.cancel()

    /** Shows what the loads have brought. */
    fun onDataLoaded() {
        val info = HomeRepository.homePageInfo
        netError.value = info.isNetError
        info.driverInfo?.let { OnlineStateHolder.getInstance().value = it.regStatus == 1 }
        val msgs = info.rewards.orEmpty().map {
            ItemData(if (it.type == 1) HomeListAdapter.TYPE_NOTICE else HomeListAdapter.TYPE_MSG, it)
        }
        list.value = listOf(ItemData(HomeListAdapter.TYPE_HEADER, info.headerInfo)) +
            msgs.ifEmpty { listOf(ItemData(HomeListAdapter.TYPE_EMPTY, null)) }
    }
}
