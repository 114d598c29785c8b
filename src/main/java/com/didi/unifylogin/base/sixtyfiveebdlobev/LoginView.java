package com.didi.unifylogin.base.sixtyfiveebdlobev;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * What a login presenter does for its page.
 */
public interface LoginView {
    void loginByScene(LoginScene scene);
}
