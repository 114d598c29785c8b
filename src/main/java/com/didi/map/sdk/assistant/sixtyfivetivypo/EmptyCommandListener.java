/*
 * Provides a no-op CommandListener, so callers can hold a non-null listener and invoke its
 * callbacks without null checks, overriding only the events they need.
 */
package com.didi.map.sdk.assistant.sixtyfivetivypo;

/**
 * 地图助手命令监听器空实现
 */
public class EmptyCommandListener implements CommandListener {

    @Override
    public void onShow() {
        // empty
    }

    @Override
    public void onHide() {
        // empty
    }

    @Override
    public void onClear() {
        // empty
    }

    @Override
    public void onReset() {
        // empty
    }

    @Override
    public void onComplete() {
        // empty
    }

}
