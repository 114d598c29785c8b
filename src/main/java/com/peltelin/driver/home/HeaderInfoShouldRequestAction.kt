/*
 * Invoking this returns the handler's shouldRequest result for the header info request.
 */
package com.peltelin.driver.home

class HeaderInfoShouldRequestAction(private val owner: HomeRepository.RequestHandler) : () -> Boolean {
    override fun invoke() = shouldRequestHeaderInfo()

    fun shouldRequestHeaderInfo(): Boolean {
        return owner.shouldRequest()
    }
}
