package com.didi.sdk.business.orderselector.view.widgets

import android.app.Dialog
import android.widget.LinearLayout
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListFragment
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The order list's sort widgets.
 */
class OrderSortWidgets private constructor() {

    /**
     * The dialog of the sort types, shown at once; a tap asks the list for that order, and the
     * dialog closes once the list has taken it (updateSelected).
     */
    class SortDialog(private val fragment: InstantOrderListFragment) {
        private val options = LinearLayout(fragment.requireContext()).apply { orientation = LinearLayout.VERTICAL }
        private val dialog = Dialog(fragment.requireContext()).apply {
            setContentView(options)
            show()
        }
        private var selected = 0

        var data: List<OrderSelectorSortType> = emptyList()
            set(value) {
                field = value
                options.removeAllViews()
                value.forEach { type ->
                    options.addView(KfTextView(options.context).apply {
                        text = type.displayName
                        tag = type.code
                        setPadding(48, 32, 48, 32)
                        setTextColor(resources.getColorStateList(R.color.order_selector_sort_text, null))
                        setOnClickListener { fragment.viewModel.changeSortType(type) }
                    })
                }
                setSelected(selected)
            }

        fun setSelected(code: Int) {
            selected = code
            (0 until options.childCount).map { options.getChildAt(it) }.forEach { it.isSelected = it.tag == code }
        }

        fun updateSelected(code: Int) {
            setSelected(code)
            dismiss()
        }

        fun dismiss() = dialog.dismiss()
    }
}
