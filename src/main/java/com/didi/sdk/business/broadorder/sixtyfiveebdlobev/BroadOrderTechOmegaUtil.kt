/*
 * Holds two static tracking methods that take visibility and background flags; both bodies are
 * empty, so calls have no effect.
 */
package com.didi.sdk.business.broadorder.sixtyfiveebdlobev

class BroadOrderTechOmegaUtil {
    companion object {
        @JvmStatic
        fun techTrackBroadOrderShown(isOpenFromBackground: Boolean) {
        }

        @JvmStatic
        fun techTrackPullOrderSucceed(isFloatWindowVisible: Boolean, isAppBackGround: Boolean) {
        }
    }
}
