package com.didi.sdk.business.api;

/**
 * The driver's order mode settings.
 */
public class ModeSettingsService {
    private static final ModeSettingsService INSTANCE = new ModeSettingsService();

    private final Config config = new Config();

    public static ModeSettingsService getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        /** The destination that the driver takes orders towards, when one is set. */
        public String directInfo;
    }
}
