/*
 * Holds constants for this module's release build: application id, flavor, build type, version and
 * debug flag.
 */
package sdk.didi.com.m_omega;

public final class OmegaBuildConfig {
    public static final String FLAVOR = "";
    public static final String APPLICATION_ID = "sdk.didi.com.m_omega";
    public static final String BUILD_TYPE = "release";
    /**
     * Version code here is -1, not the 1 the sctx modules use.
     */
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
    // Fields from build type: release
    public static final boolean DEBUG = false;
}
