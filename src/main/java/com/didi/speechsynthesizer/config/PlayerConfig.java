package com.didi.speechsynthesizer.config;

import java.util.Map;

/**
 * A synthesis: the server to ask, the audio stream to play on and the parameters sent with the
 * text ("aue" the audio encoding, "3" for audio that MediaPlayer decodes, else 16 kHz PCM; "cod"
 * the text's charset).
 */
public class PlayerConfig {
    public final RequestConfig requestConfig;
    private final int streamType;
    private final Map<String, String> params;

    public PlayerConfig(RequestConfig requestConfig, int streamType, Map<String, String> params) {
        this.requestConfig = requestConfig;
        this.streamType = streamType;
        this.params = params;
    }

    public int getStreamType() {
        return streamType;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
