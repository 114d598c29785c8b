/*
 * Callbacks registered on a TransferEngine, which delivers plain messages and error text
 * separately.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

public interface MessageListener {

    void onMessage(String message);

    void onError(String message);
}
