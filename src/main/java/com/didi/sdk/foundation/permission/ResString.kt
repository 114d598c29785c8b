package com.didi.sdk.foundation.permission

/** A string of the app's resources. */
internal fun getResString(id: Int): String = ResourcesProvider()().getString(id)
