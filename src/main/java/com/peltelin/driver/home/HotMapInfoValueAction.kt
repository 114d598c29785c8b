/*
 * Invoking this returns the handler's current info value, the same value the header info action
 * returns.
 */
package com.peltelin.driver.home

class HotMapInfoValueAction(private val owner: HomeRepository.RequestHandler) : () -> Int {
    override fun invoke() = getHotMapInfoValue()

    fun getHotMapInfoValue(): Int {
        return HomeRepository.RequestHandler.currentInfoValue(owner)
    }
}
