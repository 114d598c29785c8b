package com.didi.unifylogin.utils;

/**
 * The steps of the login flow. One-key steps get their token from the carrier's one-key service;
 * the login type names how a step logs in.
 */
public enum LoginState {
    STATE_ONE_KEY("oneKeyCL", true),
    STATE_THIRD_ONE_KEY_BIND("oneKeyBind", true),
    STATE_INPUT_PHONE("phone", false),
    STATE_BIND_THIRD_PHONE("bindPhone", false),
    STATE_CODE("code", false),
    STATE_NEW_CODE("newCode", false),
    STATE_CAPTCHA("captcha", false);

    private final String loginType;
    private final boolean oneKey;

    LoginState(String loginType, boolean oneKey) {
        this.loginType = loginType;
        this.oneKey = oneKey;
    }

    public boolean isOneKey() {
        return oneKey;
    }

    public String getLoginType() {
        return loginType;
    }
}
