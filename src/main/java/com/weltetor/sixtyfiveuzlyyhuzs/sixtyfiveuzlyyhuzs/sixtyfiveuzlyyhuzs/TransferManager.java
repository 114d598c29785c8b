/*
 * Process-wide facade over one TransferEngine, looked up through the SPI service loader when the
 * singleton is first built. Every public method reads that engine via getEngine, does nothing when
 * it is null, and otherwise passes its arguments unchanged to the matching engine method, so
 * listeners, observers and mode are held by the engine.
 */
package com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs;

import java.util.Map;

/**
 * Transfer manager
 */
public class TransferManager {

    /**
     * Event type values; TYPE_1A and TYPE_1B are both 1, and TYPE_2A and TYPE_2 are both 2, so a
     * receiver cannot tell either pair apart.
     */
    public final static int TYPE_0 = 0;
    public final static int TYPE_1A = 1;
    public final static int TYPE_1B = 1;
    public final static int TYPE_2A = 2;
    public final static int TYPE_2 = 2;
    public final static int TYPE_3 = 3;
    public final static int TYPE_4 = 4;
    public final static int TYPE_5 = 5;
    public final static int TYPE_6 = 6;

    private static volatile TransferManager instance;

    /**
     * Assigned only in the constructor; if it is null, every forwarding method below returns
     * without doing anything.
     */
    private TransferEngine engine = null;

    /**
     * Runs once, from InstanceHolder's initialisation; if the lookup throws, the first getInstance
     * call fails with an initialisation error and later calls cannot create the instance either.
     */
    private TransferManager() {
        // Loads the engine implementation through the service loader
        engine = com.didichuxing.foundation.spi.ServiceLoader.load(TransferEngine.class)
                .get();
    }

    /**
     * The JVM initialises InstanceHolder on the first call only, so the engine lookup happens
     * lazily and concurrent first callers share one instance.
     */
    public static TransferManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public void sendEvent(int eventType, Map<String, String> eventParams) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.sendEvent(eventType, eventParams);
    }

    public void postEvent(int eventType, Map<String, String> eventParams) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.postEvent(eventType, eventParams);
    }

    public void registerObserver(TransferObserver observer) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.addObserver(observer);
    }

    public void unregisterObserver(TransferObserver observer) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.removeObserver(observer);
    }

    public void registerListener(TransferListener listener) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.addListener(listener);
    }

    public void unregisterListener(TransferListener listener) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.removeListener(listener);
    }

    public void stop() {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.stop();
    }

    public void start() {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.start();
    }

    public void setMode(final int type) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.setMode(type);
    }

    public void registerMessageListener(final MessageListener messageListener) {
        final TransferEngine engine = getEngine();
        if (null == engine) {
            return;
        }
        engine.addMessageListener(messageListener);
    }


    private TransferEngine getEngine() {
        return engine;
    }

    private static class InstanceHolder {
        static final TransferManager INSTANCE = new TransferManager();
    }
}
