package com.didi.sdk.business.orderselector.view.timefence

import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView

/**
 * The time-fence page: order taking is closed until the fence's end, with what the driver gains by
 * waiting. It slides in, and slides out and finishes with a result when the fence ends.
 */
class TimeFenceInterceptFragment : Fragment() {
    private val viewModel by lazy { ViewModelProvider(this).get(TimeFenceInterceptViewModel::class.java) }
    private val adapter = AdvantageListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_time_fence_intercept, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<ListView>(R.id.advantageList)!!.adapter = adapter
        view.findViewById<View>(R.id.timeFenceClose)!!.setOnClickListener { requireActivity().onBackPressed() }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, true))
        viewModel.pageInfo.observe(viewLifecycleOwner, PageInfoObserver(this))
        if (savedInstanceState == null) {
            viewModel.setupWith(this)
        }
        view.post(PageInRunnable(this))
    }

    fun applyPageInfo(info: OrderSelectorDisableInfo) {
        val view = requireView()
        view.findViewById<KfTextView>(R.id.timeFenceTitle)!!.text = info.headerInfo?.title
        view.findViewById<KfTextView>(R.id.timeFenceSubTitle)!!.text = info.headerInfo?.let {
            getString(R.string.order_selector_open_at, it.subTitle.orEmpty(), DateFormat.format("HH:mm:ss", it.endTime * 1000))
        }
        view.findViewById<KfTextView>(R.id.advantageHeader)!!.text = info.advantageInfo?.title
        adapter.data = info.advantageInfo?.items.orEmpty()
    }

    fun animOnPageIn() {
        val content = requireView().findViewById<View>(R.id.contentView)!!
        ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, content.height.toFloat().coerceAtLeast(1f), 0f).apply {
            duration = ANIM_MILLIS
            addListener(PageInAnimListener(this@TimeFenceInterceptFragment))
        }.start()
    }

    fun animPageOut() {
        val content = view?.findViewById<View>(R.id.contentView) ?: return
        ObjectAnimator.ofFloat(content, View.TRANSLATION_Y, 0f, content.height.toFloat()).apply {
            duration = ANIM_MILLIS
            addListener(PageOutAnimListener(this@TimeFenceInterceptFragment))
        }.start()
    }

    companion object {
        private const val ANIM_MILLIS = 300L
    }
}
