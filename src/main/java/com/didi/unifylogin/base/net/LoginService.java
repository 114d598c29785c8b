package com.didi.unifylogin.base.net;

import android.content.Context;

import com.didi.unifylogin.base.net.pojo.response.ActionResponse;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didichuxing.foundation.rpc.sixtyfivebuxav;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import java.util.Map;

/**
 * The login server's calls, each at ENDPOINT/<method name> on the app's server.
 */
public interface LoginService extends sixtyfivexdogyeker {
    String ENDPOINT = "/passport/login";

    /** The actions a scene's login takes, in order. */
    void getActions(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<ActionResponse> callback);

    /** Sends a verification code to a phone. */
    void sendCode(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<CodeMtResponse> callback);

    static LoginService create(Context context) {
        return new sixtyfivebuxav(context).sixtyfiveuzlyyhuzs(LoginService.class, ENDPOINT);
    }
}
