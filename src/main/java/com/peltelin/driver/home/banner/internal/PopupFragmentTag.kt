package com.peltelin.driver.home.banner.internal

/**
 * Private to this file, so no other file can refer to it.
 */
private const val TAG_FRAGMENT = "PopupFragment"
