package com.peltelin.driver.sdk.util;

/**
 * Marks a process-wide resource held for the app's lifetime.
 */
public interface ManagedResource {
}
