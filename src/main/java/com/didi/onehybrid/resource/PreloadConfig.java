package com.didi.onehybrid.resource;

/**
 * How a page is preloaded: how long its server may take to connect and to answer.
 */
public class PreloadConfig {
    public static final PreloadConfig DEFAULT = new PreloadConfig(10_000);

    final int timeoutMillis;

    public PreloadConfig(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
