/*
 * Holds constants describing this module's release build: application id, flavor, build type,
 * version code and name, and debug flag.
 */
package sctx.sdk.map.didi.com.driverenv;

/**
 * Callers get these static final values inlined at compile time.
 */
public final class DriverEnvBuildConfig {
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID = "sctx.sdk.map.didi.com.driverenv";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    // Fields from build type: release
    public static final boolean DEBUG = false;
}
