package com.didi.onehybrid.resource;

import com.didi.sdk.logging.LoggerFactory;

import java.io.IOException;

/**
 * Loads one page from its source on a worker thread and hands the result, or null when it failed,
 * to its preloader.
 */
public class PreloadTask implements Runnable {
    private final String url;
    private final PreloadConfig config;
    private final PreloadSource source;
    private final FusionUrlPreloader preloader;

    PreloadTask(String url, PreloadConfig config, PreloadSource source, FusionUrlPreloader preloader) {
        this.url = url;
        this.config = config;
        this.source = source;
        this.preloader = preloader;
    }

    @Override
    public void run() {
        PreloadResult result = null;
        try {
            result = source.load(url, config);
        } catch (IOException e) {
            LoggerFactory.getLogger("FusionUrlPreLoader").warn("preload of " + url + " failed: " + e);
        }
        preloader.onPreloaded(result);
    }

    /** A preloaded page: what the web view is given in place of loading it. */
    public static class PreloadResult {
        public final String mimeType;
        public final String encoding;
        public final byte[] data;

        PreloadResult(String mimeType, String encoding, byte[] data) {
            this.mimeType = mimeType;
            this.encoding = encoding;
            this.data = data;
        }
    }
}
