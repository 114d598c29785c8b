/*
 * Empty non-instantiable holder; the private constructor stops any outside construction.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

public final class TransferUtils {

    private TransferUtils() {
    }
}
