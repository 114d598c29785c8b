/*
 * Vertical, horizontally centred button that inflates an icon-and-label layout into itself and
 * fills it from the btnIcon and btnDesc XML attributes; refresh can later swap both, and
 * subclasses reuse this setup.
 */
package com.peltelin.driver.home.component.mainview.widgets.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * 首頁底部按鈕。
 */
open class HomeBottomBtn @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.layout_home_bottom_btn, this, true)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.HomeBottomBtn)
        // 屬性索引：1 為圖標，0 為描述文字。
        val icon = typedArray.getResourceId(R.styleable.HomeBottomBtn_btnIcon, 0)
        // A missing btnIcon gives resource id 0 and a missing btnDesc gives an empty label.
        val desc = typedArray.getString(R.styleable.HomeBottomBtn_btnDesc) ?: ""
        refresh(icon, desc)
        typedArray.recycle()
    }

    /**
     * 刷新按鈕狀態。
     */
    fun refresh(iconResId: Int, desc: String) {
        // Looks both children up on every call, which relies on the layout inflated in init.
        findViewById<AppCompatImageView>(R.id.iconView).setImageResource(iconResId)
        findViewById<KfTextView>(R.id.descView).text = desc
    }
}
