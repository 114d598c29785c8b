/*
 * Invoking this returns currentInfoValue for the owning handler, as the other value actions do.
 */
package com.peltelin.driver.home

class RewardInfoValueAction(private val owner: HomeRepository.RequestHandler) : () -> Int {
    override fun invoke() = getRewardInfoValue()

    fun getRewardInfoValue(): Int {
        return HomeRepository.RequestHandler.currentInfoValue(owner)
    }
}
