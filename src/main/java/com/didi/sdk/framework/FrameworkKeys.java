package com.didi.sdk.framework;

/**
 * 框架注册键：集中管理 Generator 名称
 */
public interface FrameworkKeys {
    /** 系统指标生成器名称 */
    public static final String SYSTEM_KEY = "FRAMEWORK_SYSTEM";

    /** 位置信息生成器名称 */
    public static final String LOCATION_KEY = "FRAMEWORK_LOCATION";

    /** 设备信息生成器名称 */
    public static final String DEVICE_KEY = "FRAMEWORK_DEVICE";

    /** 应用信息生成器名称 */
    public static final String APP_KEY = "FRAMEWORK_APP";

    /** 构建信息生成器名称 */
    public static final String BUILD_KEY = "FRAMEWORK_BUILD";

    /** 用户信息生成器名称 */
    public static final String USER_KEY = "FRAMEWORK_USER";

}
