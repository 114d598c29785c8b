/*
 * A Runnable that, when run, calls the manager's checkUpgrade with the stored context and false as
 * the second argument.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.content.Context;

class SilentUpdateRunnable implements Runnable {
    final UpgradeManager callback;
    final Context context;

    SilentUpdateRunnable(UpgradeManager callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        callback.checkUpgrade(context, false);
    }
}
