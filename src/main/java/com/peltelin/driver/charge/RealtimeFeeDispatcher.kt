package com.peltelin.driver.charge

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Hands each realtime fee of an order to the fee observers (the pages that show the fee).
 */
object RealtimeFeeDispatcher {

    fun interface Observer {
        fun onFee(fee: OrderFee)
    }

    private val observers = CopyOnWriteArrayList<Observer>()

    @JvmStatic
    fun addObserver(observer: Observer) {
        observers.addIfAbsent(observer)
    }

    @JvmStatic
    fun removeObserver(observer: Observer) {
        observers.remove(observer)
    }

    @JvmStatic
    fun dispatch(fee: OrderFee) {
        for (observer in observers) {
            observer.onFee(fee)
        }
    }
}
