/*
 * Starts the stub server, signs in driver 10086 and sets a location before each test. The test
 * launches StartActivity, follows the intent it fires into MainActivity and waits for two
 * reverse-geocode requests and the message title view. It then draws the window into a bitmap and
 * saves that as a PNG.
 */
package com.peltelin.driver.gsui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.peltelin.driver.R;
import com.peltelin.driver.gsui.base.AppContext;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/**
 * The start: the launcher opens the home page. Also the README's start command, which runs the app
 * against the stub server, with driver 10086 signed in at a known location, and writes a screenshot
 * of what shows to target/screen.png once the home page has loaded.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartActivityTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start();
        TestDriver.signIn("10086");
        TestDriver.locate(39.91, 116.46);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void launcherOpensMainActivity() throws Exception {
        // The application object must already be registered as AppContext when the app starts.
        assertEquals(RuntimeEnvironment.getApplication(), AppContext.get());
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The shadow records the intent StartActivity fired, which is then used to build
        // MainActivity; StartActivity finishes itself after firing it.
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // visible() attaches the window so the views get measured and laid out.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().visible().get();
        Await.until(() -> server.count(StubServer.DRIVER_API + "geo/reverse") == 2
                && main.findViewById(R.id.msgTitleView) != null);
        // Two more seconds of main-looper time let pending UI work settle before drawing.
        shadowOf(main.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        View root = main.getWindow().getDecorView();
        // Math.max keeps both sizes at least 1, because createBitmap rejects a zero width or
        // height from an unmeasured window.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, whose target folder must
        // exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
