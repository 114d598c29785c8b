/*
 * Invoking this returns the handler's shouldRequest result for the reward request.
 */
package com.peltelin.driver.home

class RewardShouldRequestAction(private val owner: HomeRepository.RequestHandler) : () -> Boolean {
    override fun invoke() = shouldRequestRewardInfo()

    fun shouldRequestRewardInfo(): Boolean {
        return owner.shouldRequest()
    }
}
