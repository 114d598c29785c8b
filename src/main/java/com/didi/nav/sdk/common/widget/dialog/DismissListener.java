/*
 * Click listener that dismisses the ConfirmDialog it was built with, whichever view is clicked.
 */
package com.didi.nav.sdk.common.widget.dialog;

import android.view.View;

class DismissListener implements View.OnClickListener {

    final ConfirmDialog dialog;

    DismissListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
