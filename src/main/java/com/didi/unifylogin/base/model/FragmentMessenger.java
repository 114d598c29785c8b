/*
 * Holds the values one login page passes along, with plain getters and setters and no locking.
 * Each OneKeyLoginFragment makes its own instance. CodeSender reads the phone and send mode from
 * it to build the send-code request, and the fragment answers getLoginScene from its scene.
 */
package com.didi.unifylogin.base.model;

import com.didi.unifylogin.base.net.LoginScene;
import com.didi.unifylogin.utils.LoginState;

/**
 * What the login flow's pages hand on to each other: the phone, the scene, the state to go on to,
 * and how codes are sent.
 */
public class FragmentMessenger {
    /**
     * Sent as the phone parameter by CodeSender; null until set.
     */
    private String phone;
    /**
     * Defaults to the one-key scene, so a page reports that scene until a setter changes it.
     */
    private LoginScene scene = LoginScene.SCENE_ONE_KEY_LOGIN;
    private LoginState loginState;
    private int codeType;
    private int newCodeType;
    /**
     * Sent as the request's code_type and also handed to the send-code callback.
     */
    private int sendMode;
    private String prompt;
    private boolean voiceSupport;
    private boolean bindMode;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public LoginState getLoginState() {
        return loginState;
    }

    public void setLoginState(LoginState loginState) {
        this.loginState = loginState;
    }

    public int getCodeType() {
        return codeType;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setNewCodeType(int newCodeType) {
        this.newCodeType = newCodeType;
    }

    /** 0 sends codes by text message, 1 by voice call. */
    public int getSendMode() {
        return sendMode;
    }

    public void setSendMode(int sendMode) {
        this.sendMode = sendMode;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setVoiceSupport(boolean voiceSupport) {
        this.voiceSupport = voiceSupport;
    }

    public void setBindMode(boolean bindMode) {
        this.bindMode = bindMode;
    }
}
