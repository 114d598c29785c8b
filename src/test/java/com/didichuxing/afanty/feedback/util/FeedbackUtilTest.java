/*
 * Tests the feedback utilities one concern at a time: number and size formatting, the trusted-URL
 * and trusted-WebView checks, toasts, the feedback cache folder and map-to-JSON conversion. Each
 * test calls the static helpers directly, and Robolectric supplies the application context and the
 * toast shadow.
 */
package com.didichuxing.afanty.feedback.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FeedbackUtilTest {

    @Test
    public void numbersAndSizesAreRoundedHalfUpInTheirUnit() {
        // 2.675 gives 2.68, so the half is rounded up on the decimal value as written; the binary
        // double just below 2.675 would round down. Whole numbers still show two places.
        assertEquals("2.68", FeedbackUtil.formatDouble(2.675));
        assertEquals("3.00", FeedbackUtil.formatDouble(3));
        // Sizes below 1024 stay in bytes with no decimals. 1536 / 1024 = 1.5 gives 1.50KB, and 2L
        // << 40 = 2^41 bytes = 2048 GB stays in GB, the largest unit used.
        assertEquals("1023B", FeedbackUtil.formatSize(1023));
        assertEquals("1.50KB", FeedbackUtil.formatSize(1536));
        assertEquals("1.00MB", FeedbackUtil.formatSize(1024 * 1024));
        assertEquals("2048.00GB", FeedbackUtil.formatSize(2L << 40));
    }

    @Test
    public void onlyListedHostsAndTheirSubdomainsAreTrusted() {
        // A host is accepted when it equals a listed host or is a subdomain of one, and a string
        // with no scheme is accepted when its host part is listed. A bare prefix before the name,
        // or the listed name inside a longer host, is rejected.
        assertTrue(FeedbackUtil.isTrustedUrl("https://cmbchina.com/a"));
        assertTrue(FeedbackUtil.isTrustedUrl("m.render.alipay.com/pay"));
        assertFalse(FeedbackUtil.isTrustedUrl("https://evilcmbchina.com/"));
        assertFalse(FeedbackUtil.isTrustedUrl("https://cmbchina.com.evil.org/"));
        assertFalse(FeedbackUtil.isTrustedUrl("not a url"));
        assertFalse(FeedbackUtil.isTrustedWebView(null));
        // What a device's WebView answers once a trusted page has redirected to another site.
        WebView redirected = new WebView(RuntimeEnvironment.getApplication()) {
            @Override
            public String getOriginalUrl() {
                return "https://cmbchina.com/a";
            }

            @Override
            public String getUrl() {
                return "https://evil.org/";
            }
        };
        // A trusted original URL is not enough: the current URL is off the list, so the WebView is
        // not trusted.
        assertFalse(FeedbackUtil.isTrustedWebView(redirected));
    }

    @Test
    public void toastShowsOverTheApplication() {
        FeedbackUtil.showToast("已提交");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cacheDirIsMadeUnderTheAppCacheOnlyForAContext() {
        Context context = RuntimeEnvironment.getApplication();
        FeedbackCacheDir.init(context);
        // A later init with null leaves the directory made from the context in place.
        FeedbackCacheDir.init(null);
        File dir = FeedbackCacheDir.getFeedbackDir();
        assertEquals(new File(context.getCacheDir(), "feedback"), dir);
        assertTrue(dir.isDirectory());
    }

    @Test
    public void mapsBecomeJsonKeepingOnlyTheSupportedValueTypes() {
        // Null gives an empty string, not {}.
        assertEquals("", JsonUtil.toJsonString(null));
        assertEquals("{}", JsonUtil.toJsonString(Map.of()));
        Map<String, Object> nested = new LinkedHashMap<>();
        nested.put("n", 1L);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", true);
        map.put("c", List.of("x", 2.5, false, Map.of("d", "e")));
        map.put("m", nested);
        map.put("z", null);
        // Null values and booleans are dropped, both at the top level and inside lists. Ints,
        // longs, doubles, strings, lists and nested maps are kept, in insertion order.
        assertEquals("{\"a\":1,\"c\":[\"x\",2.5,{\"d\":\"e\"}],\"m\":{\"n\":1}}", JsonUtil.toJsonString(map));
    }
}
