/*
 * Shows a full-width dialog at the bottom of the screen with a message text and a confirm text,
 * both given as string resource IDs. The constructor builds the whole view, so the setters can be
 * called right after construction. Tapping the confirm area dismisses the dialog through
 * DismissListener. display runs construction, both setters and show in one call.
 */
package com.didi.nav.sdk.common.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;

/**
 * 确认提示弹窗
 *
 */
public class ConfirmDialog extends Dialog {

    private TextView contentView;

    private TextView confirmView;

    public ConfirmDialog(Context context) {
        super(context, R.style.Mapdialog);
        initViews();
    }

    /**
     * Must run before either setter, because it fills contentView and confirmView. The dismiss
     * listener is attached to confirm_view_layout rather than to confirm_view itself.
     */
    private void initViews() {
        super.setContentView(R.layout.nav_dialog_view);
        contentView = (TextView) findViewById(R.id.content_view);
        confirmView = (TextView) findViewById(R.id.confirm_view);
        findViewById(R.id.confirm_view_layout).setOnClickListener(new DismissListener(this));
        Window dialogWindow = getWindow();
        // The window attributes are read, changed and then written back; without setAttributes the
        // gravity, width and alpha changes would not take effect.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
    }

    /**
     * The int goes to TextView.setText(int), so it is a string resource ID, not a number to
     * display.
     */
    public void setContentText(int content) {
        contentView.setText(content);
    }

    public void setConfirmText(int confirm) {
        confirmView.setText(confirm);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public static void display(Context context, int content, int confirm) {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentText(content);
        dialog.setConfirmText(confirm);
        dialog.show();
    }
}
