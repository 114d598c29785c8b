/*
 * Exposes a version name string and an integer version code.
 */
package com.didi.sdk.framework;

/**
 * 版本信息抽象：提供版本号与构建号
 */
public interface VersionInfo {
    String getVersionName();
    int getVersionCode();
}
