/*
 * Tests the web handler on the privacy page. A link with the openbrowse scheme and a URL-encoded
 * uri parameter that decodes to a non-blank address is handled: it returns true and starts an
 * ACTION_VIEW intent for the decoded address. Any other link, an openbrowse link without uri, one
 * whose uri decodes to a blank, and null all return false and start nothing.
 */
package com.peltelin.driver.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrivacyProtocolManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final PrivacyProtocolManager.WebHandler handler = PrivacyProtocolManager.INSTANCE.getWebHandler();

    @Test
    public void openbrowseLinksOpenInTheBrowser() {
        // %3A%2F%2F decodes to "://" and %2F to "/", which gives the https address checked below.
        assertTrue(handler.handleUrlLoading(app, "openbrowse://open?uri=https%3A%2F%2Fexample.com%2Fprivacy"));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/privacy", intent.getDataString());
    }

    @Test
    public void otherLinksStayInThePage() {
        assertFalse(handler.handleUrlLoading(app, "https://example.com/privacy"));
        assertFalse(handler.handleUrlLoading(app, "openbrowse://open"));
        // %20 decodes to a single space, which counts as blank.
        assertFalse(handler.handleUrlLoading(app, "openbrowse://open?uri=%20"));
        assertFalse(handler.handleUrlLoading(app, (String) null));
        // Null shows that none of the four links above started an activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
