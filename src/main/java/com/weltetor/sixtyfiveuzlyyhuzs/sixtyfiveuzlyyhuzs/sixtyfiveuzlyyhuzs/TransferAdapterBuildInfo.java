/*
 * Build metadata for the transfer adapter as compile-time constants; callers get these values
 * inlined, so edits take effect only after the callers are recompiled.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

public final class TransferAdapterBuildInfo {

    public final static String commit = "";

    public final static String applicationId = "com.example.loc.transfer.adapter";

    public final static String buildType = "release";

    public final static int versionCode = 1;

    public final static String versionName="1.0";

    public final static boolean debug = false;

}
