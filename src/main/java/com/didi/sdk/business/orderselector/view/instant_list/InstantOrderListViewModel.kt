/*
 * InstantOrderRequestManager runs the list requests and reports back through the FetchDataCallback
 * methods here. On success, onFetchSucceed merges the pages and rebuilds the rows. Every failure
 * path sets a fail state and may also toast, switch to the time-fence page or post an
 * online-status intercept. Grabs go through OrderSelectorStriver with RequestManagerCallback,
 * which is also handed to GoServingProcessor inside a ServingCallback. Each successful refresh
 * restarts a 30-second auto-refresh timer, and the close countdown cancels that timer. The
 * fragment observes all the state as LiveData, and onCleared cancels both timers and detaches both
 * callbacks.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.serving.GoServingProcessor
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.api.OrderSelectorStriver
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.constants.RefreshLayoutState
import com.didi.sdk.business.orderselector.event.OrderSelectorEvents
import com.didi.sdk.business.orderselector.model.AutoRefreshState
import com.didi.sdk.business.orderselector.model.InstantOrderListResponse
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.OrderSelectorSortInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSortType
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.tools.utils.TimerCount

/**
 * The instant order list: its pages from the server, the auto-refresh countdown (restarted by each
 * refresh) and the close countdown, the sort order, the server's dialogs, and grabbing an order.
 */
class InstantOrderListViewModel : ViewModel(), FetchDataCallback<InstantOrderListResponse.OrderInfo> {
    val listData = MutableLiveData<List<InstantOrderListAdapter.Data>>()
    /**
     * Starts non-null. restartAutoRefresh and StartCloseCountDownTask change this same object and
     * set it again to notify observers.
     */
    val autoRefreshData = MutableLiveData(AutoRefreshState())
    val refreshLayoutState = MutableLiveData<RefreshLayoutState>()
    val sortInfo = MutableLiveData<OrderSelectorSortInfo>()
    val dialogInfo = MutableLiveData<DialogServiceProvider.DialogInfo>()
    /**
     * ToastLiveData and PostLiveData use postValue, so any thread may feed them. If several posts
     * arrive before the main thread runs, only the last is delivered.
     */
    val toastLiveData = ToastLiveData()
    val eventLiveData = PostLiveData<OrderSelectorEvents>()
    val startOffLiveData = PostLiveData<OnlineStateServiceProvider.SetOnlineStatusResponse>()
    val orderLiveData = MutableLiveData<InstantOrderListAdapter.Data>()
    val pageTypeLiveData = MutableLiveData<OrderSelectorPageType>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val closeLiveData = MutableLiveData<Boolean>()
    var lifecycleOwner: LifecycleOwner? = null
    var orderSelectorParams: Bundle? = null
    val selectorType = OrderTabType.Now.type
    private val autoRefreshListener = AutoRefreshTimeCountListener(this)
    val refreshTimer = RefreshCountDownTimer(AUTO_REFRESH_SECONDS, autoRefreshListener)
    /**
     * Each write is passed to autoRefreshListener, keeping the listener's flag equal to this one.
     * onResume reads the flag and clears it.
     */
    var preparingToClose = false
        set(value) {
            field = value
            autoRefreshListener.updatePreparingCloseFlag(value)
        }
    /**
     * 1 while a list request runs (set by the manager's start hook), 0 after any outcome, and 2
     * after a start-off intercept.
     */
    var requestState = 0
        private set
    private var dispatchType = 0
    private var sortType = 0
    /**
     * Last page loaded. Example: after pages 0 and 1, loadMore asks for page 2. A failed load
     * leaves page unchanged, so the next loadMore asks for 2 again.
     */
    private var page = 0
    private var orders: List<BroadOrder> = emptyList()
    private var banners: List<InstantOrderListResponse.Banner>? = null
    private var closeTask: StartCloseCountDownTask? = null
    private val requestManager = InstantOrderRequestManager()
    private val striver = OrderSelectorStriver()
    private val grabCallback = RequestManagerCallback(this)

    /**
     * Undone in onCleared, which clears the processor's callback.
     */
    init {
        GoServingProcessor.getInstance().setCallback(ServingCallback(grabCallback))
    }

    /**
     * Always page 0 in the current sort, with no delay; the page counter changes only when the
     * answer arrives.
     */
    fun refresh() = request(RequestEnv(0, sortType), 0)

    fun loadMore() = request(RequestEnv(page + 1, sortType), 0)

    /** The grabbed order has left the list: ask again once the server has moved it. */
    fun refreshAfterServing() = request(RequestEnv(0, sortType), SERVING_REFRESH_DELAY)

