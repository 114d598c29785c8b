/*
 * Starts a scene from an Activity. startScene copies the caller's Bundle into request parameters,
 * records them in sceneParams with the REQCOMP command and a JSON copy of the Bundle, and sends
 * the request with a StartSceneCallback. doBrick acts on the response code: it either reports
 * success straight away or hands the response to a BrickHandler.
 */
package com.didi.greatwall.frame.scene;

import android.app.Activity;
import android.os.Bundle;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didi.greatwall.util.log.ServiceLocator;
import com.didi.sdk.util.SystemUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SceneService {
  private Activity activity;

  ServiceLocator componentService;
  int requestCount;
  Map<String, Object> sceneParams;

  public SceneService(Activity activity) {
    componentService = ServiceLocator.get("ComponentManagerService");
    sceneParams = new HashMap<String, Object>();
    this.activity = activity;
    SystemUtil.init(activity.getApplicationContext());
  }

  public void startScene(final Bundle bundle, final ResultCallback callback) {

    GreatWallHttp.GreatWallService service = new com.didichuxing.foundation.rpc.sixtyfivebuxav(activity).sixtyfiveuzlyyhuzs(GreatWallHttp.GreatWallService.class, GreatWallHttp.endpoint);
    Map<String, Object> params = new HashMap<String, Object>();
    copyBundleTo(bundle, params);
    // sceneParams is a field that is never cleared, so keys from earlier startScene calls remain.
    // The request itself sends only this call's params.
    sceneParams.putAll(params);
    sceneParams.put("cmd", "REQCOMP");
    sceneParams.put("params", bundleToJson(bundle));
    service.request(params, new StartSceneCallback(this, callback, bundle));
  }


  final void doBrick(Bundle bundle, ResultCallback callback, StartSceneResponseData obj) {
    boolean activityFinish = activity.isFinishing();
    componentService.log("begin doBrick....... activity finish = " + activityFinish);
    // A finishing Activity stops all handling, and the callback is not called in that case.
    if (activityFinish) {
      return;
    }
    int code = obj.getCode();
    if (code == GreatWallHttp.CODE_SUCCESS) {
      if (callback != null) {
        callback.onResult(0, null);
      }
    } else if (code == 100003 || code == 100001) {
      BrickHandler handler = new BrickHandler();
      handler.handle(activity, bundle, callback, obj);
    }
  }

  static void copyBundleTo(Bundle bundle, Map<String, Object> map) {
    // Null or empty input leaves the map unchanged, while existing map entries with the same keys
    // are overwritten.
    if (bundle == null || map == null || bundle.isEmpty()) {
      return;
    }
    Set<String> keys = bundle.keySet();
    for (String key : keys) {
      map.put(key, bundle.get(key));
    }
  }

  static JSONObject bundleToJson(Bundle bundle) {
    JSONObject jsonObject = new JSONObject();
    if (bundle != null) {
      Set<String> keys = bundle.keySet();
      for (String key : keys) {
        try {
          // A value that JSONObject rejects, such as a non-finite double, is skipped with only a
          // stack trace, so the result holds the remaining keys. A null Bundle gives an empty
          // object.
          jsonObject.put(key, bundle.get(key));
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
    }
    return jsonObject;
  }
}
