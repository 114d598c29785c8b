/*
 * Stand-in for the push SDK's long connection (outside code; its server can't be had). There is no
 * network: connect() brings the link up at once, and frames come from send(...) in this process
 * (tests, the start command). While the link is up, a frame goes to the listener registered for
 * its type: a binary frame (message type, payload type, payload bytes) to a MessageListener, a
 * text frame (type, raw string) to a TextListener.
 */
package pushchannel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushChannel {

    /** Takes the binary frames of the message type it is registered for. */
    public interface MessageListener {
        void onMessage(int payloadType, byte[] payload);
    }

    /** Takes the text frames of the type it is registered for. */
    public interface TextListener {
        void onMessage(String message);
    }

    /** Told when the link comes up or drops. */
    public interface ConnectionListener {
        void onConnected();

        void onClosed(boolean kickedOff);
    }

    private static final Map<Integer, MessageListener> MESSAGE_LISTENERS = new ConcurrentHashMap<>();
    private static final Map<Integer, TextListener> TEXT_LISTENERS = new ConcurrentHashMap<>();
    private static volatile ConnectionListener connectionListener;
    private static volatile boolean connected;

    private PushChannel() {
    }

    /** Registers the listener for a message type, in place of any earlier one. */
    public static void register(int msgType, MessageListener listener) {
        MESSAGE_LISTENERS.put(msgType, listener);
    }

    /** Registers the listener for a text type, in place of any earlier one. */
    public static void register(int type, TextListener listener) {
        TEXT_LISTENERS.put(type, listener);
    }

    public static void connect(String host, int port, ConnectionListener listener) {
        connectionListener = listener;
        connected = true;
        listener.onConnected();
    }

    /** Drops the link; kickedOff as when the server closes it for another login. */
    public static void close(boolean kickedOff) {
        connected = false;
        ConnectionListener listener = connectionListener;
        if (listener != null) {
            listener.onClosed(kickedOff);
        }
    }

    public static boolean isConnected() {
        return connected;
    }

    /** Delivers a binary frame; false when the link is down or no one takes its type. */
    public static boolean send(int msgType, int payloadType, byte[] payload) {
        MessageListener listener = MESSAGE_LISTENERS.get(msgType);
        if (!connected || listener == null) {
            return false;
        }
        listener.onMessage(payloadType, payload);
        return true;
    }

    /** Delivers a text frame; false when the link is down or no one takes its type. */
    public static boolean send(int type, String message) {
        TextListener listener = TEXT_LISTENERS.get(type);
        if (!connected || listener == null) {
            return false;
        }
        listener.onMessage(message);
        return true;
    }
}
