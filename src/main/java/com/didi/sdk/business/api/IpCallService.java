package com.didi.sdk.business.api;

/**
 * Calls to passengers over the network.
 */
public class IpCallService {
    private static final IpCallService INSTANCE = new IpCallService();

    public static IpCallService getInstance() {
        return INSTANCE;
    }
}
