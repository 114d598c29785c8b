/*
 * Callbacks added via TransferEngine.addListener for start, stop, numeric state changes and typed
 * events with string parameters.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import java.util.Map;

public interface TransferListener {

    void onStart();

    void onStop();

    void onStateChanged(int state);

    void onEvent(int eventType, Map<String, String> params);
}
