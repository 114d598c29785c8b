package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.R

/**
 * The "Now" tab's page: holds the instant order list.
 */
class InstantOrderWrapperFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.instantListContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (childFragmentManager.findFragmentById(R.id.instantListContainer) == null) {
            childFragmentManager.beginTransaction().add(R.id.instantListContainer, InstantOrderListFragment()).commit()
        }
    }
}
