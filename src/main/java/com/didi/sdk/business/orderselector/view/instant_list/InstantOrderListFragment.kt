/*
 * Binds the view model's LiveData to the page: list rows, refresh-layout states, countdowns, sort,
 * server dialogs, toasts, grab events, the time-fence page, the loading dialog and closing. Every
 * observer and the back callback use viewLifecycleOwner, so they stop when the view goes while the
 * view model lives on. The first refresh runs only while the view model has no list yet, so a
 * recreated view reuses the loaded rows. Row clicks come back through grab, which may show an
 * intercept dialog before asking the view model to grab.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.ToastService
import com.didi.sdk.business.api.TrackerService
import com.didi.sdk.business.modesettings.dest.intercept.InterceptDialogWithCheckBox
import com.didi.sdk.business.orderselector.OrderSelectorActivity
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult
import com.didi.sdk.business.orderselector.view.OrderSelectorViewModelFactory
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout
import com.didi.sdk.business.orderselector.view.widgets.OrderSortWidgets
import com.didi.sdk.tools.widgets.loading.LoadingDialog

/**
 * The instant order list page: pull to refresh, load more at the end, the countdowns, sorting,
 * the server's dialogs, grabbing an order and the time-fence page when order taking is closed.
 */
class InstantOrderListFragment : Fragment() {
    /**
     * Lazy, so the view model is built on first use with this fragment as its store owner. The
     * cast expects the Now tab's creator to return InstantOrderListViewModel.
     */
    val viewModel: InstantOrderListViewModel by lazy {
        OrderSelectorViewModelFactory().create(OrderTabType.Now, this) as InstantOrderListViewModel
    }
    private val adapter = InstantOrderListAdapter(this)
    val refreshRunnable = Runnable { adapter.onScrollIdle() }
    var sortWidget: OrderSortWidgets.SortDialog? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * Set by the intercept dialog's positive button: true when its checkbox state is 1. Once true,
     * later grabs from this fragment skip the dialog.
     */
    private var skipIntercept = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both are set before any observer or refresh runs, so the view model has them by the time
        // it handles data.
        viewModel.lifecycleOwner = viewLifecycleOwner
        viewModel.orderSelectorParams = activity?.intent?.extras
        view.findViewById<RecyclerView>(R.id.recyclerView)!!.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.addOnScrollListener(ScrollListener(adapter))
        }
        view.findViewById<KfSmartRefreshLayout>(R.id.refreshLayout)!!.apply {
            setOnRefreshListener { viewModel.refresh() }
            setOnLoadMoreListener { viewModel.loadMore() }
        }
        view.findViewById<View>(R.id.sortTypeView)!!.setOnClickListener { viewModel.showSortDialog() }
        view.findViewById<View>(R.id.backBtn)!!.setOnClickListener { requireActivity().onBackPressed() }
        // The back callback is registered with the view's owner, so it is removed along with the
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, true))
        val owner = viewLifecycleOwner
        viewModel.listData.observe(owner) { adapter.setData(it) }
        viewModel.refreshLayoutState.observe(owner, RefreshStateObserver(this))
        viewModel.autoRefreshData.observe(owner, AutoRefreshStateObserver(this))
        viewModel.sortInfo.observe(owner, SortInfoObserver(viewModel, this))
        viewModel.dialogInfo.observe(owner, DialogInfoObserver(this))
        viewModel.startOffLiveData.observe(owner, OnlineStatusObserver(this))
        viewModel.toastLiveData.observe(owner, BroadcastMessageObserver)
        // A grab result toasts its errmsg, or nothing if errmsg is null. A null payload toasts the
        // fixed grab-conflict text. Any other payload type is ignored.
        viewModel.eventLiveData.observe(owner) { event ->
            when (val payload = event.payload) {
                is SelectableOrderGrabResult -> payload.errmsg?.let { ToastService.getInstance().showToast(it) }
                null -> ToastService.getInstance().showToast(getString(R.string.order_selector_grab_conflict))
            }
        }
        viewModel.pageTypeLiveData.observe(owner) { pageType ->
            if (pageType.type == OrderSelectorPageType.Type.DISALLOW) {
                // LiveData hands its last value to each new observer. Resetting to LIST before
                // leaving means a recreated view does not open the time-fence page again for the
                // same answer.
                viewModel.pageTypeLiveData.value = OrderSelectorPageType(OrderSelectorPageType.Type.LIST, null)
                // The request code lets onActivityResult refresh the list when this page returns
                // RESULT_OK.
                startActivityForResult(Intent(requireContext(), OrderSelectorActivity::class.java)
                    .putExtra(OrderSelectorActivity.KEY_DISALLOW_INFO, pageType.data as? OrderSelectorDisableInfo), REQUEST_DISALLOW)
            }
        }
        viewModel.loadingLiveData.observe(owner) { show ->
            loadingDialog?.dismiss()
            loadingDialog = if (show) LoadingDialog(requireContext()).apply { show() } else null
        }
        // Any posted value, true or false, finishes the activity.
        viewModel.closeLiveData.observe(owner) { activity?.finish() }
        // Skipped once rows exist, so returning views do not refetch.
        if (viewModel.listData.value == null) {
            viewModel.refresh()
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        // These dialogs are dismissed here because the observers that would hide them stop along
        // with the view.
        loadingDialog?.dismiss()
        sortWidget?.dismiss()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The time fence has ended: the list may open again.
        if (requestCode == REQUEST_DISALLOW && resultCode == android.app.Activity.RESULT_OK) {
            viewModel.refresh()
        }
    }

    /** The dialog buttons: the negative one (2) starts the close countdown. */
    fun getDialogCallback(): DialogServiceProvider.DialogListener<Any?> {
        // Both buttons go to one DialogClickListener with the button id and empty extras; that
        // listener decides what each button does.
        val listener = DialogClickListener(viewModel)
        return object : DialogServiceProvider.DialogListener<Any?> {
            override fun onPositive(title: String?, data: Any?, buttonText: String?) =
                listener.onClick(DialogServiceProvider.BUTTON_POSITIVE, 0, null)

            override fun onNegative(title: String?, data: Any?, buttonText: String?) =
                listener.onClick(DialogServiceProvider.BUTTON_NEGATIVE, 0, null)
        }
    }

    /** Grabs the order, after its intercept dialog when it has one (until the driver ticks it off). */
    fun grab(item: InstantOrderListAdapter.Data) {
        val info = item.order?.mInterceptPageInfo
        // With no intercept info, or after the driver opted out, the grab goes straight to the
        // view model.
        if (info == null || skipIntercept) {
            viewModel.grab(item)
            return
        }
        // Only the positive button grabs; any other button leaves the order alone. The checkbox
        // state is stored before the grab, so an unticked confirm keeps the dialog for next time.
        info.btnClickCallback = DialogServiceProvider.ButtonClickListener { button, checkBoxState, _ ->
            if (button == DialogServiceProvider.BUTTON_POSITIVE) {
                skipIntercept = checkBoxState == 1
                viewModel.grab(item)
            }
        }
        (InterceptDialogWithCheckBox.newInstance(info) as InterceptDialogWithCheckBox).apply {
            setOnInterceptPageInitCallBack(object : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack {
                override fun onViewInit() = TrackerService.getInstance().track(EVENT_INTERCEPT_SHOWN, mapOf("oid" to item.order.mOrderId))
            })
        }.show(childFragmentManager, InterceptDialogWithCheckBox::class.java.simpleName)
    }

    companion object {
        /**
         * Request code matched in onActivityResult for the time-fence page.
         */
        private const val REQUEST_DISALLOW = 1
        private const val EVENT_INTERCEPT_SHOWN = "order_selector_intercept_shown"
    }
}
