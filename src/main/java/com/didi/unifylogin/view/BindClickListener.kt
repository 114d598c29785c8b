package com.didi.unifylogin.view

import android.view.View
import com.didi.unifylogin.base.net.LoginScene

/**
 * Binds the carrier's phone with a one-key login in the bind scene.
 */
class BindClickListener(private val fragment: OneKeyBindFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.loginByScene(LoginScene.SCENE_THIRD_ONE_BIND_LOGIN)
    }
}
