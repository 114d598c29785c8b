package com.didi.sdk.framework;

/**
 * 供应商信息提供者接口：提供编译类型、构建号、区域、厂商信息
 */
public interface VendorInfo {
    
    /**
     * 获取当前 APP 编译类型
     * @return 编译类型代码
     */
    public String getFlavor();

    /**
     * 获取当前 APP 构建号
     * @return 构建号
     */
    public int getBuildCode();

    /**
     * 获取当前运行区域
     * @return 运营区域
     */
    public String getRegion();

    /**
     * 获取当前APP的开发厂商
     * @return 厂商
     */
    public String getVendor();
}
