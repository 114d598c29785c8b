/*
 * Drives the auto-refresh countdown view from each AutoRefreshState update. The view is first set
 * by the state code: started, resumed or stopped. Then, when the type is 2, the view is shown and
 * given the remaining seconds and text. Because the type step runs second, it overrides a hidden
 * result. For example, state 0 with type 2 first hides and stops the view, then shows it again
 * with the new countdown.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView

internal class AutoRefreshStateObserver(private val fragment: InstantOrderListFragment) : Observer<AutoRefreshState> {

    /**
     * A null update fails at the non-null assertion before any view is touched.
     */
    override fun onChanged(t: AutoRefreshState?) {
        handleState(t!!)
        handleAutoRefreshState(t)
    }

    private fun handleState(state: AutoRefreshState) {
        // State 1 starts the view's default countdown, state 2 resumes one from the given duration
        // and elapsed time, and any other code hides and stops it.
        when (state.state) {
            1 -> {
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .visibility = View.VISIBLE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .startCountDown()
            }
            2 -> {
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .visibility = View.VISIBLE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .startCountDown(state.duration, state.elapsed)
            }
            else -> {
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .visibility = View.GONE
                fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                    .stopCountDown()
            }
        }
    }

    fun handleAutoRefreshState(state: AutoRefreshState?) {
        // Any other type leaves the view as handleState set it.
        if(state!!.type == 2){
            val view = fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
            view.visibility = View.VISIBLE
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                .setCountDown(state!!.remainingSeconds, state!!.text)
        }
    }
}
