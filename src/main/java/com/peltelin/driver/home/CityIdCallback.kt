/*
 * Handles the city-id lookup for a request step's handler: a failure, or a success with nothing
 * pending, sets state 8, while later successes only increment the counter.
 */
package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * 获取城市id的回调
 */
internal class CityIdCallback(val owner: HomeRepository.RequestHandler.PerformRequestStep) :
  CityIdUtil.GetCityIdCallback {
  override fun onSucceedInGetCityId(cityId: String) {
    val handler = owner.handler
    var result = handler.pending
    if (result != null) {
      handler.counter.incrementAndGet()
    } else {
      handler.state = 8
      result = Unit
    }
    // Writing result back keeps an existing pending value and stores Unit only when none was
    // there.
    handler.pending = result
  }

  override fun onFailedToGetCityId() {
    owner.handler.state = 8
  }

}
