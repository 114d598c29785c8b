package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.tools.widgets.KfTextView

/**
 * A pull-to-refresh layout around one scrolling child: a pull down at the child's top refreshes,
 * reaching its end loads more (while enabled and not out of data). A line of text at the top
 * shows a refresh or load in progress.
 */
class KfSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var isRefreshing = false
        private set
    var isLoading = false
        private set
    private var enableLoadMore = true
    private var noMoreData = false
    private var onRefresh: (() -> Unit)? = null
    private var onLoadMore: (() -> Unit)? = null
    private var downY = 0f
    private val pullDistance = ViewConfiguration.get(context).scaledTouchSlop * 4
    private val tips = KfTextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        getChildAt(0)?.setOnScrollChangeListener { child, _, _, _, _ ->
            if (!child.canScrollVertically(1)) {
                autoLoadMore()
            }
        }
        addView(tips, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP))
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun setOnLoadMoreListener(listener: () -> Unit) {
        onLoadMore = listener
    }

    fun setEnableLoadMore(enable: Boolean) {
        enableLoadMore = enable
    }

    fun autoRefresh(): Boolean {
        if (isRefreshing || isLoading) {
            return false
        }
        isRefreshing = true
        noMoreData = false
        showTips(R.string.order_selector_refreshing)
        onRefresh?.invoke()
        return true
    }

    fun autoLoadMore(): Boolean {
        if (isRefreshing || isLoading || !enableLoadMore || noMoreData) {
            return false
        }
        isLoading = true
        showTips(R.string.order_selector_loading)
        onLoadMore?.invoke()
        return true
    }

    fun finishRefresh(success: Boolean = true) {
        isRefreshing = false
        showTips(if (success) 0 else R.string.order_selector_refresh_failed)
    }

    fun finishRefreshWithNoMoreData() {
        finishRefresh()
        noMoreData = true
    }

    fun finishLoadMore(success: Boolean = true) {
        isLoading = false
        showTips(if (success) 0 else R.string.order_selector_refresh_failed)
    }

    fun finishLoadMoreWithNoMoreData() {
        finishLoadMore()
        noMoreData = true
    }

    private fun showTips(text: Int) {
        tips.visibility = if (text == 0) View.GONE else View.VISIBLE
        if (text != 0) {
            tips.setText(text)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            downY = ev.y
        }
        return ev.actionMasked == MotionEvent.ACTION_MOVE && ev.y - downY > pullDistance &&
            getChildAt(0)?.canScrollVertically(-1) == false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_UP && event.y - downY > pullDistance) {
            autoRefresh()
        }
        return true
    }
}
