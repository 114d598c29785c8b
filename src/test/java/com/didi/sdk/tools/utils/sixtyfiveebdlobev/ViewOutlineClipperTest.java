/*
 * Checks that clipping a view to its outline turns clipping on. It must also install an outline
 * provider whose shape is a rounded rectangle covering the view's laid-out bounds with the given
 * radius.
 */
package com.didi.sdk.tools.utils.sixtyfiveebdlobev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewOutlineClipperTest {
    @Test
    public void clipsTheViewToARoundedOutlineOfItsSize() {
        View view = new View(RuntimeEnvironment.getApplication());
        // The view is laid out first, since the outline is read from its 100×40 bounds.
        view.layout(0, 0, 100, 40);
        ViewOutlineClipper.clipToOutline(view, 18f);

        assertTrue(view.getClipToOutline());
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        Rect bounds = new Rect();
        // getRect returns true only for a rectangle or rounded-rectangle outline, so this also
        // checks the kind of shape.
        assertTrue(outline.getRect(bounds));
        assertEquals(new Rect(0, 0, 100, 40), bounds);
        assertEquals(18f, outline.getRadius(), 0);
    }
}
