package com.didi.speechsynthesizer.config;

/**
 * Where the synthesis requests go.
 */
public class RequestConfig {
    public final String url;

    public RequestConfig(String url) {
        this.url = url;
    }
}
