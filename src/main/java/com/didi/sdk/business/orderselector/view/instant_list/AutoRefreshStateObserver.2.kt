package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.view.widgets.AutoRefreshCountDownView

class AutoRefreshStateObserver(val fragment: InstantOrderListFragment) :
    Observer<AutoRefreshState> {
    override fun onChanged(autoRefreshState: AutoRefreshState?) {
        handleAutoRefreshState(autoRefreshState)
    }

    fun handleAutoRefreshState(state: AutoRefreshState?) {
        // A null state throws here; only type 2 shows the countdown, other types leave the view
        // unchanged.
        if(state!!.type == 2){
            val view = fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
            view.visibility = View.VISIBLE
            fragment.requireView().findViewById<AutoRefreshCountDownView>(R.id.autoRefreshView)
                .setCountDown(state!!.duration, state!!.text)
        }
    }
}
