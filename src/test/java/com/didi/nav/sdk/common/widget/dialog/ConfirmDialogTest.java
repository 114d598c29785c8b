/*
 * Shows ConfirmDialog from an activity and finds it through ShadowDialog, then checks its
 * position, its two texts and how it is dismissed.
 */
package com.didi.nav.sdk.common.widget.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.didi.nav.sdk.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConfirmDialogTest {

    @Test
    public void showsAtTheBottomAndTheConfirmAreaDismissesIt() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // The first resource fills the content text and the second fills the confirm text.
        ConfirmDialog.display(activity, R.string.map_router_carpool_passpoint, R.string.map_router_carpool_dest);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog window is pinned to the bottom of the screen.
        assertEquals(Gravity.BOTTOM, dialog.getWindow().getAttributes().gravity);
        assertEquals("途经点", ((TextView) dialog.findViewById(R.id.content_view)).getText().toString());
        assertEquals("终点", ((TextView) dialog.findViewById(R.id.confirm_view)).getText().toString());

        // Clicking the layout that wraps the confirm text, not the text view itself, must dismiss
        // the dialog.
        dialog.findViewById(R.id.confirm_view_layout).performClick();
        assertFalse(dialog.isShowing());
    }
}
