package com.peltelin.driver.config;

import androidx.annotation.Nullable;

import com.didi.sdk.foundation.storage.KVStorage;
import com.didi.sdk.foundation.storage.KVStorageFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The driver's config as the server last sent it, kept in the key-value storage "driver_config"
 * and read into memory by load/reload.
 */
public final class DriverConfigStore {
    private static final String STORE_NAME = "driver_config";
    private static final String CONFIG_KEY = "config";

    private static final DriverConfigStore INSTANCE = new DriverConfigStore();

    private volatile JSONObject config = new JSONObject();
    private boolean loaded;

    private DriverConfigStore() {
    }

    public static DriverConfigStore getInstance() {
        return INSTANCE;
    }

    /** Reads the stored config once. */
    public synchronized void load() {
        if (!loaded) {
            reload();
        }
    }

    /** Reads the stored config again. */
    public synchronized void reload() {
        config = parse(storage().getString(CONFIG_KEY, null));
        loaded = true;
    }

    /** Keeps a config the server sent and makes it the current one. */
    synchronized void update(String json) {
        KVStorage storage = storage();
        storage.putString(CONFIG_KEY, json);
        storage.commit(null);
        config = parse(json);
        loaded = true;
    }

    private static KVStorage storage() {
        return new KVStorageFactory().create(STORE_NAME);
    }

    private static JSONObject parse(String json) {
        try {
            return json == null ? new JSONObject() : new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public long getConfigVersion() {
        return config.optLong("config_version");
    }

    public boolean isFeatureEnabled() {
        return config.optBoolean("feature_enabled");
    }

    public String getHelpUrl() {
        return config.optString("help_url");
    }

    public String getAgreementUrl() {
        return config.optString("agreement_url");
    }

    public String getServiceUrl() {
        return config.optString("service_url");
    }

    public String getGuideUrl() {
        return config.optString("guide_url");
    }

    public String getSettingsUrl() {
        return config.optString("settings_url");
    }

    public String getContactUrl() {
        return config.optString("contact_url");
    }

    public long getLocationInterval() {
        return config.optLong("location_interval");
    }

    public long getHeartbeatInterval() {
        return config.optLong("heartbeat_interval");
    }

    public long getOrderTimeout() {
        return config.optLong("order_timeout");
    }

    @Nullable
    public String getNotice() {
        return getString("notice");
    }

    public int getListenMode() {
        return config.optInt("listen_mode");
    }

    /** The value under {@code key}, or null when the config has none. */
    @Nullable
    public String getString(String key) {
        return config.has(key) ? config.optString(key) : null;
    }

    public long getLong(String key, long defValue) {
        return config.optLong(key, defValue);
    }

    public JSONArray getJsonArray(String key) {
        return config.optJSONArray(key);
    }

    public JSONArray getBroadOrderAnim() {
        return getJsonArray("broad_order_anim");
    }
}