    /**
     * Each request gets a fresh RequestCallback. Its start hook marks requestState 1, and this
     * view model receives the results. delayMillis is passed to enqueue unchanged.
     */
    private fun request(env: RequestEnv, delayMillis: Long) {
        requestManager.enqueue(InstantOrderRequestManager.RequestCallback(requestManager, env,
            { updateRequestState(1) }, InstantOrderRequestListener(requestManager), this), delayMillis)
    }

    /**
     * Only publishes AUTO_REFRESH; no request is made here.
     */
    fun startAutoRefresh() {
        refreshLayoutState.value = RefreshLayoutState.AUTO_REFRESH
    }

    /**
     * A close countdown that was deferred while the page was away starts on resume. The flag is
     * cleared first, so it starts once.
     */
    fun onResume() {
        if (preparingToClose) {
            preparingToClose = false
            startCloseCountDown()
        }
    }

    /**
     * Any running close countdown is cancelled first, so only one runs. When it ends,
     * closeLiveData becomes true and the fragment finishes the activity.
     */
    fun startCloseCountDown() {
        closeTask?.countDownTimer?.cancel()
        closeTask = StartCloseCountDownTaskImpl(this, autoRefreshData, refreshTimer) { closeLiveData.value = true }
            .apply { start() }
    }

    fun grab(item: InstantOrderListAdapter.Data) {
        // Rows without an order, such as banners or the footer, are ignored.
        val order = item.order ?: return
        item.setState(1)
        orderLiveData.value = item
        loadingLiveData.value = true
        // The env handed to the striver is page 0 in the current sort. It is what comes back with
        // disallow and start-off outcomes.
        striver.grab(order, RequestEnv(0, sortType), grabCallback)
    }

    fun showSortDialog() {
        // Does nothing until the first answer with sort types has created sortInfo. Setting the
        // same object again is what notifies the observer.
        sortInfo.value?.let {
            it.isShowSortDialog = true
            sortInfo.value = it
        }
    }

    fun changeSortType(type: OrderSelectorSortType) {
        // Ignored, with no refresh, before sortInfo exists. Otherwise the new code goes into
        // sortType, so refresh and later loadMore calls use it.
        val info = sortInfo.value ?: return
        sortType = type.code
        info.sortType = type
        info.isSortTypeChanged = true
        sortInfo.value = info
        refresh()
    }

    fun updateDispatchType(type: Int) {
        dispatchType = type
    }

    fun updateRequestState(state: Int) {
        requestState = state
    }

    fun dismissLoading() {
        loadingLiveData.value = false
    }

    override fun onRequestStart(reqEnv: RequestEnv) {}

