/*
 * Arranges visible children in left-to-right rows with a gap of 6 dp scaled to pixels. onMeasure
 * and onLayout apply the same wrap test, so measured size and child positions agree. setTags
 * replaces every child, asking the adapter to create and bind one view per tag.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays tag chips out in rows, left to right, starting a new row when one is full. The adapter
 * makes and binds each chip.
 */
open class TagFlowLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ViewGroup(context, attrs, defStyleAttr) {

    var adapter: ITagFlowAdapter? = null

    /** Space between chips and between rows, in pixels. */
    private val spacing: Int = (6 * resources.displayMetrics.density).toInt()

    /** Shows one chip for each tag. */
    fun setTags(tags: List<ITag>) {
        // Old chips are removed before the adapter check, so with no adapter the layout ends up
        // empty.
        removeAllViews()
        val adapter = adapter ?: return
        for (tag in tags) {
            val view = adapter.onCreateView(this)
            adapter.onBind(view, tag)
            addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Rows may use only the width inside the horizontal padding.
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // An UNSPECIFIED width never wraps, so every chip goes on one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var x = 0
        var y = 0
        var rowHeight = 0
        var width = 0
        forEachChip { child ->
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps a chip wider than the row alone on its own row, instead of
            // leaving an empty row before it.
            if (x > 0 && !unbounded && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight + spacing
                rowHeight = 0
            }
            // A gap is added after every chip, so the width drops the trailing one. With chips of
            // 50 and 40 px and a 6 px gap, x becomes 102 and width 96.
            x += child.measuredWidth + spacing
            width = maxOf(width, x - spacing)
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Height is the last row's top plus its tallest chip. resolveSize then fits both sizes to
        // the parent's specs.
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // The right edge, in this view's own coordinates, that chips must not pass.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        forEachChip { child ->
            if (x > paddingLeft && x + child.measuredWidth > maxRight) {
                x = paddingLeft
                y += rowHeight + spacing
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + spacing
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }

    private inline fun forEachChip(action: (View) -> Unit) {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // GONE children are skipped in both passes, so they take neither space nor gaps.
            if (child.visibility != GONE) {
                action(child)
            }
        }
    }

    interface ITagFlowAdapter {
        fun onBind(itemView: View, tag: ITag)

        fun onCreateView(parent: ViewGroup): View
    }
}
