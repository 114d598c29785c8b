package com.didi.greatwall.frame.scene;

import android.app.Activity;
import android.os.Bundle;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.http.StartSceneResponseData;

import java.util.HashMap;
import java.util.Map;

/**
 * Runs the component that a scene start asked for; the caller gets the components' results.
 */
public class BrickHandler {
    Map<String, Object> baseParams = new HashMap<>();
    String componentId;
    Map<String, Object> compResults = new HashMap<>();
    /** The scene's id, named in its errors. */
    String service;

    public void handle(Activity activity, Bundle bundle, ResultCallback callback, StartSceneResponseData data) {
        SceneService.copyBundleTo(bundle, baseParams);
        componentId = data.compId;
        service = bundle.getString(SceneRequest.SCENE_ID);
        ComponentStarter.launch(new SceneRequest(service, componentId, bundle, compResults),
                new ComponentResultCallback(new SceneTask(this, callback)));
    }

    void release() {
        baseParams.clear();
        compResults.clear();
    }

    /** One run of the scene's components and who gets its result. */
    static class SceneTask {
        final BrickHandler outer;
        final ResultCallback callback;

        SceneTask(BrickHandler outer, ResultCallback callback) {
            this.outer = outer;
            this.callback = callback;
        }
    }
}
