/*
 * Holds Apollo toggle names and a helper that reports whether a named toggle is allowed.
 */
package com.peltelin.driver.util

import com.didichuxing.apollo.sdk.Apollo

object ApolloUtils {

    const val UPDATE_APOLLO = "driver_upgrade_tool_switcher"


    /**
     * 修改手机号
     */
    const val CHANGE_PHONE_APOLLO = "driver_change_phone_switch"

    /**
     * The toggle is looked up on every call, and the result of allow() is returned as is.
     */
    fun getApolloToggle(name: String): Boolean {
        return Apollo.getToggle(name).allow()
    }
}
