/*
 * Stand-in for the in-house logging module (outside code): what the logger writes, where, and
 * who the driver is. Upload to the log server is not done here.
 */
package com.didi.sdk.logging;

import com.didi.sdk.logging.util.Supplier;

public final class LoggerConfig {
    String serverUrl;
    long totalFileSize;
    long maxFileSize;
    boolean debug;
    boolean uploadEnabled;
    Level fileLogLevel = Level.INFO;
    Level logcatLogLevel = Level.DEBUG;
    Supplier driverIdSupplier;
    Supplier driverNameSupplier;

    private LoggerConfig() {
    }

    public static final class Builder {
        private final LoggerConfig config = new LoggerConfig();

        public Builder setServerUrl(String url) {
            config.serverUrl = url;
            return this;
        }

        public Builder setTotalFileSize(long size) {
            config.totalFileSize = size;
            return this;
        }

        public Builder setMaxFileSize(long size) {
            config.maxFileSize = size;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setUploadEnabled(boolean enabled) {
            config.uploadEnabled = enabled;
            return this;
        }

        public Builder setFileLogLevel(Level level) {
            config.fileLogLevel = level;
            return this;
        }

        public Builder setLogcatLogLevel(Level level) {
            config.logcatLogLevel = level;
            return this;
        }

        public Builder setDriverIdSupplier(Supplier supplier) {
            config.driverIdSupplier = supplier;
            return this;
        }

        public Builder setDriverNameSupplier(Supplier supplier) {
            config.driverNameSupplier = supplier;
            return this;
        }

        public LoggerConfig build() {
            return config;
        }
    }
}
