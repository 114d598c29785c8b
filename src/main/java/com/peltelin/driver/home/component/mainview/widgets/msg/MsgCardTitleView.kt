/*
 * Renders a message card title in one of two layouts inflated from layout_home_msg_card_title,
 * chosen by whether the sub title is empty. One layout is a single multi-line title view; the
 * other is a container holding a title view and a sub title view. refresh caches the last pair,
 * skips unchanged input, and hides the other layout's views on each path. setMaxEms works on its
 * own to size all three title views.
 */
package com.peltelin.driver.home.component.mainview.widgets.msg

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.sdk.util.StringUtils

/**
 * 消息卡标题部分的View.
 */
class MsgCardTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last pair passed to refresh, used only to skip redrawing identical input.
     */
    private var _title: String? = null
    private var _subTitle: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_home_msg_card_title, this, true)
    }

    /**
     * 设置文字内容
     */
    fun refresh(title: String?, subTitle: String?) {
        // Two nulls count as equal, so refresh(null, null) on a fresh view changes nothing.
        if (TextUtils.equals(_title, title) && TextUtils.equals(_subTitle, subTitle)) {
            return
        }

        this._title = title
        this._subTitle = subTitle

        // For example, ("Order", "Today") shows the container, while ("Order", null) or ("Order",
        // "") shows only the multi-line title.
        if (!StringUtils.isEmpty(subTitle)) {
            refreshByMultiTitle(title, subTitle!!)
        } else {
            refreshByTitle(title)
        }
    }

    /**
     * 根据换行内容刷新
     */
    private fun refreshByTitle(title: String?) {
        val multiTitleContainer = findViewById<LinearLayout>(R.id.multiTitleContainer)
        multiTitleContainer.visibility = View.GONE

        val multiLineTitleView = findViewById<KfTextView>(R.id.multiLineTitleView)
        if (!StringUtils.isEmpty(title)) {
            // The title is set as plain text, unlike the content view, which highlights its main
            // text.
            multiLineTitleView.text = title.orEmpty()
            multiLineTitleView.visibility = View.VISIBLE
        } else {
            multiLineTitleView.visibility = View.GONE
        }
    }

    /**
     * 根据标题文本内容刷新
     */
    private fun refreshByMultiTitle(title: String?, subTitle: String) {
        val multiLineTextView = findViewById<KfTextView>(R.id.multiLineTitleView)
        multiLineTextView.visibility = View.GONE

        val textView = findViewById<KfTextView>(R.id.titleView)
        if (!StringUtils.isEmpty(title)) {
            textView.text = title.orEmpty()
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        val subTextView = findViewById<KfTextView>(R.id.subTitleView)
        if (!StringUtils.isEmpty(subTitle)) {
            subTextView.visibility = View.VISIBLE
            subTextView.text = subTitle
        } else {
            subTextView.visibility = View.GONE
        }

        val multiTitleContainer = findViewById<LinearLayout>(R.id.multiTitleContainer)
        // The container is shown even when the title is empty, so a sub title can appear alone.
        multiTitleContainer.visibility = View.VISIBLE
    }

    /**
     * 设置最大ems，缺省的取第一个值.
     */
    fun setMaxEms(vararg maxEms: Int) {
        // maxEms[0] is required, so a call with no arguments throws. A missing second or third
        // value falls back to the first: setMaxEms(8, 6) gives the multi-line title 8, the title
        // view 6 and the sub title view 8.
        findViewById<KfTextView>(R.id.multiLineTitleView)?.maxEms = maxEms[0]
        findViewById<KfTextView>(R.id.titleView)?.maxEms = maxEms.getOrNull(1) ?: maxEms[0]
        findViewById<KfTextView>(R.id.subTitleView)?.maxEms = maxEms.getOrNull(2) ?: maxEms[0]
    }
}
