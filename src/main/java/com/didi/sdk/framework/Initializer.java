package com.didi.sdk.framework;

import android.content.Context;

/**
 * 初始化器接口
 */
public interface Initializer {
    /**
     * 执行初始化操作
     *
     * @param context 上下文
     */
    void init(Context context);
}
