package com.didi.common.navigation.callback.panel;

/**
 * Progress is a float here, while PanelView.setProgress takes an int percent.
 */
public interface ProgressCallback {
    void onProgress(float percent);
}
