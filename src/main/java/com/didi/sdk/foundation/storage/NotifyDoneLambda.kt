/*
 * Holds a callback and a commit result, delivering that result when run as a posted task.
 */
package com.didi.sdk.foundation.storage

internal class NotifyDoneLambda(
    private val callback: KVStorage.Callback,
    private val result: Boolean
) :
    () -> Unit {

    fun notifyDone() {
        callback.done(result)
    }

    override fun invoke() {
        notifyDone()
    }
}
