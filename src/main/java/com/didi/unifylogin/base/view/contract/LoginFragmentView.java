/*
 * The page operations helpers need: CodeSender shows its loading state, and StateNavigator reads
 * its state and, for a Fragment, swaps its page.
 */
package com.didi.unifylogin.base.view.contract;

import com.didi.unifylogin.base.model.FragmentMessenger;
import com.didi.unifylogin.utils.LoginState;

/**
 * A page of the login flow.
 */
public interface LoginFragmentView {
    void showLoading();

    void hideLoading();

    void showError(int resId);

    void showError(String msg);

    void showToast(int resId);

    LoginState getNowState();

    FragmentMessenger getMessenger();
}
