package com.didichuxing.upgrade.bean;

/**
 * 升级信息：升级检查的结果
 */
public class UpgradeInfo {

    public int versionCode;

    public String versionName;

    /**
     * 0 无更新，其余为有新版本
     */
    public int updateType;

    /**
     * 全量 apk 或补丁包的下载地址
     */
    public String downloadUrl;

    public String apkMd5;

    public String patchMd5;

    public boolean isFullApk;

    /**
     * 新 apk 的字节数
     */
    public long packageSize;
}
