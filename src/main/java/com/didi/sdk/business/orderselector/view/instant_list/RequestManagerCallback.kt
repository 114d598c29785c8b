/*
 * Turns the outcome of a grab-order request into updates on the wrapped InstantOrderListViewModel.
 * Most outcomes hide the loading indicator and publish an OrderSelectorEvents with code 0 through
 * eventLiveData. Disallow and start-off interception also change page or request state. On
 * success, the order is stored in BroadOrderManager and two service calls are chained: the order
 * detail is fetched, then OrderServingService is refreshed with an OrderServiceInfo built from
 * that detail.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.api.serving.GrabTracker
import com.didi.sdk.business.api.serving.OrderServingService
import com.didi.sdk.business.api.serving.callback.OrderServingCallback
import com.didi.sdk.business.api.serving.model.CarInfo
import com.didi.sdk.business.api.serving.model.OrderDetail
import com.didi.sdk.business.api.serving.model.OrderServiceInfo
import com.didi.sdk.business.api.serving.model.User
import com.didi.sdk.business.broadorder.BroadOrderManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.orderselector.api.OrderSelectorStriver.GrabOrderCallback
import com.didi.sdk.business.orderselector.event.OrderSelectorEvents
import com.didi.sdk.business.orderselector.model.OrderSelectorPageType
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.model.SelectableOrderGrabResult

internal class RequestManagerCallback constructor(
        /*外层的*/
        val viewModel : InstantOrderListViewModel) : GrabOrderCallback {

    /**
     * Runs before the request outcome is known, so it only records the dispatch type and leaves
     * loading and state alone.
     */
    override fun onRequestStart(order: BroadOrder) {
        //这里只做设置
        viewModel.updateDispatchType(order.dispatchType)
    }

    /**
     * A network error has no grab result, so no event is posted; the user only gets a retry toast.
     */
    override fun onNetworkError() {
        viewModel.dismissLoading()
        viewModel.toastLiveData.showToast("请稍后重试")
    }

    /**
     * Handled the same way as onOrderCancelled and onGrabFailedForOtherReason: the result is
     * wrapped with the selector params and type in a code 0 event.
     */
    override fun onGrabFailed(result: SelectableOrderGrabResult) {
        viewModel.dismissLoading()
        viewModel.eventLiveData.post(OrderSelectorEvents.obtain(0, viewModel.orderSelectorParams, result, viewModel.selectorType))
    }

    override fun onOrderCancelled(result: SelectableOrderGrabResult) {
        viewModel.dismissLoading()
        viewModel.eventLiveData.post(OrderSelectorEvents.obtain(0, viewModel.orderSelectorParams, result, viewModel.selectorType))
    }

    override fun onGrabFailedForOtherReason(result: SelectableOrderGrabResult) {
        viewModel.dismissLoading()
        viewModel.eventLiveData.post(OrderSelectorEvents.obtain(0, viewModel.orderSelectorParams, result, viewModel.selectorType))
    }

    override fun onGrabSucceed(broadOrder: BroadOrder, result: SelectableOrderGrabResult) {
        // 抢单成功后。保存当前订单的信息。
        BroadOrderManager.getInstance().currentOrder = broadOrder
        // 抢单成功后。刷新行程
        OrderServingService.getInstance().orderServing.fetchOrderDetail(result.orderID, false, null, object : OrderServingCallback {
            override fun onOrderDetail(detail: OrderDetail) {
                val serviceInfo = OrderServiceInfo(detail.oid)
                // Car info is copied only when the detail has it; otherwise serviceInfo keeps its
                // default carInfo.
                if (detail.carInfo != null) {
                    serviceInfo.carInfo = CarInfo(detail.carInfo!!.type, detail.carInfo!!.carSeries, detail.carInfo!!.carNo, detail.carInfo!!.color, detail.carInfo!!.levelName)
                }
                val user = User()
                user.phone = detail.passengerPhone
                user.name = detail.passengerName
                serviceInfo.passenger = user
                serviceInfo.status = detail.orderStatus

                // The driver position is filled in only when GrabTracker holds a location; a null
                // latLng leaves driverPosInfo untouched.
                if (GrabTracker.getInstance().latLng != null) {
                    serviceInfo.driverPosInfo.posLat = GrabTracker.getInstance().latLng!!.latitude
                    serviceInfo.driverPosInfo.posLng = GrabTracker.getInstance().latLng!!.longitude
                }

                // Both refresh callbacks are empty, so nothing here reacts to the refresh result.
                OrderServingService.getInstance().refresh(serviceInfo, object : OrderServingCallback {
                    override fun onOrderDetail(detail: OrderDetail) {
                    }

                    override fun onGetOrderServingFailed() {
                    }
                })
            }

            override fun onGetOrderServingFailed() {

            }
        })
    }

    override fun onDisallow(reqEnv: RequestEnv, resultData: SelectableOrderGrabResult.Data) {
        viewModel.dismissLoading()
        // The safe call skips cancelling when no refresh timer is set.
        viewModel.refreshTimer?.cancel()
        // Needs orderLiveData to already hold a value, because the !! throws on null; the value is
        // changed in place and then set again so observers see it.
        viewModel.orderLiveData.setValue(viewModel.orderLiveData.value!!.apply { setState(0); })
        viewModel.pageTypeLiveData.postValue(OrderSelectorPageType(OrderSelectorPageType.Type.DISALLOW, resultData.pageData))
        viewModel.eventLiveData.post(OrderSelectorEvents.obtain(0, viewModel.orderSelectorParams, resultData, viewModel.selectorType))
    }

    /**
     * The intercept response is passed unchanged to startOffLiveData, and no eventLiveData event
     * is posted here.
     */
    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) {
        viewModel.dismissLoading()
        viewModel.updateRequestState(2)
        viewModel.startOffLiveData.post(interceptInfo)
    }

    /**
     * Neither conflicting order is passed on; the event carries only code 0 and the selector
     * params.
     */
    override fun onGrabConflict(current: BroadOrder, toGrab: BroadOrder) {
        viewModel.dismissLoading()
        viewModel.eventLiveData.post(OrderSelectorEvents.obtain(0, viewModel.orderSelectorParams))
    }
}
