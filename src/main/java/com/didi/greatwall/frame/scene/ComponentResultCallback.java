/*
 * Finishes a scene task when the component flow reports its result. It sends a CITGRP report,
 * merges the collected per-component results into one JSON object for the task's callback, and
 * then releases the task's outer state.
 */
package com.didi.greatwall.frame.scene;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.http.HttpReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ComponentResultCallback implements ResultCallback {

  final BrickHandler.SceneTask outer;

  ComponentResultCallback(BrickHandler.SceneTask host) {
    this.outer = host;
  }

  @Override
  public void onResult(int code, JSONObject data) {
    Map<String, Object> report = new HashMap<String, Object>(outer.outer.baseParams);
    report.put("cmd", "CITGRP");
    // The reported code is the "code" field of the response data, not the int code argument, and
    // it is null when data is null.
    report.put("code", data == null ? null : data.opt("code"));
    report.put("compId", outer.outer.componentId);
    HttpReporter.report(report);
    if (code == 0) {
      try {
        JSONObject result = new JSONObject();
        for (String key : outer.outer.compResults.keySet()) {
          // Each stored result must already be a JSONObject. A JSONException while building the
          // object turns the outcome into code 4 with a parsed error.
          result.put(key, (JSONObject) outer.outer.compResults.get(key));
        }
        outer.callback.onResult(0, result);
      } catch (JSONException e) {
        e.printStackTrace();
        outer.callback.onResult(4, ErrorFactory.parseError(outer.outer.service));
      }
    } else {
      // Non-zero codes pass through with the given data, or with an error built from the service
      // when data is null.
      outer.callback.onResult(code, (data == null) ? ErrorFactory.createError(outer.outer.service) : data);
    }
    outer.outer.release();
  }
}
