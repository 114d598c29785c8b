/*
 * A Runnable that, when run, calls the manager's checkUpgrade with the stored context and true as
 * the second argument.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.content.Context;

class ForcedUpdateRunnable implements Runnable {
    final UpgradeManager callback;
    final Context context;

    ForcedUpdateRunnable(UpgradeManager callback, Context context) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    public void run() {
        callback.checkUpgrade(context, true);
    }
}
