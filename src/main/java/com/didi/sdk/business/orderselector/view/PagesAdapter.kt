/*
 * Feeds the pager one fragment per tab, built by OrderSelectorFragmentFactory, and resumes only
 * the current page. Tabs the factory can't build are left out, so mTabs and mFragments stay
 * index-aligned.
 */
package com.didi.sdk.business.orderselector.view

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

@SuppressLint("WrongConstant")
class PagesAdapter(
    fm: FragmentManager
) : FragmentStatePagerAdapter(
    fm,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    private val mFactory = OrderSelectorFragmentFactory()
    private val mTabs = ArrayList<OrderTabType>()
    private val mFragments: ArrayList<Fragment> = ArrayList()

    fun setData(tabs: List<OrderTabType>) {
        // Equal lists keep the existing fragments, and any difference rebuilds both lists. For
        // example, [Now, X] with no creator for X gives one page titled by Now.
        if (mTabs != tabs) {
            mTabs.clear()
            mFragments.clear()
            tabs.forEachIndexed { index, tabType ->
                mFactory.create(tabType)?.let { fragment ->
                    mTabs.add(tabs[index])
                    mFragments.add(fragment)
                }
            }
        }
    }

    override fun getItem(position: Int): Fragment = mFragments[position]

    override fun getCount(): Int = mFragments.size

    override fun getPageTitle(position: Int): String = mTabs[position].title

    // Always report pages as changed so they are rebuilt after setData
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
