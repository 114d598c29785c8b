/*
 * Holds one row's view; bind fills it for an item.
 */
package com.didi.sdk.tools.widgets.adapterview

import android.view.View

abstract class BaseViewHolder<T>(val itemView: View) {
    abstract fun bind(item: T, position: Int)
}
