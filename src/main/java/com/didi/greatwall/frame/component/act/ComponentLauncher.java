/*
 * Starts ComponentActivity for a scene id from the application context.
 */
package com.didi.greatwall.frame.component.act;

import android.content.Context;
import android.content.Intent;

import com.didi.greatwall.frame.scene.SceneRequest;

import app.context.AppContextHolder;

/**
 * Opens the page of the launched scene's component (ComponentContext holds the scene).
 */
public final class ComponentLauncher {

    private ComponentLauncher() {
    }

    public static void start(String sceneId) {
        // An application context has no task of its own, so startActivity needs the
        // FLAG_ACTIVITY_NEW_TASK added below.
        Context context = AppContextHolder.getAppContext();
        context.startActivity(new Intent(context, ComponentActivity.class)
                .putExtra(SceneRequest.SCENE_ID, sceneId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
