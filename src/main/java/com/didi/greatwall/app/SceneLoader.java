package com.didi.greatwall.app;

import android.os.Bundle;

import com.didi.greatwall.frame.scene.ComponentPresenter;

/**
 * Shows a scene's component once its content has come: details holds it under "key" + componentId.
 */
public interface SceneLoader {
    void load(String componentId, Bundle details, ComponentPresenter.ComponentHost host);
}
