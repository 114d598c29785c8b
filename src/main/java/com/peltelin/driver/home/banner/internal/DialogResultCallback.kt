/*
 * Wraps a PopupDialogFragment as a (Boolean) -> Unit callback, so a Boolean close result becomes a
 * call on that fragment.
 */
package com.peltelin.driver.home.banner.internal

internal class DialogResultCallback(
    private val fragment: PopupDialogFragment,
) : Function1<Boolean, Unit> {
    /**
     * true means every banner closes via closeAll; false closes only this fragment through the
     * companion onClose.
     */
    override fun invoke(closedAll: Boolean) {
        if (closedAll) {
            fragment.closeAll()
        } else {
            PopupDialogFragment.onClose(fragment)
        }
    }
}
