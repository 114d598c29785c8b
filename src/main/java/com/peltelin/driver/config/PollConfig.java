package com.peltelin.driver.config;

/**
 * How often the config poller asks for the driver's config: the config's "poll_interval" in
 * seconds, five minutes until the server says otherwise.
 */
public final class PollConfig {
    static final long DEFAULT_POLL_INTERVAL_SECONDS = 300;

    private static final PollConfig INSTANCE = new PollConfig();

    private PollConfig() {
    }

    public static PollConfig getInstance() {
        return INSTANCE;
    }

    /** The interval in milliseconds. */
    public long getPollInterval() {
        return DriverConfigStore.getInstance().getLong("poll_interval", DEFAULT_POLL_INTERVAL_SECONDS) * 1000;
    }
}
