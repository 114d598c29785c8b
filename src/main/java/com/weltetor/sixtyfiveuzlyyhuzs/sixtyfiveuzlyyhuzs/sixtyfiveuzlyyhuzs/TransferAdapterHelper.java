/*
 * Package-private empty class with no members; nothing outside this package can reference it.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

class TransferAdapterHelper {
}
