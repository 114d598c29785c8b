/*
 * Invoking this returns the handler's shouldRequest result for the location request.
 */
package com.peltelin.driver.home

class LocShouldRequestAction(private val owner: HomeRepository.RequestHandler) : () -> Boolean {
    override fun invoke() = shouldRequestLocInfo()

    fun shouldRequestLocInfo(): Boolean {
        return owner.shouldRequest()
    }
}
