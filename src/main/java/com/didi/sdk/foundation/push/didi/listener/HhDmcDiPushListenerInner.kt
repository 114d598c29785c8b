package com.didi.sdk.foundation.push.didi.listener

/**
 * This app's (hh) listener of binary frames; it routes them as its base does.
 */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner()
