/*
 * Starts a scene by storing the request and its callback in static ComponentContext fields,
 * reporting the scene id, and then asking ComponentLauncher to start it.
 */
package com.didi.greatwall.frame.scene;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.component.act.ComponentLauncher;
import com.didi.greatwall.frame.component.context.ComponentContext;
import com.didi.greatwall.frame.report.ReportManager;

public class ComponentStarter {
  public static void launch(SceneRequest request, ResultCallback callback) {
    // These fields are set before start, and a later launch overwrites them.
    ComponentContext.request = request;
    ComponentContext.callback = callback;
    ReportManager.getInstance().report(request.getSceneId(), request);
    ComponentLauncher.start(request.getSceneId());
  }
}
