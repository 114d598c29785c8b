/*
 * Maps an immutable-typed item list onto an AdapterView. Each row's view stores its holder in its
 * tag, so a recycled view is rebound instead of rebuilt. Assigning data replaces the list and
 * refreshes the view; changing a list in place does not.
 */
package com.didi.sdk.tools.widgets.adapterview

import android.view.View
import android.view.ViewGroup

/**
 * A list-view adapter over a list of items, each shown by a view holder that its view keeps.
 */
abstract class BaseAdapter<T> : android.widget.BaseAdapter() {
    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getCount() = data.size

    override fun getItem(position: Int): T = data[position]

    /**
     * The id is the row's position, so it does not follow an item when the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view whose tag is not a holder gets a new holder. The cast cannot check T,
        // which is erased at runtime.
        @Suppress("UNCHECKED_CAST")
        val holder = convertView?.tag as? BaseViewHolder<T>
            ?: createViewHolder(position, parent).also { it.itemView.tag = it }
        holder.bind(getItem(position), position)
        return holder.itemView
    }

    abstract fun createViewHolder(position: Int, parent: ViewGroup?): BaseViewHolder<T>
}
