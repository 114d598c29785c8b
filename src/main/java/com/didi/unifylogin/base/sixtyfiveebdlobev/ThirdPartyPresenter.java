/*
 * Implements the third-party login entry by starting a login for the scene its view reports. It
 * reuses the scene-based flow of BaseLoginPresenter.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.unifylogin.base.view.contract.LoginPageView;

public class ThirdPartyPresenter<V extends LoginPageView> extends BaseLoginPresenter<V> implements ThirdPartyLoginView {

    public ThirdPartyPresenter(@NonNull V view, @NonNull Context context) {
        super(view, context);
    }

    @Override
    public void loginWithThirdParty() {
        loginByScene(view.getLoginScene());
    }

}
