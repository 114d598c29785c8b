/*
 * Handles the reply to a verification-code send request. It hides the loading indicator and then
 * takes one of three paths. On success it records the returned code settings in the shared
 * messenger and moves from fromState to loginState. When errno 41002 asks for an image code, it
 * saves the target state and phone and goes to STATE_CAPTCHA. Any other errno shows an error. The
 * messenger is always written before StateNavigator.goToState is called.
 */
package com.didi.unifylogin.base.helper;

import android.content.Context;
import android.text.TextUtils;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.base.net.pojo.response.CodeMtResponse;
import com.didi.unifylogin.base.view.contract.LoginFragmentView;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;

import java.io.IOException;

final class SendCodeCallback implements sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2 {

    final LoginFragmentView view;
    final LoginState loginState;                     // 目标状态
    final FragmentMessenger messenger;
    final int requestType;
    final LoginState fromState;                      // 跳转的起始状态
    final String phone;                               // 进入 STATE_CAPTCHA 时保存
    final Context context;

    SendCodeCallback(LoginFragmentView view, LoginState loginState, FragmentMessenger messenger, int requestType, LoginState fromState, String phone, Context context) {
        this.view = view;
        this.loginState = loginState;
        this.messenger = messenger;
        this.requestType = requestType;
        this.fromState = fromState;
        this.phone = phone;
        this.context = context;
    }

    @Override
    public void onSuccess(Object bean) {
        handleResponse((CodeMtResponse) bean);
    }

    /**
     * A null bean is treated like a network failure. An errno of 0 is success, 41002 goes to the
     * captcha step, and any other value is shown as an error.
     */
    public void handleResponse(CodeMtResponse bean) {
        view.hideLoading();
        if (bean == null) {
            view.showError(R.string.login_unify_net_error);
            return;
        }
        switch (bean.errno) {
            case 0:
                // Only STATE_NEW_CODE stores the type through setNewCodeType. Every other target
                // state writes it through setCodeType.
                if (loginState == LoginState.STATE_NEW_CODE) {
                    messenger.setNewCodeType(bean.code_type);
                } else {
                    messenger.setCodeType(bean.code_type);
                }
                // Send mode is forced to 1 only when the server answers code_type 1 to a request
                // whose requestType is not 1. For example, requestType 0 with code_type 1 sets
                // mode 1, while requestType 1 leaves the mode untouched.
                if (requestType != 1 && bean.code_type == 1) {
                    messenger.setSendMode(1);
                }
                messenger.setPrompt(bean.prompt);
                messenger.setVoiceSupport(bean.voiceSupport);

                // The SMS-sent toast appears only for code_type 0.
                if (bean.code_type == 0) {
                    view.showToast(R.string.login_unify_send_sms_code_success);
                }
                StateNavigator.goToState(fromState, loginState, view);
                break;
            case 41002:                              // 需要图形验证码
                // The original target state is saved, and the page goes to STATE_CAPTCHA instead
                // of loginState.
                messenger.setLoginState(loginState);
                messenger.setPhone(phone);
                StateNavigator.goToState(fromState, LoginState.STATE_CAPTCHA, view);
                break;
            default:
                String error;
                // An empty server message falls back to the generic network error text. The same
                // text is both shown and sent with the errno to the tracking event.
                if (TextUtils.isEmpty(bean.error)) {
                    error = context.getString(R.string.login_unify_net_error);
                } else {
                    error = bean.error;
                }
                view.showError(error);
                new EventTracker("tone_p_x_toast_sw")
                        .addParam("err_code", bean.errno)
                        .addParam("err_massage", error)
                        .send();
                break;
        }
    }

    @Override
    public void onFailure(IOException e) {
        // A transport failure shows the generic network error after hiding the loading indicator.
        view.hideLoading();
        view.showError(R.string.login_unify_net_error);
        e.printStackTrace();
    }

}
