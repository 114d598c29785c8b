package com.didi.map.sdk.assistant.sixtyfivetivypo;

/**
 * 地图助手命令监听器
 */
public interface CommandListener {

    /**
     * 显示地图助手
     */
    void onShow();

    /**
     * 隐藏地图助手
     */
    void onHide();

    /**
     * 清除命令
     */
    void onClear();

    /**
     * 重置偏好设置
     */
    void onReset();

    /**
     * 识别完成
     */
    void onComplete();
}
