/*
 * Constants giving the library name, its release build type and debug flag.
 */
package xcrash.util;

public final class XCrashBuildConfig {
    public static final String LIB_NAME = "xcrash.lib";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
}
