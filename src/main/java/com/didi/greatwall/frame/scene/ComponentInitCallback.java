/*
 * Handles the response to a component's init request by turning its business messages and
 * component parameters into a Bundle. It then loads the component through the SceneLoader and
 * passes the outcome on to the wrapped callback. The per-component Bundle is nested inside a copy
 * of the host's Bundle, and a ComponentExtension found for the component id may rewrite it before
 * loading.
 */
package com.didi.greatwall.frame.scene;

import android.os.Bundle;

import com.didi.greatwall.app.SceneLoader;
import com.didi.greatwall.frame.component.extension.ComponentExtension;
import com.didi.greatwall.frame.http.ComponentInitResponse;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONObject;

class ComponentInitCallback implements ComponentPresenter.ComponentCallback {
  final ComponentPresenter.ComponentHost host;
  final String componentId;
  final SceneLoader loader;
  final ComponentPresenter.ComponentCallback callback;
  /**
   * Created once per callback and filled in onSuccess, so entries from repeated onSuccess calls
   * build up here.
   */
  Bundle bundle;

  ComponentInitCallback(ComponentPresenter.ComponentHost componentHost,
                        String componentId,
                        SceneLoader loader,
                        ComponentPresenter.ComponentCallback callback) {
    this.host = componentHost;
    this.componentId = componentId;
    this.loader = loader;
    this.callback = callback;
    bundle = new Bundle();
  }

  @Override
  public void onSuccess(final ComponentInitResponse data) {
    host.outer.logger.info(componentId + " onHeadCreate,onSuccess response = " + data);
    Map<String, Object> busiMsg = data.busiMsg;
    // Both maps are used directly, so busiMsg and compParams must not be null. Only the logo,
    // title, cont and button keys are copied, and only when the value is an ArrayList; other
    // busiMsg entries are dropped.
    if (!busiMsg.isEmpty()) {
      Object param = busiMsg.get("logo");
      if (param != null && param instanceof ArrayList) {
        bundle.putStringArrayList("logo", (ArrayList<String>) param);
      }

      param = busiMsg.get("title");
      if (param != null && param instanceof ArrayList) {
        bundle.putStringArrayList("title", (ArrayList<String>) param);
      }

      param = busiMsg.get("cont");
      if (param != null && param instanceof ArrayList) {
        bundle.putStringArrayList("cont", (ArrayList<String>) param);
      }

      param = busiMsg.get("button");
      if (param != null && param instanceof ArrayList) {
        bundle.putStringArrayList("button", (ArrayList<String>) param);
      }
    }

    Map<String, Object> compParams = data.compParams;
    if (!compParams.isEmpty()) {
      // Component parameters are added after busiMsg, so a compParams key such as "title"
      // overwrites the list put above.
      for (Map.Entry<String, Object> entry : compParams.entrySet()) {
        String key = entry.getKey();
        Object value = entry.getValue();
        BundleHelper.putValue(this.bundle, key, value);
      }
    }
    // Copying host.bundle leaves the host's own Bundle unchanged. For a componentId of "face", the
    // nested Bundle goes under "keyface".
    Bundle details = new Bundle(host.bundle);
    details.putBundle("key" + componentId, bundle);
    ComponentExtension extension = com.didichuxing.foundation.spi.ServiceLoader.load(ComponentExtension.class, componentId).get();
    if (extension != null) {
      details = extension.transform(details);
    }
    host.outer.logger.info("onCreate params = " + details);
    // The component is loaded before the wrapped callback hears of success, and the load uses the
    // host's componentId, not this callback's.
    loader.load(host.componentId, details, host);
    callback.onSuccess(data);
  }

  @Override
  public void onFailure(int error, JSONObject data) {
    host.outer.logger.info(componentId + " onHeadCreate,onFail code = " + error + ",data = " + data);
    callback.onFailure(error, data);
  }
}