    /**
     * A refresh replaces the orders and banners and restarts auto-refresh; a load-more appends its
     * orders and keeps the banners. Example: with 2 banners, 3 orders and hasMore false, the rows
     * are one banner row, three order rows and the footer (5 rows). With hasMore true, the footer
     * is dropped (4 rows).
     */
    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: InstantOrderListResponse.OrderInfo) {
        updateRequestState(0)
        page = reqEnv.page
        orders = if (reqEnv.isLoadMore) orders + orderInfo.orders.orEmpty() else orderInfo.orders.orEmpty()
        if (!reqEnv.isLoadMore) {
            banners = orderInfo.bannerList
            restartAutoRefresh()
        }
        listData.value = listOfNotNull(banners?.takeIf { it.isNotEmpty() }?.let { InstantOrderListAdapter.Data(InstantOrderListAdapter.TYPE_BANNER, bannerList = it) }) +
            orders.map { InstantOrderListAdapter.Data(InstantOrderListAdapter.TYPE_ORDER, it) } +
            listOfNotNull(InstantOrderListAdapter.Data(InstantOrderListAdapter.TYPE_FOOTER).takeUnless { orderInfo.hasMore })
        // Example: page 2 with hasMore false gives LOAD_SUCCEED_WITH_NO_MORE, and page 0 with
        // hasMore true gives REFRESH_SUCCEED.
        refreshLayoutState.value = when {
            reqEnv.isLoadMore && orderInfo.hasMore -> RefreshLayoutState.LOAD_SUCCEED
            reqEnv.isLoadMore -> RefreshLayoutState.LOAD_SUCCEED_WITH_NO_MORE
            orderInfo.hasMore -> RefreshLayoutState.REFRESH_SUCCEED
            else -> RefreshLayoutState.REFRESH_SUCCEED_WITH_NO_MORE
        }
        // Built once from the first answer that has sort types; later answers do not change it.
        // The chosen type is null when no code matches sortType.
        if (sortInfo.value == null && !orderInfo.sortTypes.isNullOrEmpty()) {
            sortInfo.value = OrderSelectorSortInfo(orderInfo.sortTypes, orderInfo.sortTypes?.firstOrNull { it.code == orderInfo.sortType })
                .apply { isSortTypeChanged = true }
        }
        // Set only when the answer has a dialog, so an older dialog stays as the last value.
        orderInfo.dialog?.let { dialogInfo.value = it }
        // Each successful answer puts the page type back to LIST.
        pageTypeLiveData.value = OrderSelectorPageType(OrderSelectorPageType.Type.LIST, null)
    }

    /**
     * Resets the shared countdown to a full AUTO_REFRESH_SECONDS with state 1 and type 0, and
     * drops any pending close.
     */
    private fun restartAutoRefresh() {
        preparingToClose = false
        autoRefreshData.value = autoRefreshData.value!!.apply {
            state = 1
            type = 0
            duration = AUTO_REFRESH_SECONDS
            remainingSeconds = AUTO_REFRESH_SECONDS
        }
        refreshTimer.restart()
    }

    override fun onFetchFail(reqEnv: RequestEnv) {
        // Every failure path goes through here: requestState returns to 0, and the fail state
        // follows the page (load or refresh).
        updateRequestState(0)
        refreshLayoutState.value = if (reqEnv.isLoadMore) RefreshLayoutState.LOAD_FAIL else RefreshLayoutState.REFRESH_FAIL
    }

    override fun onNetworkError(reqEnv: RequestEnv) {
        onFetchFail(reqEnv)
        toastLiveData.showToast(text(R.string.order_selector_network_error))
    }

    /**
     * A cancelled request counts as a failure for the refresh layout.
     */
    override fun onRequestCancelled(reqEnv: RequestEnv) = onFetchFail(reqEnv)

    /**
     * Failing to get the speed is handled the same way as over-speeding.
     */
    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        onOverSpeeding(reqEnv, speedInterceptInfo)

    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) {
        onFetchFail(reqEnv)
        speedInterceptInfo.text?.let { toastLiveData.showToast(it) }
    }

    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        onFetchFail(reqEnv)
        // Auto-refresh stops while the time-fence page shows. The fragment's refresh on RESULT_OK
        // restarts it through onFetchSucceed.
        refreshTimer.cancel()
        pageTypeLiveData.value = OrderSelectorPageType(OrderSelectorPageType.Type.DISALLOW, disallowInfo)
    }

    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) {
        onFetchFail(reqEnv)
        // Runs after onFetchFail has set 0, so the state ends at 2.
        updateRequestState(2)
        startOffLiveData.post(interceptInfo)
    }

    override fun onCleared() {
        // Cancels both timers and detaches the request and serving callbacks, so neither calls
        // into a cleared view model.
        refreshTimer.cancel()
        closeTask?.countDownTimer?.cancel()
        requestManager.setRequestCallback(null)
        GoServingProcessor.getInstance().setCallback(null)
    }

    /**
     * The close countdown: stops the auto refresh, counts CLOSE_SECONDS down into the list's
     * countdown (type 2) and then calls back.
     */
    open class StartCloseCountDownTask(
        val liveData: MutableLiveData<AutoRefreshState>,
        private val refreshTimer: RefreshCountDownTimer,
        private val callback: () -> Unit
    ) {
        /**
         * Kept so startCloseCountDown and onCleared can cancel it.
         */
        var countDownTimer: TimerCount? = null
        var loadingCallback: ((Boolean) -> Unit)? = null

        fun start() {
            // The auto-refresh timer is cancelled first, so the two countdowns never drive
            // autoRefreshData together. The close countdown reuses the same state object, setting
            // its duration and text, and its listener has type 2.
            refreshTimer.cancel()
            liveData.value = liveData.value!!.apply {
                duration = CLOSE_SECONDS
                text = ContextProviderService.getInstance().appContext.getString(R.string.order_selector_close_in)
            }
            countDownTimer = RefreshCountDownTimer(CLOSE_SECONDS, CloseRefreshTimeCountListener(this, callback).apply { type = 2 })
                .apply { start() }
        }
    }

    class ToastLiveData : MutableLiveData<String>() {
        fun showToast(message: String) = postValue(message)
    }

    class PostLiveData<T> : MutableLiveData<T>() {
        fun post(value: T) = postValue(value)
    }

    /**
     * Reads the string from the application context, so no activity is needed.
     */
    private fun text(id: Int) = ContextProviderService.getInstance().appContext.getString(id)

    companion object {
        // AUTO_REFRESH_SECONDS and CLOSE_SECONDS are in seconds; SERVING_REFRESH_DELAY is in
        // milliseconds.
        const val AUTO_REFRESH_SECONDS = 30L
        const val CLOSE_SECONDS = 5L
        private const val SERVING_REFRESH_DELAY = 1000L
    }
}
