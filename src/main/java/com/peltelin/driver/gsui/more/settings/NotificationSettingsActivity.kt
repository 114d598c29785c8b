/*
 * Shows whether the app may post notifications and lets the user open system settings to change
 * that. actionStart launches the screen from any context. onCreate builds the title bar and layout
 * and wires the title view's click. onStart reads the permission again each time the screen
 * becomes visible, so a change made in system settings shows after the user comes back.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PermissionGuideService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationUtil
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    companion object {
        @JvmStatic
        fun actionStart(context: Context?) {
            var mContext: Context? = context
            // A null caller falls back to the application context.
            if (mContext == null) {
                mContext = ContextProviderService.getInstance().appContext
            }
            val intent = Intent(mContext, NotificationSettingsActivity::class.java)
            // Android needs FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
            // context, such as the app context used above.
            if (mContext !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            mContext.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityConfig = BaseRawActivity.Config.Builder()
                .setShowTitleBar(true).build()

        setContentView(R.layout.activity_notification_settings)

        titleBar.setTitleHasBack(resources.getString(R.string.notification_msg), TitleBackClickListener(this))
        findViewById<KfTextView>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        refreshView(NotificationUtil.isNotificationEnabled())
    }

    /**
     * Only the status and description texts change: true picks the opened texts, false picks the
     * closed ones.
     */
    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).text = resources.getString(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).text = resources.getString(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).text = resources.getString(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).text = resources.getString(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(view: View?) {
        // Every click on a view registered here, which onCreate limits to the title view, goes to
        // notification settings. The lambda passed along shows the permission guide under the same
        // title text.
        NotificationUtil.openNotificationSettings(this) {
            PermissionGuideService.getInstance().showGuide(this, resources.getString(R.string.notification_msg))
        }
    }

}
