package com.didi.unifylogin.base.sixtyfiveebdlobev;

import android.content.Context;

import com.didi.sdk.business.api.DriverEventManager;
import com.didi.sdk.util.UiThreadHandler;
import com.didi.unifylogin.api.OneKeyApi;
import com.didi.unifylogin.base.helper.ActionsStore;
import com.didi.unifylogin.base.helper.CodeSender;
import com.didi.unifylogin.base.helper.StateNavigator;
import com.didi.unifylogin.base.net.LoginParams;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.base.net.LoginService;
import com.didi.unifylogin.base.view.contract.LoginPageView;
import com.didi.unifylogin.record.LoginRecord;
import com.didi.unifylogin.utils.DebugLog;
import com.didi.unifylogin.utils.LoginState;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Drives a login page. A scene login asks the server for the scene's actions and takes the first:
 * "onekey" gets a token from the carrier's one-key service, "code" sends a verification code to the
 * messenger's phone. A token obtained is a login, handed on to the app's driver events.
 */
public class BaseLoginPresenter<V extends LoginPageView> implements LoginView {
    static final String ACTION_ONE_KEY = "onekey";
    static final String ACTION_CODE = "code";

    final V view;
    final Context context;
    final String tag;
    LoginParams loginParams;

    public BaseLoginPresenter(V view, Context context) {
        this.view = view;
        this.context = context;
        this.tag = getClass().getSimpleName() + " ";
        OneKeyApi.init(context);
        LoginRecord.init(context);
    }

    @Override
    public void loginByScene(LoginScene scene) {
        loginParams = new LoginParams(scene);
        DebugLog.log(tag + "loginByScene " + scene.getName());
        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene.getName());
        LoginService.create(context).getActions(params, new ActionCallback(this));
    }

    /** Takes the first of the stored actions. */
    void proceed() {
        List<String> actions = ActionsStore.get();
        String action = actions.isEmpty() ? null : actions.get(0);
        if (ACTION_ONE_KEY.equals(action)) {
            OneKeyApi.getToken(new TokenCallback(view.getNowState()));
        } else if (ACTION_CODE.equals(action)) {
            CodeSender.send(context, view, view.getMessenger(), view.getNowState(), LoginState.STATE_CODE);
        } else {
            view.onError(-1);
        }
    }

    public void changeState(LoginState state) {
        StateNavigator.goToState(view.getNowState(), state, view);
    }

    /** The one-key token's answer, handled on the main thread. */
    class TokenCallback implements OneKeyApi.TokenListener {
        final BaseLoginPresenter<V> outer = BaseLoginPresenter.this;
        final LoginState loginState;

        TokenCallback(LoginState loginState) {
            this.loginState = loginState;
        }

        @Override
        public void onSuccess(String token) {
            UiThreadHandler.post(() -> {
                DebugLog.log(tag + "getThirdPartyToken() onSuccess " + loginState);
                LoginRecord.save(token);
                DriverEventManager.getInstance().notifyLoginStateChanged(true);
            });
        }

        @Override
        public void onFailure(int code, String msg) {
            DebugLog.log(tag + "getThirdPartyToken() " + code + " " + msg);
            UiThreadHandler.post(new TokenFailureTask(this));
        }
    }
}
