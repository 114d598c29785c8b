/*
 * Checks that the default loading dialog factory sets the dim-behind window flag only when asked.
 * It also checks that the dialog's content holds a progress spinner.
 */
package com.didi.sdk.tools.widgets.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DefaultLoadingDialogFactoryTest {
    @Test
    public void dimsBehindOnlyWhenAsked() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialogFactory factory = new DefaultLoadingDialogFactory();
        LoadingDialog dimmed = factory.create(activity, true);
        LoadingDialog clear = factory.create(activity, false);
        // Both dialogs are shown before their window flags are read.
        dimmed.show();
        clear.show();
        int dim = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        assertEquals(dim, dimmed.getWindow().getAttributes().flags & dim);
        assertEquals(0, clear.getWindow().getAttributes().flags & dim);
        // The spinner must be the first child of the dialog's content frame.
        ViewGroup content = clear.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof ProgressBar);
    }
}
