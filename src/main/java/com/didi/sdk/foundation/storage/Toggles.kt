/*
 * Reads two remote toggles by fixed key, exposing each as a yes-or-no switch.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.Apollo

internal class Toggles {
    companion object {
        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"
        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            // If getToggle returns null or allow() returns null, the safe call and elvis make the
            // answer false.
            return Apollo.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)?.allow() ?: false
        }

        internal fun shouldSwitchToMMKV(): Boolean {
            return Apollo.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)?.allow() ?: false
        }
    }
}
