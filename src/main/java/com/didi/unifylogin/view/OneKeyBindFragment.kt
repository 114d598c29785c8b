/*
 * Turns the one-key login screen into a one-key bind screen: after the parent updates the view, it
 * swaps in bind titles and texts and puts the messager into bind mode for the third-party one-bind
 * scene, then replaces the parent's click listeners with bind ones.
 */
package com.didi.unifylogin.view

import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.one.unifylogin.login.R
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.utils.LoginState

/**
 * 一键绑定登录
 */
class OneKeyBindFragment: OneKeyLoginFragment() {
    override fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        return super.initView(inflater, container)
    }

    override fun updateView() {
        super.updateView()
        //ui更新
        titleBar.setLogoShow(false)
        titleBar.setTitle(mContext.getString(R.string.login_unify_one_key_bind_title))
        titleBar.setTitleStyle(mContext, 3, 30f)
        titleBar.setSubTitle(mContext.getString(R.string.login_unify_one_key_bind_subtitle))
        mProblemView?.visibility = View.VISIBLE
        mNewProblemWay.visibility = View.GONE
        mProblemIcon?.visibility = View.GONE
        mNewPhoneWay.text = mContext.getString(R.string.login_unify_one_key_bind_other_phone)
        bindButton.setBtnText(mContext.getString(R.string.login_unify_one_key_bind_btn_text))
        messager?.setBindMode(true)
        messager.scene = LoginScene.SCENE_THIRD_ONE_BIND_LOGIN
    }

    override fun setOtherClause(builder: SpannableStringBuilder?) {
        // Empties whatever the builder already holds, so only what the parent appends next remains
        // in the clause text.
        builder?.clear()
        super.setOtherClause(builder)
    }

    override fun initListener() {
        super.initListener()
        // Set after super so these replace any listeners the parent put on the same views.
        mNewPhoneWay.setOnClickListener(OtherPhoneClickListener(this))
        bindButton.setOnClickListener(BindClickListener(this))
    }

    override fun getNowState(): LoginState {
        return LoginState.STATE_THIRD_ONE_KEY_BIND
    }
}
