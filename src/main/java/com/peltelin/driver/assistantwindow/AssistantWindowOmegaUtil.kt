package com.peltelin.driver.assistantwindow

import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {
    /**
     * Dock check / switch tracking hooks; both currently do nothing.
     */
    companion object {

        @JvmStatic
        fun reportDockCheck(page: String, dock_status: String) {
        }

        @JvmStatic
        fun reportDockSwitch(page: String, dock_status: String) {
        }

    }

}
