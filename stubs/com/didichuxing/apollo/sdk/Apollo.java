/*
 * Stand-in for the remote feature-toggle SDK (outside code). Toggles come from a local settings
 * file, read again on every lookup: the system property "apollo.settings" names it, stubs/apollo.json
 * by default. Each entry is {"<toggle>": {"allow": true|false, "params": {"<key>": value}}}.
 */
package com.didichuxing.apollo.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

public final class Apollo {
    private Apollo() {
    }

    public static sixtyfivebgjlulup getToggle(String name) {
        return getToggle(name, false);
    }

    /** A toggle missing from the settings is allowed or not as {@code defaultAllow} says. */
    public static sixtyfivebgjlulup getToggle(String name, boolean defaultAllow) {
        JSONObject entry = settings().optJSONObject(name);
        boolean allow = entry == null ? defaultAllow : entry.optBoolean("allow");
        JSONObject params = entry == null ? null : entry.optJSONObject("params");
        JSONObject values = params == null ? new JSONObject() : params;
        IExperiment experiment = (key, def) -> values.has(key) ? values.opt(key) : def;
        return new sixtyfivebgjlulup() {
            @Override
            public boolean allow() {
                return allow;
            }

            @Override
            public IExperiment sixtyfiveglntfxsmb() {
                return experiment;
            }
        };
    }

    private static JSONObject settings() {
        String path = System.getProperty("apollo.settings", "stubs/apollo.json");
        try {
            return new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (NoSuchFileException e) {
            return new JSONObject();
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad toggle settings " + path, e);
        }
    }
}
