/*
 * Keeps one FaceVerifyService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Face verification of the driver.
 */
public class FaceVerifyService {
    private static final FaceVerifyService INSTANCE = new FaceVerifyService();

    public static FaceVerifyService getInstance() {
        return INSTANCE;
    }
}
