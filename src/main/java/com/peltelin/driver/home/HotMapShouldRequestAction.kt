/*
 * Invoking this asks the handler's shouldRequest whether the hot map request should run.
 */
package com.peltelin.driver.home

class HotMapShouldRequestAction(private val owner: HomeRepository.RequestHandler) : () -> Boolean {
    override fun invoke() = shouldRequestHotMapInfo()

    fun shouldRequestHotMapInfo(): Boolean {
        return owner.shouldRequest()
    }
}
