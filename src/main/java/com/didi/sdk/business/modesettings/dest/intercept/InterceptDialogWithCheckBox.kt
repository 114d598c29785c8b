/*
 * A dialog fragment built from a DialogServiceProvider.DialogInfo. newInstance moves the info's
 * two click callbacks onto the fragment and stores the rest of the info as a serializable
 * argument. When its view is created, the fragment hides the view with id content and calls an
 * optional init callback. refreshView shows or hides the message text and sets the button row's
 * top margin to match. getCachedView keeps findViewById results per id until onDestroyView clears
 * them.
 */
package com.didi.sdk.business.modesettings.dest.intercept

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.view.dialog.normal.KfDialogFragment
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.sdk.util.StringUtils

/**
 * 包含checkbox的拦截dialog
 */
class InterceptDialogWithCheckBox : KfDialogFragment() {

    private var viewCache: HashMap<Int, View?>? = null
    private var onInterceptPageInitCallback: OnInterceptPageInitCallBack? = null

    companion object {

        fun newInstance(dialogInfo: DialogServiceProvider.DialogInfo): KfDialogFragment {
            val fragment = InterceptDialogWithCheckBox()
            fragment.setCloseClickCallBack(dialogInfo.closeClickCallBack)
            fragment.setBtnClickCallback(dialogInfo.btnClickCallback)
            // The callbacks are nulled on the info only after being handed to the fragment, so the
            // serialized arguments carry the info without them.
            dialogInfo.closeClickCallBack = null
            dialogInfo.btnClickCallback = null
            val bundle = Bundle()
            bundle.putSerializable("intent_intercept_page_info", dialogInfo)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content: View = view.findViewById(R.id.content)
        content.visibility = View.GONE
        // Unset on an instance the system recreated (after a rotation, say): then nobody is told.
        onInterceptPageInitCallback?.onViewInit()
    }

    override fun refreshView(info: DialogServiceProvider.DialogInfo?) {
        super.refreshView(info)
        // The button row must sit in a LinearLayout, or this cast throws; info must also be
        // non-null for the check below.
        val params = mButtonLayout.layoutParams as LinearLayout.LayoutParams
        if (!StringUtils.isEmpty(info!!.content)) {
            mContent.visibility = View.VISIBLE
            mContent.setText(StringUtils.formatContent(info.content, AppInfoService.getInstance().appName))
            val contentParams = mContent.layoutParams as LinearLayout.LayoutParams
            contentParams.gravity = info.contentGravity
            mContent.setLayoutParams(contentParams)
            // Text shown means a 34dp gap above the buttons; with no text the gap is 0, so the
            // buttons close up.
            params.topMargin = resources.getDimensionPixelSize(R.dimen._34_dp)
        } else {
            mContent.visibility = View.GONE
            params.topMargin = 0
        }
        mButtonLayout.layoutParams = params
    }

    fun setOnInterceptPageInitCallBack(callback: OnInterceptPageInitCallBack) {
        onInterceptPageInitCallback = callback
    }

    /**
     * Cached views belong to the destroyed view tree, so the cache is emptied here and refilled
     * from the next view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    fun getCachedView(i: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache?.get(i)
        // A null result is stored too, so an id that isn't found is looked up again on every call.
        if (view == null) {
            var view = getView()
            // No view exists before creation or after destruction; the cache is left unchanged
            // then.
            if (view == null) {
                return null
            }
            view = view.findViewById(i)
            viewCache?.put(i, view)
            return view
        }
        return view
    }

    fun clearCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    interface OnInterceptPageInitCallBack {
        fun onViewInit()
    }


}
