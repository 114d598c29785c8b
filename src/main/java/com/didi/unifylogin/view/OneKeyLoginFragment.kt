/*
 * Shows the one-key login page and serves as its LoginPageView. onAttach makes the presenter.
 * onCreateView inflates the layout, fills titles and texts, appends the carrier's clause to the
 * agreement and wires the clicks. Errors and toasts all become short toasts, and loading shows one
 * reused dialog.
 */
package com.didi.unifylogin.view

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.didi.one.unifylogin.login.R
import com.didi.sdk.tools.widgets.loading.DefaultLoadingDialogFactory
import com.didi.sdk.tools.widgets.loading.LoadingDialog
import com.didi.unifylogin.base.model.FragmentMessenger
import com.didi.unifylogin.base.net.LoginScene
import com.didi.unifylogin.base.sixtyfiveebdlobev.ThirdPartyPresenter
import com.didi.unifylogin.base.view.contract.LoginPageView
import com.didi.unifylogin.utils.LoginState

/**
 * 一键登录: logs in with the carrier's one-key token in the messenger's scene; the link under the
 * button switches to logging in with another phone.
 */
open class OneKeyLoginFragment : Fragment(), LoginPageView {
    /**
     * The lateinit views are set in initView and the context in onAttach; touching them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var titleBar: LoginTitleBar
    lateinit var bindButton: LoginButton
    lateinit var mNewPhoneWay: TextView
    lateinit var mNewProblemWay: View
    var mProblemView: View? = null
    var mProblemIcon: View? = null
    /**
     * A fresh messenger per fragment, so the scene starts at one-key login and nothing carries
     * over from another instance.
     */
    var messager = FragmentMessenger()
    lateinit var presenter: ThirdPartyPresenter<OneKeyLoginFragment>
    private lateinit var clauseView: TextView
    private var loading: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // Made here, before onCreateView, so the click listeners wired later find it.
        presenter = ThirdPartyPresenter(this, context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Order matters: initView assigns the lateinit views that updateView, setOtherClause and
        // initListener then use.
        val view = initView(inflater, container)
        updateView()
        setOtherClause(SpannableStringBuilder(mContext.getString(R.string.login_unify_agreement)))
        initListener()
        return view
    }

    open fun initView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container; a null inflater throws here.
        val view = inflater!!.inflate(R.layout.login_unify_fragment_one_key, container, false)
        titleBar = view.findViewById(R.id.login_unify_title_bar)
        bindButton = view.findViewById(R.id.login_unify_bind_button)
        mNewPhoneWay = view.findViewById(R.id.login_unify_new_phone_way)
        mNewProblemWay = view.findViewById(R.id.login_unify_new_problem_way)
        mProblemView = view.findViewById(R.id.login_unify_problem)
        mProblemIcon = view.findViewById(R.id.login_unify_problem_icon)
        clauseView = view.findViewById(R.id.login_unify_clause)
        return view
    }

    open fun updateView() {
        titleBar.setLogoShow(true)
        titleBar.setTitle(mContext.getString(R.string.login_unify_one_key_title))
        titleBar.setSubTitle(mContext.getString(R.string.login_unify_one_key_subtitle))
        // The old problem view is hidden while the newer problem entry and its icon are shown. The
        // safe calls skip the two nullable views when the layout lacks them.
        mProblemView?.visibility = View.GONE
        mNewProblemWay.visibility = View.VISIBLE
        mProblemIcon?.visibility = View.VISIBLE
        mNewPhoneWay.text = mContext.getString(R.string.login_unify_one_key_other_phone)
        bindButton.setBtnText(mContext.getString(R.string.login_unify_one_key_btn_text))
    }

    /** Adds the carrier's clause to the agreement text and shows it. */
    open fun setOtherClause(builder: SpannableStringBuilder?) {
        builder?.append(mContext.getString(R.string.login_unify_one_key_clause))
        // A null builder sets null text, clearing the clause view.
        clauseView.text = builder
    }

    open fun initListener() {
        // Goes through StateNavigator, which records STATE_INPUT_PHONE but replaces the page only
        // for the one-key states, so no new page is pushed here.
        mNewPhoneWay.setOnClickListener { presenter.changeState(LoginState.STATE_INPUT_PHONE) }
        bindButton.setOnClickListener { presenter.loginWithThirdParty() }
    }

    override fun getNowState(): LoginState = LoginState.STATE_ONE_KEY

    override fun getMessenger(): FragmentMessenger = messager

    override fun getLoginScene(): LoginScene = messager.scene

    /**
     * The code is ignored: every error shows the network error text.
     */
    override fun onError(code: Int) = showError(R.string.login_unify_net_error)

    override fun showToast(msg: String?) = Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()

    override fun showToast(resId: Int) = showToast(mContext.getString(resId))

    override fun showError(resId: Int) = showToast(mContext.getString(resId))

    override fun showError(msg: String?) = showToast(msg)

    override fun showLoading() {
        // Made on first use and then reused, so repeated calls show the same dialog.
        loading = loading ?: DefaultLoadingDialogFactory().create(mContext, true)
        loading?.show()
    }

    override fun hideLoading() {
        loading?.dismiss()
    }

    override fun showDialog(title: String?, msg: String?, positive: String?, negative: String?,
                            positiveListener: View.OnClickListener?, negativeListener: View.OnClickListener?) {
        val dialog = AlertDialog.Builder(mContext).setTitle(title).setMessage(msg).create()
        // Adapts the dialog's click to a View.OnClickListener by passing the clicked Button. With
        // a null listener, the press only closes the dialog.
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, positive) { d, which ->
            positiveListener?.onClick((d as AlertDialog).getButton(which))
        }
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, negative) { d, which ->
            negativeListener?.onClick((d as AlertDialog).getButton(which))
        }
        dialog.show()
    }
}
