/*
 * Handles the reverse-geocode response for a request step. Success stores the response data as the
 * home page's geo info. Every outcome posts a sticky LoadingStatus(false) on the default EventBus,
 * so subscribers that register later still get the non-loading status.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.sdk.util.CityIdUtil
import org.greenrobot.eventbus.EventBus

/**
 * 更新位置信息的回调
 */
internal class LocInfoCallback(
  private val repository: HomeRepository.RequestHandler,
  onSuccess: () -> Unit,
  onFailure: () -> Unit
) : HomeRepository.InnerCallback<CityIdUtil.NGeoReverseResponse>(onSuccess, onFailure) {

  override fun onResponseSuccess(response: CityIdUtil.NGeoReverseResponse) {
    repository.homePageInfo.geoInfo = response.data
    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
  }

  /**
   * Failure and error leave the stored geo info unchanged.
   */
  override fun onFail(response: CityIdUtil.NGeoReverseResponse?) {
    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
  }

  override fun onResponseError(response: BaseNetResponse?) {
    EventBus.getDefault().postSticky(HomeLocationRefreshButton.LoadingStatus(false))
  }

}
