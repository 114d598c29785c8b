package com.didi.sdk.business.api;

/**
 * Where the app's backend is: its base URL is the setting (system property) "driver.server".
 */
public class RequestEnvService {
    public static final String SERVER_SETTING = "driver.server";

    private static final RequestEnvService INSTANCE = new RequestEnvService();

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /**
     * The base URL of the driver API (version 1), ending with a slash.
     */
    public String getApiV1DriverUrl() {
        return System.getProperty(SERVER_SETTING) + "/api/v1/driver/";
    }
}
