package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import java.util.Map;

/**
 * Transfer engine to send events
 */
@com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
public interface TransferEngine {

    /**
     * Set event exchange mode
     */
    void setMode(int mode);

    /**
     * Add listener to the engine
     */
    void addListener(TransferListener listener);

    /**
     * Adds a receiver for plain string messages and errors, kept apart from the event callbacks of
     * TransferListener and TransferObserver.
     */
    void addMessageListener(MessageListener messageListener);

    /**
     * Add observer to the engine
     */
    void addObserver(TransferObserver observer);

    /**
     * Remove listener from the engine
     */
    void removeListener(TransferListener listener);

    /**
     * Remove observer from the engine
     */
    void removeObserver(TransferObserver observer);

    /**
     * Start the engine
     */
    void start();

    /**
     * Stop the engine
     */
    void stop();

    /**
     * Send an event
     */
    void sendEvent(int type, Map<String, String> params);
    /**
     * Post an event
     */
    void postEvent(int type, Map<String, String> params);
}
