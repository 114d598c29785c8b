package com.didi.sdk.framework;

/**
 * 可识别项：提供标题/摘要/编码
 */
public interface Identifiable {
    /** 获取标题 */
    String getTitle();

    /** 获取摘要 */
    String getSummary();

    /** 获取编码 */
    String getCode();
}
