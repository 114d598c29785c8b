/*
 * Cancels every outstanding home request of the handler at most once; it can be called directly or
 * invoked as a function object.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.NetRequestManager

class CancelPendingRequestsAction(private val owner: HomeRepository.RequestHandler) : () -> Unit {
    override fun invoke() = cancelPendingRequests()

    fun cancelPendingRequests() {
        val p = owner
        // The cancelled flag guards the whole block, so a second call does nothing. The header
        // info callback is cleared first, then the header info, hot map, reward and location
        // tokens are cancelled.
        if (!HomeRepository.RequestHandler.cancelledFlag(p).get()) {
            HomeRepository.RequestHandler.cancelledFlag(p).set(true)

            HomeRepository.RequestHandler.setHeaderInfoCallback(p, null)
            NetRequestManager.getInstance().cancel(HomeRepository.RequestHandler.headerInfoToken(p))
            NetRequestManager.getInstance().cancel(HomeRepository.RequestHandler.hotMapToken(p))
            NetRequestManager.getInstance().cancel(HomeRepository.RequestHandler.rewardToken(p))
            NetRequestManager.getInstance().cancel(HomeRepository.RequestHandler.locToken(p))
        }
    }
}
