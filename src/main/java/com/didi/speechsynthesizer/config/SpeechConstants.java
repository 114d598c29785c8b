package com.didi.speechsynthesizer.config;

public final class SpeechConstants {
    public static final int DEFAULT_CONNECTION_TIMEOUT = 10000;
    public static final int DEFAULT_SO_TIMEOUT = 10000;
    /** An error that the server answers is reported as this plus its err_no. */
    public static final int SERVER_ERROR_START = 4000;
    /** The request reached no answer (no connection, a failed call or an answer that can't be read). */
    public static final int ERROR_REQUEST = 3001;
    /** The setting (system property) that holds the DES key the app shares with the synthesis server. */
    public static final String KEY_SETTING = "speech.key";

    private SpeechConstants() {
    }
}
