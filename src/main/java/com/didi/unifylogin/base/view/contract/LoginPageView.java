/*
 * Adds what BaseLoginPresenter needs: onError gets -1 when the first stored action is neither
 * one-key nor code. Also adds toasts and two-button dialogs.
 */
package com.didi.unifylogin.base.view.contract;

import android.view.View;

import com.didi.unifylogin.base.net.LoginScene;

/**
 * A login page that a presenter drives.
 */
public interface LoginPageView extends LoginFragmentView {
    LoginScene getLoginScene();

    void onError(int code);

    void showToast(String msg);

    void showDialog(String title, String msg, String positive, String negative,
                    View.OnClickListener positiveListener, View.OnClickListener negativeListener);
}
