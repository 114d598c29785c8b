/*
 * Invoking this returns the handler's current info value, which the other value actions also
 * return.
 */
package com.peltelin.driver.home

class HeaderInfoValueAction(private val owner: HomeRepository.RequestHandler) : () -> Int {
    override fun invoke() = getHeaderInfoValue()

    fun getHeaderInfoValue(): Int {
        return HomeRepository.RequestHandler.currentInfoValue(owner)
    }
}
