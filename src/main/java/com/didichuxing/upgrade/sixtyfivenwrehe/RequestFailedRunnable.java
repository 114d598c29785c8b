/*
 * Shows a short toast, in the ProgressListener's context, saying the upgrade check failed; as a
 * Runnable it can be posted to the main thread.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.widget.Toast;

import com.peltelin.driver.R;

/**
 * Tells the user that the upgrade check failed.
 */
class RequestFailedRunnable implements Runnable {
    final ProgressListener listener;

    RequestFailedRunnable(ProgressListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        Toast.makeText(listener.context, R.string.upgrade_check_failed, Toast.LENGTH_SHORT).show();
    }
}
