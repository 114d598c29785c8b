package com.didi.unifylogin.base.net;

/**
 * The parameters of a scene login.
 */
public class LoginParams {
    private final LoginScene loginScene;

    public LoginParams(LoginScene loginScene) {
        this.loginScene = loginScene;
    }

    public LoginScene getLoginScene() {
        return loginScene;
    }
}
