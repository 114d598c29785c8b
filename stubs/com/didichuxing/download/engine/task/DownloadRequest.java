/*
 * Stand-in for the in-house download engine (outside code): one download's URL, listener and
 * progress interval (ms). The engine takes the md5 and does not check it.
 */
package com.didichuxing.download.engine.task;

import com.didichuxing.download.engine.DownloadListener;

public final class DownloadRequest {
    private final Builder builder;

    private DownloadRequest(Builder builder) {
        this.builder = builder;
    }

    public String getUrl() {
        return builder.url;
    }

    public DownloadListener getListener() {
        return builder.listener;
    }

    public int getProgressInterval() {
        return builder.progressInterval;
    }

    public static final class Builder {
        private DownloadListener listener;
        private int progressInterval;
        private String url;
        private String md5;

        public Builder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setProgressInterval(int progressInterval) {
            this.progressInterval = progressInterval;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setMd5(String md5) {
            this.md5 = md5;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(this);
        }
    }
}
