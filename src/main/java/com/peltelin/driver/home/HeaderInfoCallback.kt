/*
 * Fills the shared home page info from the index menu response. Success copies data items, driver
 * info and quick links, and saves the registration flag in preferences. Error and failure both put
 * in a placeholder driver info with regStatus 1 and an empty title image.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.config.Preferences
import com.peltelin.driver.nmodel.NIndexMenuResponse

/**
 * 更新用户信息的回调
 */
internal class HeaderInfoCallback(
  private val repository: HomeRepository.RequestHandler,
  onSuccess: () -> Unit,
  onFailure: () -> Unit
) : HomeRepository.InnerCallback<NIndexMenuResponse>(onSuccess, onFailure) {
  override fun onResponseError(response: BaseNetResponse?) {
    val dataInfo = NIndexMenuResponse.Data.DriverInfo()
    dataInfo.regStatus = 1

    dataInfo.titleImgUrl = ""
    repository.homePageInfo.apply {
      driverInfo = dataInfo
      // Only the error path refreshes and marks the info loaded; onFail just swaps in the driver
      // info.
      refresh()
      isLoaded = true
    }
  }

  override fun onResponseSuccess(response: NIndexMenuResponse) {
    repository.homePageInfo.apply {
      dataInfo = response.data?.dataInfo?.onEach {
        it.unit = if (TextUtil.isEmpty(it.unit)) "" else it.unit
      }

      driverInfo = response.data?.driverInfo
      quickLinks = response.data?.quickLinks

      // The flag is false when data or driver info is missing, because null never equals 1.
      Preferences.getInstance().isDriverRegistered =
        response.data?.driverInfo?.regStatus == 1
    }
  }

  override fun onFail(response: NIndexMenuResponse?) {
    val dataInfo = NIndexMenuResponse.Data.DriverInfo()
    dataInfo.regStatus = 1
    dataInfo.titleImgUrl = ""
    repository.homePageInfo.apply {
      driverInfo = dataInfo
    }
  }
}
