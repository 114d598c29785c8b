package com.didichuxing.apollo.sdk;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Points the toggle stand-in at a settings file of a test's own, and back at the default.
 */
public final class ToggleSettings {
    private ToggleSettings() {
    }

    public static void use(String json) throws Exception {
        File file = File.createTempFile("apollo", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        System.setProperty("apollo.settings", file.getPath());
    }

    public static void reset() {
        System.clearProperty("apollo.settings");
    }
}
