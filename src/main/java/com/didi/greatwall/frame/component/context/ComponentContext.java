package com.didi.greatwall.frame.component.context;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.scene.SceneRequest;

/**
 * The scene whose component is being launched, and who gets its result.
 */
public final class ComponentContext {
    public static SceneRequest request;
    public static ResultCallback callback;

    private ComponentContext() {
    }
}
