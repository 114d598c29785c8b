/*
 * Handles the server's answer to a scene start. onSuccess logs the answer's code with the scene's
 * parameters. Only a CODE_SUCCESS response that has data goes on to SceneService.doBrick; every
 * other answer fails the caller. onFailure starts the scene again through startScene while the
 * service's requestCount allows, then fails.
 */
package com.didi.greatwall.frame.scene;

import android.os.Bundle;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.greatwall.frame.http.GreatWallResponse;
import com.didi.greatwall.frame.http.HttpReporter;
import com.didi.greatwall.frame.http.StartSceneResponseData;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The answer to a scene start: reported, then handed to the service's doBrick. A failed request is
 * sent again twice before the caller is told.
 */
class StartSceneCallback implements sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<GreatWallResponse<StartSceneResponseData>> {
    final SceneService service;
    final ResultCallback callback;
    final Bundle bundle;

    StartSceneCallback(SceneService service, ResultCallback callback, Bundle bundle) {
        this.service = service;
        this.callback = callback;
        this.bundle = bundle;
    }

    @Override
    public void onSuccess(GreatWallResponse<StartSceneResponseData> response) {
        StartSceneResponseData data = response.getData();
        Map<String, Object> report = new HashMap<>(service.sceneParams);
        // When data is present, its own code is reported instead of the response's code.
        report.put("code", data == null ? response.getCode() : data.getCode());
        HttpReporter.report(report);
        // A RETRY response code (100002) also fails here, because only SUCCESS with data goes on.
        if (GreatWallHttp.toAction(response.getCode()) == GreatWallHttp.HttpAction.SUCCESS && data != null) {
            service.doBrick(bundle, callback, data);
        } else {
            fail();
        }
    }

    @Override
    public void onFailure(IOException e) {
        // This is a post-increment, so with requestCount at 0 the failures seen at counts 0 and 1
        // start the scene again, and the one at 2 fails. The count is kept on the service and is
        // not reset by this callback.
        if (service.requestCount++ < 2) {
            service.startScene(bundle, callback);
        } else {
            fail();
        }
    }

    private void fail() {
        // With a null callback the failure is dropped.
        if (callback != null) {
            callback.onResult(ErrorFactory.CODE_FAILED, ErrorFactory.createError(bundle.getString(SceneRequest.SCENE_ID)));
        }
    }
}
