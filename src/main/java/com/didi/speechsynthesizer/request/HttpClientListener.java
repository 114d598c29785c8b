package com.didi.speechsynthesizer.request;

/**
 * Hears of a ProxyHttpClient's work; the client keeps none.
 */
public interface HttpClientListener {
}
