/*
 * Extends LoginView with a single entry point for starting a third-party login.
 */
package com.didi.unifylogin.base.sixtyfiveebdlobev;

public interface ThirdPartyLoginView extends LoginView {
    void loginWithThirdParty();
}
