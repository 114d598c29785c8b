package com.didi.sdk.foundation.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didichuxing.apollo.sdk.ToggleSettings;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class KVStorageFactoryTest {
    @After
    public void resetToggles() {
        ToggleSettings.reset();
    }

    /** Writes, commits and reads back on the backend that the toggles pick. */
    private static void putCommitGet(String name, Class<?> backend) throws Exception {
        KVStorage storage = new KVStorageFactory().create(name);
        assertEquals(backend, storage.getClass());
        storage.putString("name", "张师傅");
        storage.putInt("role", 1);
        storage.putBoolean("online", true);
        Boolean[] done = new Boolean[1];
        storage.commit(result -> done[0] = result);
        for (int i = 0; i < 200 && done[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done[0]);
        KVStorage again = new KVStorageFactory().create(name);
        assertEquals("张师傅", again.getString("name", null));
        assertEquals(1, again.getInt("role", 0));
        assertTrue(again.getBoolean("online", false));
        assertEquals(7, again.getInt("missing", 7));
        assertFalse(again.getBoolean("missing", false));
    }

    @Test
    public void eachBackendKeepsCommittedValues() throws Exception {
        putCommitGet("prefs", SharedPreferencesStorage.class);
        ToggleSettings.use("{\"kfdriver_preferences_optimization\": {\"allow\": true}}");
        putCommitGet("prefs_worker", SharedPreferencesStorage.class);
        ToggleSettings.use("{\"kfdriver_storage_switch_to_mmkv\": {\"allow\": true}}");
        putCommitGet("mmkv", MMKVStorage.class);
    }
}
