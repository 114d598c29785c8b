/*
 * Exposes fixed build metadata as compile-time constants, which the compiler inlines into callers,
 * so changing one means recompiling every user.
 */
package com.weltetor.offlinebuild;

public final class OfflineBuildInfo {

    public final static String commit = "";

    public final static String applicationId = "com.example.speechoffline";

    public final static String buildType = "release";

    public final static int versionCode = 1;

    public final static String versionName = "0.1.3";

    public final static boolean debug = false;

}
