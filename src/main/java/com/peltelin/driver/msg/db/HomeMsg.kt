package com.peltelin.driver.msg.db

/**
 * A message card of the home page. type 1 is a service notice; a link, when set, opens on a click.
 */
data class HomeMsg(
    var id: String? = null,
    var type: Int = 0,
    var title: String? = null,
    var subTitle: String? = null,
    var text: String? = null,
    var subText: String? = null,
    var link: String? = null
)
