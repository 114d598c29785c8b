package com.didi.greatwall.frame.http;

import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import java.util.Map;

/**
 * The GreatWall server: its calls, at endpoint/<method name> on the app's server, and what its
 * codes mean.
 */
public final class GreatWallHttp {
    public static final String endpoint = "/greatwall";
    public static final int CODE_SUCCESS = 100000;
    public static final int CODE_RETRY = 100002;

    public enum HttpAction { SUCCESS, RETRY, FAIL }

    public interface GreatWallService extends sixtyfivexdogyeker {
        /** Starts a scene. */
        void request(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<GreatWallResponse<StartSceneResponseData>> callback);

        /** A component's request; params' "action" is init or destroy. */
        void component(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<GreatWallResponse<ComponentInitResponse>> callback);
    }

    private GreatWallHttp() {
    }

    public static HttpAction toAction(int code) {
        return code == CODE_SUCCESS ? HttpAction.SUCCESS : code == CODE_RETRY ? HttpAction.RETRY : HttpAction.FAIL;
    }

    public static HttpAction getAction(int code) {
        return toAction(code);
    }
}
