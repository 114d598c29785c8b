/*
 * Starts each home request whose flag bit is set on the handler and counts how many were issued.
 * pendingCount is reset to zero first, then goes up by one for each request that returns a token.
 * A request that returns null has its flags cleared instead. The city id and location steps are
 * not counted here.
 */
package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

class RunRequestStepsAction(private val owner: HomeRepository.RequestHandler) : () -> Unit,
    HomeRepository.RequestHandler.PerformRequestStep {
    override val handler get() = owner

    override fun invoke() = runRequestSteps()

    fun runRequestSteps() {
        val p = owner
        // run requests according to flags
        HomeRepository.RequestHandler.pendingCount(p).set(0)

        // Flags 2 and 4 share one header info request. For example, with only flag 4 set and a
        // null result, both flags 2 and 4 end up cleared.
        if (HomeRepository.RequestHandler.hasFlag(p, 2)
            || HomeRepository.RequestHandler.hasFlag(p, 4)
        ) {
            HomeRepository.RequestHandler.setHeaderInfoToken(
                p,
                HomeRepository.RequestHandler.headerInfoRequest(p)?.also {
                    HomeRepository.RequestHandler.pendingCount(p).incrementAndGet()
                } ?: run {
                    HomeRepository.RequestHandler.clearFlag(p, 2)
                    HomeRepository.RequestHandler.clearFlag(p, 4)
                }
            )
        }

        // This action is handed to CityIdUtil's callback list as a PerformRequestStep, and it
        // exposes the owner through handler.
        if (HomeRepository.RequestHandler.hasFlag(p, 8)) {
            CityIdUtil.getInstance()
                .addCallback(CityIdCallback(this))
        }

        if (HomeRepository.RequestHandler.hasFlag(p, 32)) {
            HomeRepository.RequestHandler.setHotMapToken(
                p,
                HomeRepository.RequestHandler.hotMapRequest(p)?.also {
                    HomeRepository.RequestHandler.pendingCount(p).incrementAndGet()
                } ?: run {
                    HomeRepository.RequestHandler.clearFlag(p, 32)
                }
            )
        }

        if (HomeRepository.RequestHandler.hasFlag(p, 512)) {
            HomeRepository.RequestHandler.setRewardToken(
                p,
                HomeRepository.RequestHandler.rewardRequest(p)?.also {
                    HomeRepository.RequestHandler.pendingCount(p).incrementAndGet()
                } ?: run {
                    HomeRepository.RequestHandler.clearFlag(p, 512)
                }
            )
        }

        // The location request goes through requestLocInfo, so this step neither stores a token
        // nor increments pendingCount.
        if (HomeRepository.RequestHandler.hasFlag(p, 64)) {
            HomeRepository.RequestHandler.requestLocInfo(p)
        }
    }
}
