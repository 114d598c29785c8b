/*
 * Wraps a network callback for a scene request with a bounded retry. Retryable transport codes,
 * retryable body codes and I/O failures all reissue the request through
 * ComponentPresenter.retryRequest. Once the presenter's retry counter is used up, the result or
 * failure goes to the wrapped callback. The counter lives on the shared presenter, so every retry
 * path draws on the same budget.
 */
package com.didi.greatwall.frame.scene;

import android.content.Context;

import com.didi.greatwall.app.SceneLoader;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;

import java.io.IOException;
import java.util.Map;

class SceneResponseCallback implements com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 {
  final com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 callback;
  final ComponentPresenter presenter;
  final Context context;
  final Map params;
  final SceneLoader loader;

  SceneResponseCallback(ComponentPresenter presenter, Context context, Map params, SceneLoader loader,
      com.didichuxing.foundation.rpc.sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 callback) {
    this.presenter = presenter;
    this.context = context;
    this.params = params;
    this.loader = loader;
    this.callback = callback;
  }

  @Override
  public void onSuccess(Object o) {
    handleResponse((GreatWallResponse) o);
  }

  public void handleResponse(GreatWallResponse<BaseData> response) {
    if (GreatWallHttp.getAction(response.getCode()) == GreatWallHttp.HttpAction.RETRY) {
      // The post-increment compares the old count and always raises it, so a retry happens only
      // while the count was below 2 before the check. Starting from 0, the checks at 0 and 1 retry
      // and the check at 2 falls through. A RETRY transport code that does not retry here still
      // raises the count again in the body check below.
      if (presenter.retryCount++ < 2) {
        ComponentPresenter.retryRequest(presenter, context, params, loader, callback);
        return;
      }
    }

    try {
      BaseData data = response.getData();
      GreatWallHttp.HttpAction action = GreatWallHttp.toAction(data.code);
      if (action == GreatWallHttp.HttpAction.SUCCESS) {
        callback.onSuccess(data);
      } else if (action == GreatWallHttp.HttpAction.RETRY && presenter.retryCount++ < 2) {
        ComponentPresenter.retryRequest(presenter, context, params, loader, callback);
      } else {
        // Any other body code, or a used-up retry budget, reports failure with a null exception.
        // Any exception while reading the body ends the same way.
        callback.onFailure(null);
      }
    } catch (Exception e) {
      e.printStackTrace();
      callback.onFailure(null);
    }
  }

  @Override
  public void onFailure(IOException e) {
    if (presenter.retryCount++ < 2) {
      ComponentPresenter.retryRequest(presenter, context, params, loader, callback);
    } else {
      callback.onFailure(e);
    }
  }
}
