/*
 * Stand-in for the location-transfer adapter (outside code), the engine that TransferManager loads.
 * No other side: while started, an event sent is handed at once, and an event posted is handed on
 * the main thread, to every observer and listener; while stopped, it is dropped and the message
 * listeners are told the error. Start and stop tell the listeners, with the state (1 started, 0
 * stopped).
 */
package loctransfer;

import android.os.Handler;
import android.os.Looper;

import com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.MessageListener;
import com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.TransferEngine;
import com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.TransferListener;
import com.weltetor.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.sixtyfiveuzlyyhuzs.TransferObserver;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationTransferEngine implements TransferEngine {
    private final List<TransferListener> listeners = new CopyOnWriteArrayList<>();
    private final List<TransferObserver> observers = new CopyOnWriteArrayList<>();
    private final List<MessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean started;
    private int mode;

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void addListener(TransferListener listener) {
        listeners.add(listener);
    }

    @Override
    public void addMessageListener(MessageListener messageListener) {
        messageListeners.add(messageListener);
    }

    @Override
    public void addObserver(TransferObserver observer) {
        observers.add(observer);
    }

    @Override
    public void removeListener(TransferListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void removeObserver(TransferObserver observer) {
        observers.remove(observer);
    }

    @Override
    public void start() {
        started = true;
        for (TransferListener listener : listeners) {
            listener.onStart();
            listener.onStateChanged(1);
        }
    }

    @Override
    public void stop() {
        started = false;
        for (TransferListener listener : listeners) {
            listener.onStop();
            listener.onStateChanged(0);
        }
    }

    @Override
    public void sendEvent(int type, Map<String, String> params) {
        if (!started) {
            for (MessageListener listener : messageListeners) {
                listener.onError("engine stopped, event " + type + " dropped (mode " + mode + ")");
            }
            return;
        }
        for (TransferObserver observer : observers) {
            observer.onEvent(type, params);
        }
        for (TransferListener listener : listeners) {
            listener.onEvent(type, params);
        }
    }

    @Override
    public void postEvent(int type, Map<String, String> params) {
        mainHandler.post(() -> sendEvent(type, params));
    }
}
