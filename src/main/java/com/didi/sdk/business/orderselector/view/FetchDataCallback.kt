/*
 * Declares the callbacks that a data fetch reports through, each taking the RequestEnv of its
 * request. Each kind of failure gets its own method: a failed fetch, speed checks, cancellation,
 * network errors, a disallow, or a start-off intercept. A success delivers the result typed as T.
 */
package com.didi.sdk.business.orderselector.view

import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv

/**
 * 获取任务数据的回调接口
 */
interface FetchDataCallback<T> {
    fun onRequestStart(reqEnv: RequestEnv)
    /**
     * Implementers that don't override onDataMissing also receive that case here.
     */
    fun onFetchFail(reqEnv: RequestEnv)
    fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
    fun onRequestCancelled(reqEnv: RequestEnv)
    fun onNetworkError(reqEnv: RequestEnv)
    fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo)
    fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo)
    fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse)
    /**
     * This is the only callback that carries fetched data, with orderInfo typed by the
     * implementer's T.
     */
    fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: T)

    /** An answer without the data its errno promises: a failed fetch. */
    fun onDataMissing(reqEnv: RequestEnv) = onFetchFail(reqEnv)
}
