/*
 * Holder class that cannot be created, since its only constructor is private.
 */
package xcrash.util;

public final class XCrashUtils {

    private XCrashUtils() {
    }
}
