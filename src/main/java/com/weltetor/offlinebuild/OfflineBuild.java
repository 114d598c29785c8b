/*
 * Holds no state or behaviour; the private constructor prevents instantiation from outside the
 * class.
 */
package com.weltetor.offlinebuild;

public final class OfflineBuild {

    private OfflineBuild() {
    }
}
