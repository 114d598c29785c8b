/*
 * Renders the body text of a message card in one of two layouts inflated from
 * layout_home_msg_card_content. With no sub text it uses a single multi-line text view; otherwise
 * it uses a container holding a text view and a sub text view. refresh caches the last pair and
 * passes it to refreshByText or refreshByMultiText, and each path hides the other layout's views.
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
 * 消息卡内容部分的View
 */
class MsgCardContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Last values passed to refresh, kept only so that a repeated pair can skip the redraw.
     */
    private var _text: String? = null
    private var _subText: String? = null

    /**
     * 文字内容显示的行数是否自适应
     */
    var textLineAutoAdjust: Int = MAX_NO_LIMIT

    /**
     * Line modes are only ever compared against MAX_NO_LIMIT, so any other value leaves the single
     * text view's maxLines as the layout defines it.
     */
    companion object {
        /**
         * 不限制文字行数
         */
        const val MAX_NO_LIMIT = 0
        /**
         * 最大两行
         */
        const val MAX_TWO_LINE = 1
        /**
         * 高亮色值
         */
        private const val HIGH_LIGHT_TEXT_COLOR = "#46648C"
    }

    init {
        // Attaching to this view lets the findViewById lookups below resolve inside the inflated
        // layout.
        LayoutInflater.from(context).inflate(R.layout.layout_home_msg_card_content, this, true)
    }

    /**
     * 设置文字内容
     */
    fun refresh(text: String?, subText: String?) {
        // TextUtils.equals treats two nulls as equal, so refresh(null, null) on a fresh view
        // returns here without touching the layout. Changing textLineAutoAdjust alone is not
        // applied until the text or sub text changes.
        if (TextUtils.equals(_text, text) && TextUtils.equals(_subText, subText)) {
            return
        }

        this._text = text
        this._subText = subText

        // The sub text alone picks the layout: ("a", "b") shows the two-view container, while
        // ("a", null) or ("a", "") shows the single multi-line view.
        if (!StringUtils.isEmpty(subText)) {
            refreshByMultiText(text, subText!!)
        } else {
            refreshByText(text)
        }
    }

    /**
     * 根据换行内容刷新
     */
    private fun refreshByText(text: String?) {
        findViewById<LinearLayout>(R.id.multiTextContainer).visibility = View.GONE
        val textView = findViewById<KfTextView>(R.id.multiLineTextView)
        // maxLines is only raised here and never lowered again, so a view that was once refreshed
        // in no-limit mode keeps Int.MAX_VALUE.
        if (textLineAutoAdjust == MAX_NO_LIMIT) {
            textView.findViewById<KfTextView>(R.id.multiLineTextView).maxLines =
                Int.MAX_VALUE
        }
        // Null or empty text hides the view instead of showing a blank line.
        if (!StringUtils.isEmpty(text)) {
            textView.text =
                StringUtils.highlight(text.orEmpty(), HIGH_LIGHT_TEXT_COLOR)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }
    }

    /**
     * 根据文本内容刷新
     */
    private fun refreshByMultiText(text: String?, subText: String) {
        val multiLineTextView = findViewById<KfTextView>(R.id.multiLineTextView)
        multiLineTextView.visibility = View.GONE

        val textView = findViewById<KfTextView>(R.id.textView)
        if (!StringUtils.isEmpty(text)) {
            // The main text is passed through StringUtils.highlight with HIGH_LIGHT_TEXT_COLOR,
            // while the sub text below is set as plain text.
            textView.text = StringUtils.highlight(text.orEmpty(), HIGH_LIGHT_TEXT_COLOR)
            textView.visibility = View.VISIBLE
        } else {
            textView.visibility = View.GONE
        }

        val subTextView = findViewById<KfTextView>(R.id.subTextView)
        if (!StringUtils.isEmpty(subText)) {
            subTextView.visibility = View.VISIBLE
            subTextView.text = subText
        } else {
            subTextView.visibility = View.GONE
        }

        val multiTextContainer = findViewById<LinearLayout>(R.id.multiTextContainer)
        // The container is shown after its children are filled. It stays visible even when the
        // main text is empty, so the sub text still appears on its own.
        multiTextContainer.visibility = View.VISIBLE
    }
}
