/*
 * Commits a SharedPreferences editor synchronously when run as a function, then, if a callback was
 * given, posts the commit result to it through ThreadUtils.
 */
package com.didi.sdk.foundation.storage

import android.content.SharedPreferences
import com.didi.sdk.tools.utils.ThreadUtils

internal class CommitAndNotifyLambda(
    private val editor: SharedPreferences.Editor,
    private val callback: KVStorage.Callback?
) :
    () -> Unit {
    fun commitAndNotify() {
        val result = editor.commit()
        callback?.let { ThreadUtils.post(NotifyDoneLambda(it, result)) }
    }

    override fun invoke() {
        commitAndNotify()
    }
}
