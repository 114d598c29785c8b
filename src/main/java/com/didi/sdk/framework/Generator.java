package com.didi.sdk.framework;

/**
 * 生成器标记接口，通过 getName 返回唯一键名，用于在 GeneratorRegistry 中注册与查找。
 */
public interface Generator {
    /** 生命周期结束事件的预留名称 */
    public static final String APP_FRAME_END = "AppFrameEnd";

    /**
     * The name must be non-empty to register. A later generator with the same name replaces the
     * earlier one.
     */
    String getName();
}
