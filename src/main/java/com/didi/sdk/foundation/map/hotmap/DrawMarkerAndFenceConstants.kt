/*
 * Log tag and layer values; markers sit one above fences.
 */
package com.didi.sdk.foundation.map.hotmap

private const val TAG = "DrawMarkerAndFence --> "

private const val Z_INDEX_FENCE = 88

private const val Z_INDEX_MARKER = 89
