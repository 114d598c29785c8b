/*
 * Declares an empty package-private class that has no members.
 */
package com.didi.sdk.business.api.orderselector;

class OrderSelectorMarker {
}
