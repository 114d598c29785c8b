package com.didi.sdk.foundation.push.didi.listener

/**
 * This app's (hh) listener of text frames; it routes them as its base does.
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner()
