package com.peltelin.driver.config;

import org.json.JSONArray;

/**
 * Base of the session service's parts: JSON arrays come from the driver's config.
 */
public class BaseProvider {
    public JSONArray getJsonArray(String key) {
        return DriverConfigStore.getInstance().getJsonArray(key);
    }
}
