/*
 * Checks Display.display through ImageLoader's callback. A bitmap requested from a worker thread
 * is shown on the view, and the same drawable is handed to the callback. A missing file's failure,
 * when the callback reports it handled, leaves the view empty. Each test waits for exactly one
 * outcome.
 */
package com.didi.sdk.tools.imageloader.display;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.didi.sdk.tools.imageloader.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.Await;

@RunWith(RobolectricTestRunner.class)
public class DisplayTest {
    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    private final List<Object> outcomes = new ArrayList<>();

    {
        // Gives the view a fixed 8 by 8 size before any load.
        view.setLayoutParams(new ViewGroup.LayoutParams(8, 8));
    }

    /** Records each outcome; a failure is reported as handled, so Glide leaves the view alone. */
    private final ImageLoader.DisplayCallback callback = new ImageLoader.DisplayCallback() {
        @Override
        public boolean onLoadFail() {
            // Returning true reports the failure as handled.
            outcomes.add("fail");
            return true;
        }

        @Override
        public boolean onLoadSucceed(Drawable drawable) {
            outcomes.add(drawable);
            return false;
        }
    };

    private void awaitOutcome() throws InterruptedException {
        // Waits for the first outcome, then requires exactly one.
        Await.until(() -> !outcomes.isEmpty());
        assertEquals(1, outcomes.size());
    }

    @Test
    public void imageRequestedOffTheMainThreadIsShownThroughTheCallback() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Thread worker = new Thread(() -> Display.display(view, bitmap, 0, 0, callback, false,
                ImageLoader.Shape.NORMAL));
        worker.start();
        worker.join();
        // The worker has finished, yet the view is still empty, so the drawable is set later
        // rather than on the worker.
        assertNull(view.getDrawable());
        awaitOutcome();
        // The drawable given to the callback is the one on the view, at the bitmap's width of 8.
        assertSame(outcomes.get(0), view.getDrawable());
        assertEquals(8, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aFailureHandledByTheCallbackLeavesTheViewAsItIs() throws Exception {
        // Even with a drawable resource passed in, the view stays empty after the handled failure.
        Display.display(view, new File("missing.png"), 0, android.R.drawable.ic_delete, callback, true,
                ImageLoader.Shape.CIRCLE);
        awaitOutcome();
        assertEquals("fail", outcomes.get(0));
        assertNull(view.getDrawable());
    }
}
