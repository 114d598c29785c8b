/*
 * Hands out one permission checker per checker class, built by that class's factory the first time
 * it is asked for and then reused. The typed getters cast the stored checker to the scene
 * interfaces. requestPermission finds the checker named by the permission's getCheckerClz and
 * passes the request to it.
 */
package com.didi.sdk.business.api;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.permission.model.AbsPermission;
import com.didi.sdk.foundation.permission.model.CameraPermissionFactory;
import com.didi.sdk.foundation.permission.model.LocationPermissionFactory;
import com.didi.sdk.foundation.permission.model.PhoneInfoPermissionFactory;
import com.didi.sdk.foundation.permission.model.RecordPermissionFactory;
import com.didi.sdk.foundation.permission.model.SdCardPermissionFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

/**
 * The app's runtime permissions: one checker per checker class, made by its factory on first use
 * and kept, so that a checker's dialogs stay with it between requests.
 */
public class PermissionService implements PermissionServiceProvider {
    private static final PermissionService INSTANCE = new PermissionService();

    /**
     * Maps each of the five checker classes to its factory. Map.of makes the map immutable, and a
     * class outside these five has no factory, so checker throws a NullPointerException for it.
     */
    private static final Map<Class<?>, Function0<? extends AbsPermission>> FACTORIES = Map.of(
            com.didi.sdk.foundation.permission.model.CameraPermission.class, CameraPermissionFactory.INSTANCE,
            com.didi.sdk.foundation.permission.model.SdCardPermission.class, SdCardPermissionFactory.INSTANCE,
            com.didi.sdk.foundation.permission.model.PhoneInfoPermission.class, PhoneInfoPermissionFactory.INSTANCE,
            com.didi.sdk.foundation.permission.model.LocationPermission.class, LocationPermissionFactory.INSTANCE,
            com.didi.sdk.foundation.permission.model.RecordPermission.class, RecordPermissionFactory.INSTANCE);

    /**
     * Holds the checkers built so far, keyed by checker class. ConcurrentHashMap's computeIfAbsent
     * builds each checker at most once, even when calls come from several threads.
     */
    private final Map<Class<?>, AbsPermission> checkers = new ConcurrentHashMap<>();

    public static PermissionService getInstance() {
        return INSTANCE;
    }

    private AbsPermission checker(Class<?> type) {
        // The factory runs only when the class has no checker yet; later calls return the stored
        // one.
        return checkers.computeIfAbsent(type, t -> FACTORIES.get(t).invoke());
    }

    @Override
    public CameraPermission getCameraPermission() {
        // The cast needs the foundation CameraPermission checker to also implement this
        // interface's CameraPermission, or it throws ClassCastException; the four getters below
        // rely on the same rule.
        return (CameraPermission) checker(com.didi.sdk.foundation.permission.model.CameraPermission.class);
    }

    @Override
    public SdCardPermission getSdCardPermission() {
        return (SdCardPermission) checker(com.didi.sdk.foundation.permission.model.SdCardPermission.class);
    }

    @Override
    public PhoneInfoPermission getPhoneInfoPermission() {
        return (PhoneInfoPermission) checker(com.didi.sdk.foundation.permission.model.PhoneInfoPermission.class);
    }

    @Override
    public LocationPermission getLocationPermission() {
        return (LocationPermission) checker(com.didi.sdk.foundation.permission.model.LocationPermission.class);
    }

    @Override
    public RecordPermission getRecordPermission() {
        return (RecordPermission) checker(com.didi.sdk.foundation.permission.model.RecordPermission.class);
    }

    @Override
    public void requestPermission(FragmentActivity activity, Permission permission, @Nullable RequestCallback callback) {
        // The permission picks its checker. For example, a permission that names
        // LocationPermission reuses the same checker that getLocationPermission returns.
        checker(permission.getCheckerClz()).requestPermission(activity, permission, callback);
    }
}
