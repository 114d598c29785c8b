package com.didi.greatwall.frame.scene;

import android.os.Bundle;

import java.util.Map;

/**
 * A scene's request for a component: the scene's bundle, and where the component's result goes.
 */
public class SceneRequest {
    /** The bundle key of the scene's id. */
    public static final String SCENE_ID = "sceneId";

    final String sceneId;
    final String componentId;
    final Bundle bundle;
    final Map<String, Object> results;

    SceneRequest(String sceneId, String componentId, Bundle bundle, Map<String, Object> results) {
        this.sceneId = sceneId;
        this.componentId = componentId;
        this.bundle = bundle;
        this.results = results;
    }

    public String getSceneId() {
        return sceneId;
    }
}
