package com.didi.sdk.framework;

/**
 * 服务端配置（账号/token/地址/启用状态）
 */
public interface ServerConfig {
    /**
     * 服务端地址
     */
    String getServerUrl();

    /**
     * 账号
     */
    String getAccount();

    /**
     * token
     */
    String getToken();

    /**
     * 是否启用
     */
    boolean isEnabled();
}
