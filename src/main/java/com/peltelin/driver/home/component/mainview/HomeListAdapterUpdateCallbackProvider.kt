/*
 * Builds a fresh update callback for the adapter that routes diff operations into adapter
 * notifications, batching consecutive changes of the same kind into a single call.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback

class HomeListAdapterUpdateCallbackProvider(
    private val adapter: HomeListAdapter
) : () -> BatchingListUpdateCallback {

    override fun invoke() = createUpdateCallback()

    fun createUpdateCallback() = BatchingListUpdateCallback(
        AdapterListUpdateCallback(
            adapter
        )
    )
}
