/*
 * Declares an empty package-private class with no members.
 */
package com.didi.sdk.business.api.broadorder;

class BroadOrderUtils {
}
