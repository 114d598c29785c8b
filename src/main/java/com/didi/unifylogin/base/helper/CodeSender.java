package com.didi.unifylogin.base.helper;

import android.content.Context;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.LoginService;
import com.didi.unifylogin.base.view.contract.LoginFragmentView;
import com.didi.unifylogin.utils.LoginState;

import java.util.HashMap;
import java.util.Map;

/**
 * Asks the server to send a verification code to the messenger's phone, by the messenger's send
 * mode, and goes on to {@code to} once it is sent.
 */
public final class CodeSender {

    private CodeSender() {
    }

    public static void send(Context context, LoginFragmentView view, FragmentMessenger messenger, LoginState from, LoginState to) {
        Map<String, Object> params = new HashMap<>();
        params.put("phone", messenger.getPhone());
        params.put("code_type", messenger.getSendMode());
        view.showLoading();
        LoginService.create(context).sendCode(params,
                new SendCodeCallback(view, to, messenger, messenger.getSendMode(), from, messenger.getPhone(), context));
    }
}
