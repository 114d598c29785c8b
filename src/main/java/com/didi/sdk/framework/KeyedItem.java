package com.didi.sdk.framework;

/**
 * 键值对项：键与显示文案
 */
public interface KeyedItem {
    /** 获取键 */
    String getKey();

    /** 获取显示文案 */
    String getDisplayName();
}
