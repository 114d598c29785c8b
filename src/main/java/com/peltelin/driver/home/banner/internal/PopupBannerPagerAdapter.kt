package com.peltelin.driver.home.banner.internal

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs.ImageFragment
import com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs.PopupBannerItemFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * The popup's pages: a web page for an item with a url, else an image page. Each page's close and
 * click events come back through [pagerCallback]: true to close the popup, false for the page.
 */
class PopupBannerPagerAdapter(
    fm: FragmentManager,
    items: List<PopupBannerItem.Data>,
    private val pagerCallback: (Boolean) -> Unit,
) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    // Each page keeps its first index as its id, so that its fragment stays its own.
    private val pages = items.withIndex().toMutableList()

    override fun getCount() = pages.size

    override fun getItem(position: Int): Fragment {
        val data = pages[position].value
        return if (data.url.isNullOrEmpty()) {
            ImageFragment.newInstance(data)
        } else {
            CustomWidthPopupWebViewFragment.newInstance(data)
        }
    }

    override fun getItemId(position: Int) = pages[position].index.toLong()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = super.instantiateItem(container, position) as PopupBannerItemFragment
        page.listener = PopupBannerPagerListener(this)
        return page
    }

    // Pages are placed again after a removal.
    override fun getItemPosition(obj: Any) = POSITION_NONE

    fun remove(position: Int) {
        pages.removeAt(position)
        notifyDataSetChanged()
    }

    companion object {
        fun pagerCallback(adapter: PopupBannerPagerAdapter) = adapter.pagerCallback
    }
}
