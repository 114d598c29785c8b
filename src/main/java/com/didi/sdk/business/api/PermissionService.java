package com.didi.sdk.business.api;

/**
 * The app's runtime permissions.
 */
public class PermissionService {
    private static final PermissionService INSTANCE = new PermissionService();

    public static PermissionService getInstance() {
        return INSTANCE;
    }
}
