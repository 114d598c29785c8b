/*
 * Event-only callback added through TransferEngine.addObserver, receiving an event type and string
 * parameters.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import java.util.Map;

public interface TransferObserver {

    void onEvent(int eventType, Map<String, String> params);
}
