/*
 * Provides a message-card view holder that adds nothing to HomeNormalMsgViewHolder, plus a factory
 * that inflates its layout.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.msg.db.HomeMsg

/**
 * 服务推送通知类型
 */
class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    /**
     * Only calls the base implementation, so clicks act exactly as for normal messages.
     */
    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, root: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // Passing false means root only supplies layout params and the view is not attached to
            // it.
            val view = layoutInflater.inflate(LAYOUT_ID, root, false)

            return HomeServeNoticeMsgViewHolder(view)
        }

    }

}
