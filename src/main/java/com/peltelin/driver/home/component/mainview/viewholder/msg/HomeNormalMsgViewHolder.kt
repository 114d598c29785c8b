/*
 * View holder for a message card: bind fills the title and content views from the row's message
 * and sets a click listener that calls performCardClick, which subclasses can override.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardContentView
import com.peltelin.driver.home.component.mainview.widgets.msg.MsgCardTitleView
import com.peltelin.driver.msg.db.HomeMsg

/**
 * A message card: its title and its text; a click opens its link.
 */
open class HomeNormalMsgViewHolder(itemView: View) : AbsViewHolder(itemView) {

    override fun bind(itemData: ItemData, position: Int) {
        // The row must carry a HomeMsg; any other data throws ClassCastException here.
        val msg = itemData.data as HomeMsg
        itemView.findViewById<MsgCardTitleView>(R.id.msgTitleView).refresh(msg.title, msg.subTitle)
        itemView.findViewById<MsgCardContentView>(R.id.msgContentView).refresh(msg.text, msg.subText)
        // Set again on every bind, so a recycled card opens the link of the message it now shows.
        itemView.setOnClickListener { performCardClick(msg) }
    }

    open fun performCardClick(msg: HomeMsg) {
        // A null or empty link leaves the click without effect.
        if (!msg.link.isNullOrEmpty()) {
            itemView.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(msg.link)))
        }
    }

    companion object {
        val LAYOUT_ID = R.layout.layout_home_msg_card

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?) =
            HomeNormalMsgViewHolder(layoutInflater.inflate(LAYOUT_ID, root, false))
    }
}
