/*
 * Speech algorithm build metadata as compile-time constants, inlined into calling classes, so
 * changing a value requires recompiling them.
 */
package com.weltetor.speechbuild;

public final class SpeechAlgBuildInfo {

    public final static String commit = "";

    public final static String applicationId = "com.example.speechalg";

    public final static String buildType = "release";

    public final static int versionCode = 1;

    public final static String versionName = "0.1.1";

    public final static boolean debug = false;

}
