package com.didi.sdk.business.view.dialog.normal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

/**
 * The app's dialog page: title, content, a checkbox and two buttons, from the DialogInfo in its
 * arguments. A button tells the button callback which button it was and whether the box is
 * checked (1) or not (0); the close button tells the close callback. Either dismisses it.
 */
open class KfDialogFragment : DialogFragment() {
    private var closeClickCallBack: DialogServiceProvider.CloseClickCallBack? = null
    private var btnClickCallback: DialogServiceProvider.ButtonClickListener? = null
    protected lateinit var mContent: KfTextView
    protected lateinit var mButtonLayout: View

    fun setCloseClickCallBack(callback: DialogServiceProvider.CloseClickCallBack?) {
        closeClickCallBack = callback
    }

    fun setBtnClickCallback(callback: DialogServiceProvider.ButtonClickListener?) {
        btnClickCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.kf_dialog_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mContent = view.findViewById(R.id.dialogContent)!!
        mButtonLayout = view.findViewById(R.id.dialogButtons)!!
        val checkBox = view.findViewById<CheckBox>(R.id.dialogCheckBox)!!
        view.findViewById<View>(R.id.dialogClose)!!.setOnClickListener {
            closeClickCallBack?.onClose()
            dismiss()
        }
        mapOf(R.id.dialogPositive to DialogServiceProvider.BUTTON_POSITIVE,
            R.id.dialogNegative to DialogServiceProvider.BUTTON_NEGATIVE).forEach { (id, button) ->
            view.findViewById<View>(id)!!.setOnClickListener {
                btnClickCallback?.onClick(button, if (checkBox.isChecked) 1 else 0, null)
                dismiss()
            }
        }
        refreshView(arguments?.getSerializable(KEY_PAGE_INFO) as? DialogServiceProvider.DialogInfo)
    }

    open fun refreshView(info: DialogServiceProvider.DialogInfo?) {
        val view = requireView()
        view.findViewById<KfTextView>(R.id.dialogTitle)!!.text = info?.title
        mContent.text = info?.content
        mapOf(R.id.dialogPositive to info?.positiveText, R.id.dialogNegative to info?.negativeText).forEach { (id, text) ->
            view.findViewById<KfTextView>(id)!!.apply {
                this.text = text
                visibility = if (text == null) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        const val KEY_PAGE_INFO = "intent_intercept_page_info"
    }
}
