/*
 * Bundle key under which ImageFragment stores and reads its serialized banner data.
 */
package com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs

internal const val KEY_DATA = "key_data"
