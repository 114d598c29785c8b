package com.peltelin.driver.sdk;

/**
 * Holder of the SDK's remote-config key names.
 */
public interface SdkConfig {
}
