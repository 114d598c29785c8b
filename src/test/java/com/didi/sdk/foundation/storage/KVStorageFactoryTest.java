/*
 * Checks that KVStorageFactory picks a storage backend according to the toggles set through
 * ToggleSettings. It also checks that values written and committed are read back by a fresh
 * storage with the same name. The commit helper turns the asynchronous commit callback into a
 * return value by polling. Toggles are reset after each test, so one test's toggle JSON cannot
 * pick the backend for the next.
 */
package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;

import com.didichuxing.apollo.sdk.ToggleSettings;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class KVStorageFactoryTest {
    @After
    public void resetToggles() {
        ToggleSettings.reset();
    }

    /** Writes, commits and reads back on the backend that the toggles pick. */
    private static void putCommitGet(String name, Class<?> backend) throws Exception {
        KVStorage storage = new KVStorageFactory().create(name);
        // The exact class proves which toggle took effect.
        assertEquals(backend, storage.getClass());
        storage.putString("name", "张师傅");
        storage.putInt("role", 1);
        storage.putBoolean("online", true);
        assertTrue(commit(storage));
        // A new factory and storage for the same name read what the commit wrote; missing keys
        // return the caller's defaults, here 7 and false.
        KVStorage again = new KVStorageFactory().create(name);
        assertEquals("张师傅", again.getString("name", null));
        assertEquals(1, again.getInt("role", 0));
        assertTrue(again.getBoolean("online", false));
        assertEquals(7, again.getInt("missing", 7));
        assertFalse(again.getBoolean("missing", false));
    }

    /**
     * Waits at most 200 rounds of 10 ms, about 2 seconds, draining the main looper each round in
     * case the callback is posted there. Null means no callback arrived, and the callers' unboxing
     * of it then throws.
     */
    private static Boolean commit(KVStorage storage) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable.
        Boolean[] done = new Boolean[1];
        storage.commit(result -> done[0] = result);
        for (int i = 0; i < 200 && done[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done[0];
    }

    /** A write that MMKV couldn't keep makes that commit report false; the next commit starts anew. */
    @Test
    public void mmkvCommitReportsALostWrite() throws Exception {
        ToggleSettings.use("{\"kfdriver_storage_switch_to_mmkv\": {\"allow\": true}}");
        // MMKV.initialize returns the MMKV root directory, where each store's file is named after
        // the store.
        File dir = new File(MMKV.initialize(RuntimeEnvironment.getApplication()));
        KVStorage storage = new KVStorageFactory().create("mmkv_lost");
        storage.putInt("role", 1);
        // Replaces the store's file with a directory of the same name, so the following write
        // cannot be kept.
        assertTrue(new File(dir, "mmkv_lost").delete() && new File(dir, "mmkv_lost").mkdir());
        storage.putInt("role", 2);
        assertFalse(commit(storage));
        // The failure does not stick: the next commit succeeds.
        assertTrue(commit(storage));
    }

    @Test
    public void eachBackendKeepsCommittedValues() throws Exception {
        // With no toggle, storage uses SharedPreferencesStorage; the preferences-optimization
        // toggle keeps that class; the MMKV toggle switches to MMKVStorage.
        putCommitGet("prefs", SharedPreferencesStorage.class);
        ToggleSettings.use("{\"kfdriver_preferences_optimization\": {\"allow\": true}}");
        putCommitGet("prefs_worker", SharedPreferencesStorage.class);
        ToggleSettings.use("{\"kfdriver_storage_switch_to_mmkv\": {\"allow\": true}}");
        putCommitGet("mmkv", MMKVStorage.class);
    }
}
