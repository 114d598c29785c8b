/*
 * Checks Marker against a NativeBridge renderer, driven through a MapContext whose render thread
 * applies the changes. Changes are queued to that thread, so tests call rendered() before reading
 * renderer state. Tests check adding, updating and removing a marker, flags taken from options,
 * and markers bound to a duration handle.
 */
package com.didi.hawaii.mapsdkv2.core.marker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.NativeBridge;
import com.didi.map.outer.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MarkerTest {
    private final NativeBridge renderer = new NativeBridge();
    private final MapContext map = new MapContext(renderer);

    private static Icon icon(String key) {
        return new Icon(key, Bitmap.createBitmap(20, 40, Bitmap.Config.ARGB_8888));
    }

    private Marker.MarkerOptions options() {
        Marker.MarkerOptions options = new Marker.MarkerOptions();
        options.setLatLng(0, 0);
        options.setIcon(icon("car"));
        return options;
    }

    /** Waits until the render thread has run every task posted so far. */
    private void rendered() throws Exception {
        // Blocks on the future of an empty task posted after all earlier ones.
        map.post(() -> null).get();
    }

    @Test
    public void aMarkerIsAddedChangedAndRemovedOnTheRenderer() throws Exception {
        Marker marker = new Marker(map, options());
        map.addOverlay(marker);
        rendered();
        // drawn is the renderer's live state for this marker, so the later assertions see updates
        // without fetching it again.
        NativeBridge.MarkerState drawn = renderer.getMarker(marker.nativeId);
        assertEquals("car", drawn.icon);
        assertTrue(drawn.visible);

        marker.setPosition(new LatLng(39.9, 116.4));
        marker.setIcon(icon("taxi"));
        marker.setScale(new PointF(2, 3));
        marker.setRotation(90);
        marker.setAlpha(0.5f);
        marker.setOffset(new PointF(4, 6));
        rendered();
        assertEquals(39.9, drawn.lat, 0);
        assertEquals(116.4, drawn.lng, 0);
        assertEquals("taxi", drawn.icon);
        // Only the y parts are checked: 3 from PointF(2, 3) for scale and 6 from PointF(4, 6) for
        // offset.
        assertEquals(3, drawn.scaleY, 0);
        assertEquals(90, drawn.rotation, 0);
        assertEquals(0.5f, drawn.alpha, 0);
        assertEquals(6, drawn.offsetY, 0);

        // setVisibleNow is asserted with no render wait, and a hidden marker reports an empty
        // screen rectangle.
        marker.setVisibleNow(false);
        assertEquals(new RectF(), marker.getRect());
        assertFalse(drawn.visible);

        map.removeOverlay(marker);
        rendered();
        // After removal the renderer holds no marker at id 0, nativeId is -2 and isReady is false.
        assertNull(renderer.getMarker(0));
        assertEquals(-2, marker.nativeId);
        assertFalse(marker.isReady());
    }

    @Test
    public void optionsFlagsOffsetAndDurationHandlesReachTheRightPlaces() throws Exception {
        Marker.MarkerOptions options = options();
        options.setClickable(true);
        // The flags are read back below: visible flag false gives isVisible false, and sticky flag
        // false gives isRemovable false.
        options.setVisibleFlag(false);
        options.setPinned(true);
        options.setStickyFlag(false);
        Marker marker = new Marker(map, options);
        assertTrue(marker.isClickable());
        assertFalse(marker.isVisible());
        assertTrue(marker.isPinned());
        assertFalse(marker.isRemovable());

        // The offset is kept, so the screen rectangle moves with it.
        marker.setOffset(new PointF(5, 7));
        assertEquals(5, marker.getOffsetX(), 0);
        assertEquals(7, marker.getOffsetY(), 0);

        // A marker on a duration handle is shown, hidden and removed by that handle.
        int handle = 0;
        // Loops until addMarker returns a non-zero id to use as the handle. The last assertion
        // checks that the marker at id 0 is still visible after the handle's marker is removed.
        while (handle == 0) {
            handle = renderer.addMarker(1, 1, "ring", 0, 0, 1, 1, 0, 0, 0, 0, 0,
                    false, false, false, false, false, false, 0, 1, true, false, null);
        }
        Marker.MarkerOptions timed = options();
        timed.setDuration(handle);
        Marker ring = new Marker(map, timed);
        map.addOverlay(ring);
        // Hiding and removing the timed marker act on the handle's renderer entry, as the
        // assertions on getMarker(handle) show.
        ring.setVisibleNow(false);
        rendered();
        assertFalse(renderer.getMarker(handle).visible);
        map.removeOverlay(ring);
        rendered();
        assertNull(renderer.getMarker(handle));
        assertTrue(renderer.getMarker(0).visible);
    }

    @Test
    public void optionsSettersAndRendererAgreeOnVisibility() throws Exception {
        Marker marker = new Marker(map, options());
        map.addOverlay(marker);
        // Re-applying the same options after the marker is added keeps both the marker and its
        // renderer entry visible.
        marker.applyOptions(options());
        rendered();
        NativeBridge.MarkerState drawn = renderer.getMarker(marker.nativeId);
        assertTrue(marker.isVisible());
        assertTrue(drawn.visible);
        // Once the render thread catches up, setSize(40, 40) shows as width 40 and
        // setVisible(false) hides the drawn marker.
        marker.setSize(40, 40);
        marker.setVisible(false);
        rendered();
        assertEquals(40, drawn.width);
        assertFalse(drawn.visible);
    }
}
