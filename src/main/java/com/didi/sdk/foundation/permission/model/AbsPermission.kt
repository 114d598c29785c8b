package com.didi.sdk.foundation.permission.model

import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.didi.sdk.business.api.DialogService
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.PermissionRequestProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R

/**
 * One kind of runtime permission. A request shows the kind's rationale over the activity while
 * the system dialog is up and hands the answer to the kind's grant and deny handlers.
 */
abstract class AbsPermission {

    /** Granted already: straight to the grant handler. Else asks, once the activity is in front. */
    fun requestPermission(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        if (ContextCompat.checkSelfPermission(activity, permission.string) == PackageManager.PERMISSION_GRANTED) {
            handlePermissionGranted(activity, callback, permission)
            return
        }
        val request = requestTask(activity, permission, RequestCallbackWrapper(this, activity, callback))
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            request.run()
        } else {
            PermissionRequestProvider.getInstance().requestPermission(activity, request)
        }
    }

    /** The task that asks for the permission. */
    protected open fun requestTask(activity: FragmentActivity, permission: Permission, callback: RequestCallback): Runnable =
            Runnable { performShowPermissionRequestDesc(activity, permission, callback) }

    /** Shows the rationale and asks the system; the callback hears the answer. */
    fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission, callback: RequestCallback?) {
        performShowPermissionRequestDesc(activity, permission)
        lateinit var launcher: ActivityResultLauncher<String>
        launcher = activity.activityResultRegistry.register(KEY + permission.requestCode,
                ActivityResultContracts.RequestPermission()) { granted ->
            launcher.unregister()
            if (granted) callback?.onPermissionGranted(permission) else callback?.onPermissionDenied(permission)
        }
        launcher.launch(permission.string)
    }

    abstract fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission)

    abstract fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    abstract fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission)

    /** Puts the rationale on top of the activity's content. */
    fun showPermissionRequestDesc(activity: FragmentActivity, title: String, desc: String) {
        dismissDialog(activity)
        val view = LayoutInflater.from(activity).inflate(R.layout.permission_request_desc, null)
        view.findViewById<TextView>(R.id.permission_desc_title).text = title
        view.findViewById<TextView>(R.id.permission_desc_content).text = desc
        activity.addContentView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    /** Takes the rationale down. */
    fun dismissDialog(activity: FragmentActivity) {
        activity.findViewById<View>(R.id.permission_request_desc)?.let { (it.parent as ViewGroup).removeView(it) }
    }

    /** The app's dialog with two buttons; cancelling it counts as the negative one. */
    fun showPermissionDialog(activity: FragmentActivity, title: String, message: String, negativeText: String,
                             negativeAction: Runnable? = null, positiveText: String, positiveAction: Runnable?) {
        val info = DialogServiceProvider.DialogInfo()
        info.title = title
        info.content = message
        info.negativeText = negativeText
        info.positiveText = positiveText
        info.btnClickCallback = DialogClickListener(positiveAction, negativeAction)
        info.closeClickCallBack = DialogServiceProvider.CloseClickCallBack { negativeAction?.run() }
        DialogService.getInstance().show<Any>(activity, info, null, null)
    }

    private companion object {
        const val KEY = "permission#"
    }
}
