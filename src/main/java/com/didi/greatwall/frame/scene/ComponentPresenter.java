/*
 * Runs one scene component through its server calls. init and destroy both go through send, which
 * builds the scene id, component id and action parameters, resets retryCount and passes the call
 * to retryRequest. RequestCallback hands each answer on to the action's component callback. The
 * scene's ResultCallback gets code 0 with the result through finishDestroy, or an error through
 * finishDestroyWithError. A passed result is also stored in the results map that the scene shares
 * through SceneRequest.
 */
package com.didi.greatwall.frame.scene;

import android.content.Context;
import android.os.Bundle;

import com.didi.greatwall.app.ResultCallback;
import com.didi.greatwall.app.SceneLoader;
import com.didi.greatwall.frame.component.context.ComponentContext;
import com.didi.greatwall.frame.http.BaseData;
import com.didi.greatwall.frame.http.ComponentInitResponse;
import com.didi.greatwall.frame.http.GreatWallHttp;
import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;
import com.didichuxing.foundation.rpc.sixtyfivebuxav;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs the component of the launched scene: init asks the server for its content and has the
 * loader show it; destroy tells the server the component's result, destroys it and gives the
 * result to the scene. Each request is sent again while retryCount allows.
 */
public class ComponentPresenter {
    final Logger logger = LoggerFactory.getLogger("GreatWall");
    /**
     * Set back to 0 at the start of each send, so init and destroy each keep their own count of
     * resends.
     */
    int retryCount;
    private final Context context;
    private final SceneRequest request;
    private final ResultCallback callback;
    private final ComponentHost host;
    private final GreatWallHttp.GreatWallService service;

    public ComponentPresenter(Context context, SceneRequest request, SceneLoader loader, Component component) {
        this.context = context;
        this.request = request;
        // The reference is copied when the presenter is built, so a later release that clears
        // ComponentContext.callback does not stop this presenter from delivering its result.
        this.callback = ComponentContext.callback;
        this.host = new ComponentHost(this, component, loader, request.componentId, request.bundle);
        // The service is bound to GreatWallHttp.endpoint, so the component call goes to
        // "/greatwall/component".
        service = new sixtyfivebuxav(context).sixtyfiveuzlyyhuzs(GreatWallHttp.GreatWallService.class, GreatWallHttp.endpoint);
    }

    public void init() {
        // If init fails, LoadCallback destroys the component and ends the scene with the error.
        send("init", new ComponentInitCallback(host, request.componentId, host.loader, new LoadCallback()));
    }

    public void destroy(JSONObject result) {
        send("destroy", new ComponentDestroyCallback(host, result));
    }

    private void send(String action, ComponentCallback componentCallback) {
        Map<String, Object> params = new HashMap<>();
        // For scene "s1" and component "c1", the parameters are
        // {"sceneId":"s1","compId":"c1","action":"init"}.
        params.put(SceneRequest.SCENE_ID, request.sceneId);
        params.put("compId", request.componentId);
        params.put("action", action);
        retryCount = 0;
        retryRequest(this, context, params, host.loader, new RequestCallback(componentCallback, request.sceneId));
    }

    static void retryRequest(ComponentPresenter presenter, Context context, Map params, SceneLoader loader,
                             sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 callback) {
        // Every request goes out with a SceneResponseCallback, which gets the presenter, the same
        // params, the loader and the callback.
        presenter.service.component(params, new SceneResponseCallback(presenter, context, params, loader, callback));
    }

    /** The scene is done with this component: its context is cleared. */
    void release() {
        // These are static fields, so clearing them also affects any presenter built from
        // ComponentContext later.
        ComponentContext.request = null;
        ComponentContext.callback = null;
    }

    void finishDestroy(SceneLoader loader, JSONObject result) {
        logger.info(loader + " finished " + request.componentId);
        // results is the scene's map shared through SceneRequest (BrickHandler's compResults), so
        // the result stays there under the component id.
        request.results.put(request.componentId, result);
        // Code 0 tells the scene that the component passed, as ResultCallback defines it.
        callback.onResult(0, result);
    }

    void finishDestroyWithError(SceneLoader loader, int error, JSONObject data) {
        logger.info(loader + " failed " + request.componentId + " " + error);
        // The error code is passed on unchanged, for example ErrorFactory.CODE_FAILED (2) after an
        // IOException.
        callback.onResult(error, data);
    }

    /** A component shown by a loader. */
    public interface Component {
        void destroy();
    }

    interface ComponentCallback {
        void onSuccess(ComponentInitResponse data);

        void onFailure(int error, JSONObject data);
    }

    /** The component with what it was loaded from. */
    public static class ComponentHost {
        final ComponentPresenter outer;
        final Component component;
        final SceneLoader loader;
        final String componentId;
        final Bundle bundle;

        ComponentHost(ComponentPresenter outer, Component component, SceneLoader loader, String componentId, Bundle bundle) {
            this.outer = outer;
            this.component = component;
            this.loader = loader;
            this.componentId = componentId;
            this.bundle = bundle;
        }
    }

    /** The end of a component's init: a failed one fails the scene. */
    class LoadCallback implements ComponentCallback {
        @Override
        public void onSuccess(ComponentInitResponse data) {
            logger.info(request.componentId + " loaded");
        }

        @Override
        public void onFailure(int error, JSONObject data) {
            // The component is destroyed before the error is sent, so the page closes without a
            // destroy request to the server.
            host.component.destroy();
            finishDestroyWithError(host.loader, error, data);
        }
    }

    /** Hands a request's answer on to a component callback. */
    static class RequestCallback implements sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<BaseData> {
        final ComponentCallback callback;
        final String sceneId;

        RequestCallback(ComponentCallback callback, String sceneId) {
            this.callback = callback;
            this.sceneId = sceneId;
        }

        @Override
        public void onSuccess(BaseData data) {
            // Whatever BaseData arrives is cast, so anything other than a ComponentInitResponse
            // throws ClassCastException.
            callback.onSuccess((ComponentInitResponse) data);
        }

        @Override
        public void onFailure(IOException e) {
            // An IOException becomes code 2 with the data {"code":2,"scene":sceneId,"msg":"scene
            // failed"}.
            callback.onFailure(ErrorFactory.CODE_FAILED, ErrorFactory.createError(sceneId));
        }
    }
}
