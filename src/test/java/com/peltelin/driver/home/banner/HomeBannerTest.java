/*
 * Runs the home popup banner from the launcher against the stub server. setUp clears HomeBanner
 * and signs a driver in, and open goes from StartActivity into a visible MainActivity and waits
 * for the popup or the network error layout. The helpers find the popup fragment, its pager, the
 * resumed page and a page's WebView, and count tracked events. The tests cover paging from the
 * image page to a web page, closing a page, an image click opening its preloaded link, dismissal
 * by a running-order broadcast, and error tracking across a server outage.
 */
package com.peltelin.driver.home.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.didi.onehybrid.container.FusionWebView;
import com.didi.onehybrid.resource.FusionUrlPreloader;
import com.didi.sdk.foundation.hybrid.WebActivity;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.didichuxing.omega.sdk.EventTracker;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.home.banner.internal.PopupDialogFragment;
import com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs.ImageFragment;
import com.peltelin.driver.home.banner.internal.sixtyfiveuzlyyhuzs.PopupWebViewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/** The home popup banner, from the launcher against the stub server (banner.json). */
@RunWith(RobolectricTestRunner.class)
public class HomeBannerTest {
    private static final String BANNER = StubServer.DRIVER_API + "home/banner";
    private StubServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Clears the banner state left by an earlier test before the server starts.
        HomeBanner.release();
        server = StubServer.start();
        TestDriver.signIn("10086");
    }

    @After
    public void tearDown() {
        // tearDown uses the controller set by open, so every test must call open.
        controller.pause().stop().destroy();
        server.stop();
        TestDriver.signIn("");
    }

    private void open() throws Exception {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        controller = Robolectric.buildActivity(MainActivity.class, shadowOf(start).getNextStartedActivity()).setup().visible();
        activity = controller.get();
        // Either outcome ends the wait, so a failed load does not hang the test.
        Await.until(() -> popup() != null || activity.findViewById(R.id.net_error_layout).getVisibility() == View.VISIBLE);
    }

    private PopupDialogFragment popup() {
        // Idling first lets pending fragment transactions commit before the lookup; the result is
        // null once the popup is dismissed.
        shadowOf(Looper.getMainLooper()).idle();
        return (PopupDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PopupFragment");
    }

    private ViewPager pager() {
        // The popup's root view is the pager.
        return (ViewPager) popup().requireView();
    }

    /** The page on screen, the only one resumed. */
    private Fragment page() throws Exception {
        // Only the page on screen is resumed, and the wait covers the time until the pager has
        // resumed one.
        Await.until(() -> popup().getChildFragmentManager().getFragments().stream().anyMatch(Fragment::isResumed));
        return popup().getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
    }

    private static WebView webView(Fragment page) {
        // The web container's first child is the FusionWebView holding the page's WebView.
        return ((FusionWebView) ((ViewGroup) page.requireView().findViewById(R.id.web_container)).getChildAt(0)).getWebView();
    }

    private static long tracked(String event, String type) {
        // Counts events with this id; a null type matches any type.
        return EventTracker.events().stream().filter(e -> e.id.equals(event) && (type == null || type.equals(e.attrs.get("type")))).count();
    }

    @Test
    public void homePageShowsAnImagePageThenAWebPage() throws Exception {
        open();
        assertTrue(popup().requireDialog().isShowing());
        // banner.json gives two pages, an image and then a web page.
        assertEquals(2, pager().getAdapter().getCount());
        assertTrue(page() instanceof ImageFragment);

        pager().setCurrentItem(1);
        Fragment web = page();
        assertTrue(web instanceof PopupWebViewFragment);
        // The web page loads its link from the stub server.
        Await.until(() -> (server.url() + "/h5/banner?id=notice").equals(shadowOf(webView(web)).getLastLoadedUrl()));
        // Paging did not fetch the banner again.
        assertEquals(1, server.count(BANNER));
    }

    @Test
    public void closingAPageThenClickingAPageWithoutLinkDismissesThePopup() throws Exception {
        open();
        // Closing the image page removes it from the pager, leaving only the web page.
        page().requireView().findViewById(R.id.iv_close).performClick();
        assertEquals(1, pager().getAdapter().getCount());
        Fragment web = page();
        assertTrue(web instanceof PopupWebViewFragment);

        ((View) webView(web).getParent()).performClick();
        assertNull(popup());
        assertNull(HomeBanner.Companion.getPopup(HomeBanner.Companion.getBannerTag()));
        assertEquals(1, server.count(BANNER));
    }

    @Test
    public void imageClickOpensItsPreloadedLink() throws Exception {
        open();
        String link = server.url() + "/h5/banner?id=rain";
        // Waits until the link's preload has finished downloading.
        Await.until(() -> FusionUrlPreloader.get(link) != null && FusionUrlPreloader.get(link).isDone());
        // Baseline taken before the click, because earlier clicks may already be in the tracker.
        long clicks = tracked("d_swan_popup_ck_s1", null);

        page().requireView().findViewById(R.id.image_view).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());
        // The link reaches the web page through the webview_url extra.
        assertEquals(link, opened.getStringExtra("webview_url"));
        assertEquals(clicks + 1, tracked("d_swan_popup_ck_s1", null));
        // The click also notifies the server, and the popup stays open.
        Await.until(() -> server.count(BANNER + "/notify") == 1);
        assertNotNull(popup());

        // The web page that opens it is given the preloaded page.
        WebActivity page = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        WebView view = ((FusionWebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0)).getWebView();
        assertEquals(link, shadowOf(view).getLastLoadedUrl());
        // A minimal main-frame GET request for the link, enough for the WebViewClient's intercept.
        WebResourceRequest request = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(link); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
        // The first intercept serves the preloaded HTML.
        String html = new String(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request).getData().readAllBytes(), "UTF-8");
        assertTrue(html.contains("雨天出车奖"));
        // The preload then reads as not finished and a second intercept returns null, so the
        // preloaded body is served only once.
        assertFalse(FusionUrlPreloader.get(link).isFinished());
        assertNull(shadowOf(view).getWebViewClient().shouldInterceptRequest(view, request));
    }

    @Test
    public void runningOrderBroadcastHidesTheBanner() throws Exception {
        open();
        // A result of 1 leaves the popup up, and -1 dismisses it.
        BroadcastUtils.sendBroadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", 1));
        assertNotNull(popup());
        BroadcastUtils.sendBroadcast(new Intent("action_running_order_result").putExtra("param_running_order_result", -1));
        assertNull(popup());
    }

    /** An error is tracked unless the network failed; after either, the next request goes. */
    @Test
    public void errorsAreTrackedUnlessTheNetworkFailedAndEndTheRequest() throws Exception {
        // Baseline of type 2 errors, since earlier tests may have tracked some.
        long errors = tracked("d_swan_popup", "2");
        // For driver 10088 the stub server's banner answer is tracked as one type 2 error.
        TestDriver.signIn("10088");
        open();
        Await.until(() -> tracked("d_swan_popup", "2") == errors + 1);

        // With the server down the request fails on the network; the pause and idle let that
        // failure come back.
        server.stop();
        HomeBanner.request(activity);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        server = StubServer.start();
        TestDriver.signIn("10086");
        // Keeps requesting until the restarted server's banner shows, which shows the failed
        // request no longer blocks new ones.
        Await.until(() -> {
            HomeBanner.request(activity);
            return popup() != null;
        });
        // The network failure tracked no error, and the count is of the restarted server alone.
        assertEquals(errors + 1, tracked("d_swan_popup", "2"));
        assertEquals(1, server.count(BANNER));
    }
}
