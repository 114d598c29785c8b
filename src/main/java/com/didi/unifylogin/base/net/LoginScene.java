package com.didi.unifylogin.base.net;

/**
 * The scenes a login runs in; the name is what the server knows the scene by.
 */
public enum LoginScene {
    SCENE_ONE_KEY_LOGIN("one_key_login"),
    SCENE_THIRD_ONE_BIND_LOGIN("third_one_bind_login"),
    SCENE_CODE_LOGIN("code_login");

    private final String name;

    LoginScene(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
