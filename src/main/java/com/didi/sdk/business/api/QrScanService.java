/*
 * Keeps one QrScanService, created when the class loads and returned by getInstance.
 */
package com.didi.sdk.business.api;

/**
 * Scanning QR codes.
 */
public class QrScanService {
    private static final QrScanService INSTANCE = new QrScanService();

    public static QrScanService getInstance() {
        return INSTANCE;
    }
}
