/*
 * Shows state 32 on the controller, but only while its page is selected.
 */
package com.peltelin.driver.home

/**
 * 页面选中时更新状态
 */
internal class HomeViewRunnable(private val controller: HomeController) : Runnable {

  override fun run() {
    if (controller.viewPageSelected()) {
      controller.showState(32)
    }
  }
}
