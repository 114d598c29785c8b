/*
 * Parses AudioRecordConfig from JSON on a worker thread, since parsing on the main thread throws,
 * and checks the defaults from createDefault. Also builds OverlayPosition values with the builder,
 * full-screen and with explicit settings.
 */
package com.didi.sdk.business.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;

import com.didi.sdk.business.api.RecordServiceProvider.ActivityCallback.OverlayPosition;
import com.didi.sdk.business.api.RecordServiceProvider.AudioRecordConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordServiceProviderTest {

    @Test
    public void configFromJsonOffTheMainThreadAndTheDefault() throws Exception {
        // The test runs on the main thread, where fromJson throws IllegalStateException, so the
        // remaining parses run on a worker thread.
        assertThrows(IllegalStateException.class, () -> AudioRecordConfig.fromJson("{}"));
        // Slots for the parsed config, the result for a JSON array, and the exception for an empty
        // string.
        Object[] results = new Object[3];
        Thread worker = new Thread(() -> {
            results[0] = AudioRecordConfig.fromJson("{\"upload_url\":\"u\",\"prolonged_duration\":60,"
                    + "\"microphone_no_response_time\":30,\"microphone_block\":{\"time_arr\":[7,9]}}");
            // A top-level JSON array is not a config and gives null.
            results[1] = AudioRecordConfig.fromJson("[1]");
            try {
                // An empty string throws NullPointerException instead of returning null.
                AudioRecordConfig.fromJson("");
            } catch (NullPointerException e) {
                results[2] = e;
            }
        });
        worker.start();
        // join waits for the worker and makes its writes to results visible here.
        worker.join();
        AudioRecordConfig parsed = (AudioRecordConfig) results[0];
        assertEquals("u", parsed.getUploadUrl());
        // Durations are given in seconds and returned in milliseconds: 60 → 60000 and 30 → 30000.
        assertEquals(60000, parsed.getProlongedRecordTimeMillis());
        assertEquals(30000, parsed.getGrantPermissionTimeoutMillis());
        assertArrayEquals(new int[] {7, 9}, parsed.getMicrophoneBlock().getTimeArr());
        // A parsed config without an expiry field gets 0, not the default 14.
        assertEquals(0, parsed.getAudioExpiredDay());
        assertNull(results[1]);
        assertTrue(results[2] instanceof NullPointerException);

        AudioRecordConfig config = AudioRecordConfig.createDefault();
        assertEquals(5, config.getAudioSegmentLen());
        assertEquals(14, config.getAudioExpiredDay());
        assertEquals(5, config.getMaxUploadRetry());
        // The defaults, converted: 180000 ms is 180 s and 600000 ms is 600 s; the second prolonged
        // time is 0 and there is no upload URL.
        assertEquals(180000, config.getGrantPermissionTimeoutMillis());
        assertEquals(600000, config.getProlongedRecordTimeMillis());
        assertEquals(0, config.getProlongedRecordTime2Millis());
        assertNull(config.getUploadUrl());
    }

    @Test
    public void overlayPositionBuilder() {
        // setFullScreen makes the gravity END | BOTTOM and the active region the whole screen,
        // from the system display metrics.
        OverlayPosition position = new OverlayPosition.OverlayPositionBuilder().setPosition(10, 20)
                .setFullScreen().build();
        DisplayMetrics screen = Resources.getSystem().getDisplayMetrics();
        assertEquals(Gravity.END | Gravity.BOTTOM, position.getGravity());
        assertEquals(10, position.getX());
        assertEquals(20, position.getY());
        assertEquals(OverlayPosition.POSITION_MODE_DEFAULT, position.getMode());
        assertEquals(new Rect(0, 0, screen.widthPixels, screen.heightPixels), position.getActiveRegion());

        Rect region = new Rect(1, 2, 30, 40);
        // Explicit gravity, mode and region are kept; the region is stored as the same Rect
        // instance, not a copy.
        OverlayPosition set = new OverlayPosition.OverlayPositionBuilder().setGravity(Gravity.TOP)
                .setPositionMode(3, 4, OverlayPosition.POSITION_MODE_UNSET).setActiveRegion(region).build();
        assertEquals(Gravity.TOP, set.getGravity());
        assertEquals(OverlayPosition.POSITION_MODE_UNSET, set.getMode());
        assertSame(region, set.getActiveRegion());
    }
}
