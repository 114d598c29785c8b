/*
 * Logs a launch report for a scene through HttpReporter, using one shared instance.
 */
package com.didi.greatwall.frame.report;

import com.didi.greatwall.frame.http.HttpReporter;
import com.didi.greatwall.frame.scene.SceneRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Reports each scene whose component is launched.
 */
public final class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    /**
     * Builds {"cmd":"LAUNCH","sceneId":sceneId}, which HttpReporter writes as JSON to the
     * GreatWall log.
     */
    public void report(String sceneId, SceneRequest request) {
        Map<String, Object> params = new HashMap<>();
        params.put("cmd", "LAUNCH");
        params.put("sceneId", sceneId);
        HttpReporter.report(params);
    }
}
