/*
 * Tests the driver config provider against a stub server: the poll at app start, explicit
 * refreshes, refresh on login, reload from storage on a config event, and the polling interval.
 * Each test clears the stored config and waits for the first poll, so later request counts start
 * from one. Values are read through the provider from DriverInfoService, while the raw JSON is
 * kept under config in the driver_config store.
 */
package com.peltelin.driver.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.DriverEventManager;
import com.didi.sdk.business.api.DriverInfoService;
import com.didi.sdk.business.api.DriverInfoServiceProvider;
import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.Await;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DriverSessionServiceTest {
    /**
     * The config request's full path on the stub driver API, used to count requests.
     */
    private static final String CONFIG = StubServer.DRIVER_API + ConfigRequest.PATH;

    private StubServer server;
    private final DriverInfoServiceProvider.ConfigProvider config =
            DriverInfoService.getInstance().getConfigProvider();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        // Empty JSON, so each test starts with no stored config.
        DriverConfigStore.getInstance().update("{}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The app's start polls at once; this waits for that poll's answer. */
    private void awaitFirstPoll() throws Exception {
        // Version 3 is what the stub's config answer carries, and a single request means only the
        // start poll has run.
        Await.until(() -> config.getConfigVersion() == 3);
        assertEquals(1, server.count(CONFIG));
    }

    @Test
    public void refreshLoadsAndKeepsTheConfig() throws Exception {
        awaitFirstPoll();
        // Cleared again, so the values below can only have come from this refresh.
        DriverConfigStore.getInstance().update("{}");
        boolean[] told = new boolean[2];
        config.refresh(new DriverInfoServiceProvider.ConfigProvider.RefreshCallback() {
            @Override
            public void onSuccess() {
                told[0] = true;
            }

            @Override
            public void onFailure() {
                told[1] = true;
            }
        });
        Await.until(() -> told[0]);
        assertEquals("https://driver-app.example/help", config.getHelpUrl());
        assertEquals(30000, config.getHeartbeatInterval());
        assertEquals(1, config.getListenMode());
        assertEquals("版本", config.getAboutInfo().getJSONObject(0).getString("title"));
        // getJsonArray by key gives the same array as getAboutInfo, and an absent key gives null
        // from getString.
        assertEquals(config.getAboutInfo().toString(), config.getJsonArray("about_info").toString());
        assertEquals(800, config.getJsonArray("broad_order_anim").getJSONObject(0).getInt("duration"));
        assertNull(config.getString("no_such_key"));
        // The raw answer is persisted, including its version.
        String kept = new KVStorageFactory().create("driver_config").getString("config", null);
        assertTrue(kept, kept.contains("\"config_version\":3"));

        server.stop();
        config.refresh(new DriverInfoServiceProvider.ConfigProvider.RefreshCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure() {
                told[1] = true;
            }
        });
        Await.until(() -> told[1]);
        // A failed refresh calls onFailure and keeps the last loaded version, 3.
        assertEquals(3, config.getConfigVersion());
    }

    @Test
    public void loginRefreshesAndConfigEventReloads() throws Exception {
        awaitFirstPoll();
        DriverConfigStore.getInstance().update("{}");
        // Logging out and then in triggers a second request, counted as 2.
        DriverEventManager.getInstance().notifyLoginStateChanged(false);
        DriverEventManager.getInstance().notifyLoginStateChanged(true);
        Await.until(() -> config.getConfigVersion() == 3);
        assertEquals(2, server.count(CONFIG));

        KVStorage storage = new KVStorageFactory().create("driver_config");
        storage.putString("config", "{\"config_version\":4,\"notice\":\"新通知\"}");
        storage.commit(null);
        // Writing to storage alone does not change what the provider returns. notifyConfigUpdated
        // reloads it, at version 4, with no new request.
        assertEquals("今日高峰期请注意安全驾驶", config.getNotice());
        DriverEventManager.getInstance().notifyConfigUpdated();
        assertEquals("新通知", config.getNotice());
        assertEquals(4, config.getConfigVersion());
        assertEquals(2, server.count(CONFIG));
    }

    @Test
    public void pollsAtTheConfiguredInterval() throws Exception {
        awaitFirstPoll();
        // 119 s of looper time bring no second poll and the 120th second does, so the interval is
        // 120 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(119));
        assertEquals(1, server.count(CONFIG));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Await.until(() -> server.count(CONFIG) == 2);
    }
}
