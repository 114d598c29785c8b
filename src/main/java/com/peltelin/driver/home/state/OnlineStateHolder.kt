package com.peltelin.driver.home.state

import androidx.lifecycle.MutableLiveData

/**
 * Whether the home page offers the online button: true for a registered driver.
 */
object OnlineStateHolder {
    private val showButton = MutableLiveData<Boolean>()

    @JvmStatic
    fun getInstance(): MutableLiveData<Boolean> = showButton
}
