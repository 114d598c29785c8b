/*
 * RecyclerView adapter for the home list. refresh sends each new list to a worker shared by every
 * adapter, where HomeListAdapterDispatch runs with it, and then latest becomes that list; getList
 * hands out latest, and setList replaces the list the view reads. DiffCallback matches rows by
 * type and message id and gives header rows a map of their changed parts, which the partial bind
 * passes on to the view holder.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.tools.utils.SequenceExecutorFactory
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import com.peltelin.driver.home.model.HomePageInfo.HeaderInfo
import com.peltelin.driver.msg.db.HomeMsg

/**
 * The home list: the header, the empty tips and the message cards. Each new list is diffed, in
 * turn and off the main thread, against the list before it; a header that changed in part is bound
 * in part.
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {
    /**
     * What getItemCount, getItemViewType and the binds read; it changes only through setList.
     */
    private var list: List<ItemData> = emptyList()

    /** The list that the diffs so far lead to. */
    @Volatile
    private var latest: List<ItemData> = emptyList()
    private val updateCallback by lazy(HomeListAdapterUpdateCallbackProvider(this))

    fun refresh(list: List<ItemData>) {
        worker.execute {
            HomeListAdapterDispatch(this, list)()
            // Set only once the dispatch has returned, so until then getList still gives the list
            // before.
            latest = list
        }
    }

    override fun getItemCount() = list.size

    override fun getItemViewType(position: Int) = list[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than header, empty or notice, TYPE_MSG included, gets a normal message
        // card.
        return when (viewType) {
            TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            TYPE_EMPTY -> HomeEmptyViewHolder.build(inflater, parent)
            TYPE_NOTICE -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            else -> HomeNormalMsgViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) = holder.bind(list[position], position)

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: AbsViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Each payload is a map from getChangePayload; when several changes were merged before
            // the rebind, the maps are bound in order.
            payloads.forEach { holder.bindPartial(it as MutableMap<String, Any?>) }
        }
    }

    data class ItemData(val type: Int, val data: Any?)

    /** Items are the same by type (and message id); the payload of a header is its changed parts. */
    class DiffCallback(private val old: List<ItemData>, private val new: List<ItemData>) : DiffUtil.Callback() {
        override fun getOldListSize() = old.size

        override fun getNewListSize() = new.size

        /**
         * Rows whose data is not a HomeMsg compare null to null on the id, so two header rows
         * match by type alone; two type 2 rows match only if their message ids are equal.
         */
        override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
            old[oldPosition].type == new[newPosition].type &&
                (old[oldPosition].data as? HomeMsg)?.id == (new[newPosition].data as? HomeMsg)?.id

        override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == new[newPosition]

        override fun getChangePayload(oldPosition: Int, newPosition: Int): Any? {
            // Non-header rows give no payload, so a changed message card is bound in full.
            val before = old[oldPosition].data as? HeaderInfo ?: return null
            val after = new[newPosition].data as? HeaderInfo ?: return null
            // E.g. if only geoInfo differs, the payload is a map with the single key geoInfo
            // holding the new value.
            return HeaderInfo.PARTS.filterValues { it.get(before) != it.get(after) }
                .mapValuesTo(HashMap<String, Any?>()) { it.value.get(after) }
        }
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)

        open fun bindPartial(payloads: MutableMap<String, Any?>) {}
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPTY = 1
        const val TYPE_MSG = 2
        const val TYPE_NOTICE = 3
        /**
         * In the companion, so every adapter's refresh runs on this one executor.
         */
        private val worker by lazy(SequenceExecutorFactory.instance)

        @JvmStatic
        fun setList(adapter: HomeListAdapter, list: List<ItemData>) {
            adapter.list = list
        }

        @JvmStatic
        fun getList(adapter: HomeListAdapter) = adapter.latest

        @JvmStatic
        fun getUpdateCallback(adapter: HomeListAdapter): ListUpdateCallback = adapter.updateCallback
    }
}
