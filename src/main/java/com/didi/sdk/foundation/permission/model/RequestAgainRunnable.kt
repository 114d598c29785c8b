package com.didi.sdk.foundation.permission.model

/**
 * Asks for the task's permission again; the outcome goes to the owner's handlers alone.
 */
internal class RequestAgainRunnable(private val task: LocationRequestTask) : Runnable {

    override fun run() {
        task.owner.requestPermission(task.activity, task.permission, null)
    }
}
