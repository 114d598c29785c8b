/*
 * Stand-in for the device-security collector SDK (outside code): its token, a digest of what
 * identifies the device build.
 */
package com.didichuxing.security.safecollector;

import android.os.Build;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class SecurityCollector {
    private SecurityCollector() {
    }

    /** The device's token: SHA-256 (hex) of its maker, model and build fingerprint. */
    public static String getToken() {
        String device = Build.MANUFACTURER + "|" + Build.MODEL + "|" + Build.FINGERPRINT;
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(device.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
