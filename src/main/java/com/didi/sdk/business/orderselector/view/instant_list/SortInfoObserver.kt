/*
 * Applies sort info updates to the instant order list fragment. Each update is checked for two
 * one-shot flags. The first replaces the sort dialog with one holding the available types and
 * current selection. The second updates the sort label and the dialog's selection.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.orderselector.view.widgets.OrderSortWidgets
import com.didi.sdk.tools.widgets.KfTextView

internal class SortInfoObserver(private val viewModel: InstantOrderListViewModel, private val fragment: InstantOrderListFragment) : Observer<OrderSelectorSortInfo> {

    override fun onChanged(t: OrderSelectorSortInfo) {
        handleSortInfo(t)
    }

    private fun handleSortInfo(info: OrderSelectorSortInfo) {
        if (info.isShowSortDialog) {
            // Flags are cleared before acting, so the same object delivered again, as LiveData
            // does to a newly active observer, does not reopen the dialog or repeat the update.
            info.isShowSortDialog = false
            fragment.sortWidget?.dismiss()
            OrderSortWidgets.SortDialog(fragment).let {
                it.data =
                    info.sortTypes as List<OrderSelectorSortType>
                // With no current sort type, code 0 is selected.
                it.setSelected(info.sortType?.code ?: 0)
                fragment.sortWidget = it
            }
        }
        if (info.isSortTypeChanged) {
            info.isSortTypeChanged = false
            info.sortType?.let { sortType ->
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).let {
                    it.text =sortType.displayName
                }
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).let {
                    it.visibility = View.VISIBLE
                }
                // Keeps any existing dialog's selection in step with the new type.
                fragment.sortWidget?.setSelected(sortType.code)
                fragment.sortWidget?.updateSelected(sortType.code)
                // Returning the non-null type means the elvis branch below runs only when the sort
                // type is null.
                sortType
            } ?: viewModel.let {
                // No sort type: hide the sort label
                fragment.requireView().findViewById<KfTextView>(R.id.sortTypeView).let {
                    it.visibility = View.GONE
                }
            }
        }
    }

}
