/*
 * Produces a string from an Android Context passed in on each call.
 */
package com.didi.sdk.framework;

import android.content.Context;

/**
 * 基于 Context 的字符串提供器
 */
public interface ContextStringResolver {
    String resolve(Context ctx);
}
