/*
 * Callback for the upgrade request. onProgress passes the update type, stored context and toast
 * flag to UpgradeManager.handleProgress. onFailure logs the code and clears the manager's
 * requesting flag. Only when showToast is set does it also post a RequestFailedRunnable to the
 * manager's main handler.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.content.Context;

import com.didichuxing.upgrade.util.UpgradeLog;

class ProgressListener implements com.didichuxing.upgrade.net.UpgradeRequest.Callback {
    final UpgradeManager owner;
    final Context context;
    final boolean showToast;

    ProgressListener(UpgradeManager owner, Context context, boolean showToast) {
        this.owner = owner;
        this.context = context;
        this.showToast = showToast;
    }

    @Override
    public void onProgress(int versionCode, int updateType) {
        UpgradeManager.handleProgress(owner, context, updateType, showToast);
    }

    @Override
    public void onFailure(int errorCode) {
        UpgradeLog.d("UpgradeSDK", "request cube failed. errorCode = " + errorCode);
        owner.isRequesting = false;
        if (showToast) {
            owner.mainHandler.post(new RequestFailedRunnable(this));
        }
    }
}
