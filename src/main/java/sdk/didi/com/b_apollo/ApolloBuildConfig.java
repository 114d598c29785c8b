/*
 * Holds constants for this module's release build: application id, flavor, build type, version and
 * debug flag.
 */
package sdk.didi.com.b_apollo;

public final class ApolloBuildConfig {
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID = "sdk.didi.com.b_apollo";
    public static final String BUILD_TYPE = "release";
    /**
     * Unlike the version code 1 used by the sctx modules, this one is -1.
     */
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    // Fields from build type: release
    public static final boolean DEBUG = false;
}
