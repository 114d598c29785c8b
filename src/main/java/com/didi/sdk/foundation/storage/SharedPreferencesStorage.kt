/*
 * Key-value storage over one SharedPreferences file private to the app. Puts gather in a single
 * editor kept for the instance's life, while gets read the preferences, so a value put but not yet
 * committed is not yet returned by a get.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.SequenceExecutorFactory

/**
 * Storage in SharedPreferences: writes are kept by commit, which runs on a worker thread when the
 * toggle asks for optimized SharedPreferences.
 */
class SharedPreferencesStorage(name: String, context: Context) : KVStorage {
    private val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
    /**
     * This one editor is reused across commits; each commit writes whatever it holds at that
     * moment.
     */
    private val editor = preferences.edit()

    override fun putString(key: String, value: String?) {
        editor.putString(key, value)
    }

    override fun getString(key: String, defValue: String?): String? = preferences.getString(key, defValue)

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
    }

    override fun getInt(key: String, defValue: Int): Int = preferences.getInt(key, defValue)

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun getBoolean(key: String, defValue: Boolean): Boolean = preferences.getBoolean(key, defValue)

    override fun commit(callback: KVStorage.Callback?) {
        val task = CommitAndNotifyLambda(editor, callback)
        // With the toggle on, the commit goes to the shared worker and commit returns before it is
        // written; otherwise the commit and its callback run on the caller's thread.
        if (Toggles.shouldOptimizeSharedPreferences()) worker.execute(task) else task()
    }

    private companion object {
        /**
         * Built on first use from SequenceExecutorFactory.instance and shared by all instances.
         */
        val worker by lazy(SequenceExecutorFactory.instance)
    }
}
