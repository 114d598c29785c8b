package com.peltelin.driver.home

import com.peltelin.driver.home.model.HomePageInfo

/**
 * 首页信息请求结束的回调，结束后执行等待中的请求
 */
internal class HomeCallback(private val callback: HomeRepository.Callback?) :
  HomeRepository.Callback {
  override fun onRequestFinish(homePageInfo: HomePageInfo) {
    HomeRepository.restoreHandler(null)
    callback?.onRequestFinish(homePageInfo)
    // Any handler set during the request is taken out, run, then restored as the current one.
    HomeRepository.getHandler()?.let {
      HomeRepository.setHandler(null)
      it.run()
      HomeRepository.restoreHandler(it)
    }
  }
}
