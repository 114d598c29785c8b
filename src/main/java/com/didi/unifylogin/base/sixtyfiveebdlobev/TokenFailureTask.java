/*
 * A Runnable run when fetching a third-party token fails. It reads view, context, params and state
 * through its TokenCallback's outer presenter. Every run shows a failure toast and clears
 * LoginRecord before choosing one of three outcomes. One-key failures in the third-party bind
 * scene switch to the bind-phone state. Qualifying one-key failures get a dialog offering another
 * login method. Everything else gets a plain error.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import com.didi.one.unifylogin.login.R;
import com.didi.unifylogin.api.OneKeyApi;
import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.record.LoginRecord;
import com.didi.unifylogin.utils.DebugLog;
import com.didi.unifylogin.utils.EventTracker;
import com.didi.unifylogin.utils.LoginState;

class TokenFailureTask implements Runnable {

    final BaseLoginPresenter.TokenCallback owner;

    TokenFailureTask(BaseLoginPresenter.TokenCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.outer.view.showToast(owner.outer.context.getString(R.string.login_unify_login_fail));
        LoginRecord.clear();
        // When no login params are set, the scene name is logged as null instead of being
        // dereferenced.
        DebugLog.log(owner.outer.tag + "getThirdPartyToken() onFailure :"
                               + (owner.outer.loginParams != null ? owner.outer.loginParams.getLoginScene().getName() : null) + "  "
                               + owner.loginState.isOneKey());
        // This check comes first. In the bind-login scene a one-key failure reports the error and
        // moves to STATE_BIND_THIRD_PHONE, and no dialog is offered.
        if (owner.outer.loginParams != null && owner.outer.loginParams.getLoginScene() == LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
                    && owner.loginState.isOneKey()) {
            owner.outer.view.showError(R.string.login_unify_onekey_get_token_error);
            new EventTracker("pub_authorized_login_oauth_fail_sw").send();

            owner.outer.changeState(LoginState.STATE_BIND_THIRD_PHONE);

        } else if (owner.loginState.isOneKey() && LoginRecord.isAvailable() && LoginRecord.getCount() > 2 && OneKeyApi.isSupported()) {
            // 一键登录失败提供切换到其他登录方式的功能（仅场景和条件允许的情况下）
            int from = "oneKeyCL".equals(owner.loginState.getLoginType()) ? 2 : 1;
            // token_from is 2 when the login type is oneKeyCL and 1 for any other one-key type.
            new EventTracker("pub_passport_app_login_other_sw")
                        .addParam("token_from", from)
                        .send();
            // The confirm listener switches to phone input, while the cancel listener only sends a
            // tracking event. Both get this task so they can reach the presenter.
            owner.outer.view.showDialog(
                        owner.outer.context.getString(R.string.login_unify_login_authorize_failed),
                        owner.outer.context.getString(R.string.login_unify_login_with_other_way),
                        owner.outer.context.getString(R.string.login_unify_third_hint),
                        owner.outer.context.getString(R.string.login_unify_third_party_cancel_btn),
                        new InputPhoneClickListener(this),
                        new CancelLoginClickListener(this)
            );
        } else {
            // Any other failure, including every non-one-key login, only shows the token error.
            owner.outer.view.showError(R.string.login_unify_onekey_get_token_error);
        }
    }

}
