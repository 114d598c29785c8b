/*
 * Switches between the home list and the network error layout from a Boolean value: true hides the
 * list and shows the error view, and false does the reverse.
 */
package com.peltelin.driver.home.component.mainview

import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.R

class NetErrorObserver(private val fragment: HomeFragment) : Observer<Boolean> {

    override fun onChanged(isNetError: Boolean) = showNetError(isNetError)

    fun showNetError(isNetError: Boolean) {
        // Exactly one of the two views is visible after each call.
        if (isNetError) {
            // Views are looked up on every call rather than cached, and requireView throws if the
            // fragment's view is gone.
            val homeListView = fragment.requireView().findViewById(R.id.homeListView) as RecyclerView
            homeListView.visibility = View.GONE

            val errorView = fragment.requireView().findViewById(R.id.net_error_layout) as LinearLayout
            errorView.visibility = View.VISIBLE
        } else {
            val errorView = fragment.requireView().findViewById(R.id.net_error_layout) as LinearLayout
            errorView.visibility = View.GONE
            val homeListView = fragment.requireView().findViewById(R.id.homeListView) as RecyclerView
            homeListView.visibility = View.VISIBLE
        }
    }
}
