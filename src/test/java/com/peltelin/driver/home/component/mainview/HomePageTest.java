/*
 * Drives the driver home page end to end under Robolectric against a stub server. Each test signs
 * in a test driver at a fixed spot, runs the launcher, builds the main activity from the intent
 * the launcher started, and waits until the first load shows rows or the net-error layout. The
 * checks then read views by id, the list adapter's row types and the stub server's request count
 * per path. setUp clears singletons that outlive a single test, and tearDown destroys the activity
 * and stops the server.
 */
package com.peltelin.driver.home.component.mainview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.didi.sdk.business.api.OnlineStateService;
import com.didi.sdk.business.broadorder.BroadOrderConstants;
import com.didi.sdk.foundation.tools.BroadcastUtils;
import com.peltelin.driver.R;
import com.peltelin.driver.gsui.main.MainActivity;
import com.peltelin.driver.gsui.main.StartActivity;
import com.peltelin.driver.home.HomeRepository;
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.sdk.util.CityIdUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubserver.Await;
import stubserver.StubServer;
import stubserver.TestDriver;

/** The home page's jobs, from the launcher against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * Prefix of every path counted on the stub server, so each count is asked for as API plus the
     * endpoint, such as "home/header".
     */
    private static final String API = StubServer.DRIVER_API;
    /**
     * The failed-load test replaces this with a second server, so tearDown stops whichever one is
     * current.
     */
    private StubServer server;
    /**
     * Stays null until open() runs; the location test destroys the activity itself and sets this
     * back to null so tearDown doesn't destroy it twice.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // HomeRepository.INSTANCE lives for the whole test run, so work it still holds from an
        // earlier test is cancelled before this one starts.
        HomeRepository.INSTANCE.cancel();
        // Sticky events stay on the default bus between tests and would be handed to any page that
        // registers, so they are dropped first.
        EventBus.getDefault().removeAllStickyEvents();
        // Every test starts offline; the toggle test relies on its first click going online.
        OnlineStateService.getInstance().updateState(false);
        server = StubServer.start();
        // The driver id decides what the stub answers; the unregistered-driver test signs in with
        // another id before calling open().
        TestDriver.signIn("10086");
        TestDriver.locate(39.91, 116.46);
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
        TestDriver.signIn("");
    }

    /** Runs the launcher and the home page it opens, and waits for the first load to show. */
    private void open() throws Exception {
        // setup() takes the launcher through create, start and resume. Robolectric records the
        // activity it starts rather than running it, so that intent is read back and used to build
        // MainActivity.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        // visible() attaches the window, so clicks and visibility checks act on laid-out views.
        controller = Robolectric.buildActivity(MainActivity.class, next).setup().visible();
        activity = controller.get();
        // More than one row means the load ran past the header row; a visible error layout is the
        // way out when the load fails, as in the failed-load test.
        Await.until(() -> items().size() > 1 || view(R.id.net_error_layout).getVisibility() == View.VISIBLE);
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Keeps only each row's view type with null data, so callers can compare types only; this
     * returns an empty list while the adapter isn't set.
     */
    private List<ItemData> items() {
        RecyclerView list = (RecyclerView) view(R.id.homeListView);
        HomeListAdapter adapter = (HomeListAdapter) list.getAdapter();
        List<ItemData> items = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            items.add(new ItemData(adapter.getItemViewType(i), null));
        }
        return items;
    }

    @Test
    public void loadShowsHeaderLocationHotMapAndCards() throws Exception {
        open();
        // The location text can land after the list does, so the test waits for it before reading
        // the header views.
        Await.until(() -> text(R.id.locationView).contains("建国门"));
        assertEquals("张师傅", text(R.id.driverNameView));
        assertEquals("北京市 朝阳区建国门外大街", text(R.id.locationView));
        // The first child of the data row holds the count and its label on two lines.
        assertEquals("12单\n今日完单", ((TextView) ((ViewGroup) view(R.id.dataInfoView)).getChildAt(0)).getText().toString());
        assertEquals(3, ((ViewGroup) view(R.id.quickLinksView)).getChildCount());
        // The load also leaves the city id in CityIdUtil's shared instance.
        assertEquals("1", CityIdUtil.getInstance().getCityId());
        // Rewards and the notice, each a card.
        List<ItemData> items = items();
        // Four rows, the header first and the notice last; the reward's text is read from the
        // presenter because items() drops row data.
        assertEquals(4, items.size());
        assertEquals(HomeListAdapter.TYPE_HEADER, items.get(0).getType());
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Row 1 of the presenter's list is the reward; its text still carries the square brackets,
        // which the message card strips only when it displays the text.
        Object reward = HomeFragment.getPresenter(home).getList().getValue().get(1).getData();
        assertEquals("已完成[12]单，再完成[8]单得[50]元", ((HomeMsg) reward).getText());
        assertEquals(HomeListAdapter.TYPE_NOTICE, items.get(3).getType());
        // The driver's two hot areas show once their images are in.
        ViewGroup hotMap = (ViewGroup) view(R.id.hotMapView);
        // Both hot areas are children before their images arrive; only the second one's visibility
        // waits for its image.
        assertEquals(2, hotMap.getChildCount());
        Await.until(() -> {
            // Each poll moves the main looper on by 100 ms so posted image callbacks can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return hotMap.getChildAt(1).getVisibility() == View.VISIBLE;
        });
        // No logo: the placeholder.
        ImageView logo = (ImageView) view(R.id.logoView);
        // With no logo in the answer, the view falls back to the ic_home_icon drawable.
        Await.until(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() == R.drawable.ic_home_icon);
        // One load asks for the header once but for the reverse geocode twice; other tests wait
        // for that count of 2 to know the first load has ended.
        assertEquals(1, server.count(API + "home/header"));
        assertEquals(2, server.count(API + "geo/reverse"));
    }

    @Test
    public void unregisteredDriverGetsTheEmptyTipsAndNoOnlineButton() throws Exception {
        // The id must be switched before open(), since the first load already uses it.
        TestDriver.signIn("10087");
        open();
        // Row 1 is the empty tips, not a card, and the online button stays hidden.
        assertEquals(HomeListAdapter.TYPE_EMPTY, items().get(1).getType());
        assertEquals(View.GONE, view(R.id.modeSettingsBtn).getVisibility());
    }

    @Test
    public void failedLoadShowsNetErrorAndATapRetries() throws Exception {
        // The server is stopped before the page opens, so the first load fails and open() ends on
        // the error layout.
        server.stop();
        open();
        assertEquals(View.VISIBLE, view(R.id.net_error_layout).getVisibility());
        assertEquals(View.GONE, view(R.id.homeListView).getVisibility());

        // The field is replaced so tearDown stops the new server.
        server = StubServer.start();
        view(R.id.net_error_layout).performClick();
        Await.until(() -> view(R.id.homeListView).getVisibility() == View.VISIBLE);
        Await.until(() -> "张师傅".equals(text(R.id.driverNameView)));
    }

    @Test
    public void refreshBroadcastReloads() throws Exception {
        open();
        Await.until(() -> server.count(API + "geo/reverse") == 2);
        // The refresh broadcast reloads the page, asking for both the reward and the header a
        // second time.
        BroadcastUtils.sendBroadcast(new Intent(BroadOrderConstants.ACTION_REFRESH));
        Await.until(() -> server.count(API + "home/reward") == 2 && server.count(API + "home/header") == 2);
        // Checks that the header count stopped at 2 once the wait ended.
        assertEquals(2, server.count(API + "home/header"));
    }

    @Test
    public void onlineToggleGoesOnlineAndOfflineWithTheListeningAnimation() throws Exception {
        open();
        View button = view(R.id.modeSettingsBtn);
        View anim = view(R.id.startOffAnimView);
        assertEquals(View.GONE, anim.getVisibility());

        button.performClick();
        Await.until(() -> OnlineStateService.getInstance().isOnline());
        assertEquals(View.VISIBLE, anim.getVisibility());
        assertEquals("听单中", text(R.id.txt_listening_order));
        // After a second of looper time the status line under the animation has text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(text(R.id.tv_status2).isEmpty());

        button.performClick();
        Await.until(() -> !OnlineStateService.getInstance().isOnline());
        assertEquals(View.GONE, anim.getVisibility());
        // Each click sends exactly one request, one to go online and one to go offline.
        assertEquals(1, server.count(API + "online"));
        assertEquals(1, server.count(API + "offline"));
    }

    @Test
    public void locationButtonSpinsWhileTheLocationLoads() throws Exception {
        open();
        // Waits until the first load's two reverse-geocode requests are in before it tests the
        // button.
        Await.until(() -> server.count(API + "geo/reverse") == 2);
        // A click's load waits for one that runs: the hot map's, which the page asks for on resume
        // when a load had already ended.
        Await.until(() -> ReflectionHelpers.getStaticField(HomeRepository.class, "running") == null);
        // Two seconds of looper time let any spin that is still running finish, so the check below
        // starts from a still button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        View button = view(R.id.locRefreshButton);
        assertTrue(button.getAnimation() == null || button.getAnimation().hasEnded());

        button.performClick();
        // The spin starts at once on the click, before any answer comes in.
        assertNotNull(button.getAnimation());
        assertFalse(button.getAnimation().hasEnded());
        // The third reverse-geocode request is the one the click sent.
        Await.until(() -> server.count(API + "geo/reverse") == 3);
        // The turn that runs when the location's answer is in is the last.
        Await.until(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return button.getAnimation().hasEnded();
        });
        assertTrue(button.getAnimation().hasEnded());
        // The click reloads only the location; the header is not asked for again.
        assertEquals(1, server.count(API + "home/header"));

        // The page is destroyed here so the bus registration can be checked; setting controller to
        // null keeps tearDown from destroying it a second time.
        controller.pause().stop().destroy();
        controller = null;
        // Once the page is gone, the button must no longer be registered on the default bus.
        assertFalse(EventBus.getDefault().isRegistered(button));
    }
}
