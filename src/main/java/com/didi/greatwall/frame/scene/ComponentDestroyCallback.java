/*
 * Finishes a component's teardown once the destroy request returns. Both outcomes log the event
 * and destroy the host's component, then report to the host's outer object through finishDestroy
 * or finishDestroyWithError, passing the host's loader.
 */
package com.didi.greatwall.frame.scene;

import com.didi.greatwall.frame.http.ComponentInitResponse;

import org.json.JSONObject;

class ComponentDestroyCallback implements ComponentPresenter.ComponentCallback {

  final ComponentPresenter.ComponentHost outer;
  final JSONObject result;

  ComponentDestroyCallback(ComponentPresenter.ComponentHost outer, JSONObject result) {
    this.outer = outer;
    this.result = result;
  }

  @Override
  public void onSuccess(ComponentInitResponse data) {
    // Only the success path calls release, and it does so before the component is destroyed and
    // the finish is reported.
    outer.outer.release();
    outer.outer.logger.info(outer.component + " component destroy");
    outer.component.destroy();
    outer.outer.finishDestroy(outer.loader, result);
  }

  @Override
  public void onFailure(int error, JSONObject data) {
    outer.outer.logger.info(outer.component + " component destroy");
    outer.component.destroy();
    outer.outer.finishDestroyWithError(outer.loader, error, data);
  }
}
