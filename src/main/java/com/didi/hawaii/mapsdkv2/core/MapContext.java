package com.didi.hawaii.mapsdkv2.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;

/**
 * One map: its native renderer and the render thread on which every native call is made, in the
 * order posted.
 */
public class MapContext {
    private final NativeBridge nativeBridge;
    private final ExecutorService renderer;
    private volatile Thread renderThread;

    public MapContext(NativeBridge nativeBridge) {
        this.nativeBridge = nativeBridge;
        renderer = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "map-render");
            thread.setDaemon(true);
            renderThread = thread;
            return thread;
        });
    }

    public NativeBridge getNativeBridge() {
        return nativeBridge;
    }

    /** Creates the overlay's native object on the render thread. */
    public void addOverlay(Overlay overlay) {
        post(overlay::prepareNative);
    }

    public void removeOverlay(Overlay overlay) {
        post(overlay::releaseNative);
    }

    public boolean isRenderThread() {
        return Thread.currentThread() == renderThread;
    }

    /** Runs the task on the render thread; null when the map can take no more tasks. */
    public Future<?> post(Runnable task) {
        try {
            return renderer.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }

    public <T> Future<T> post(Callable<T> task) {
        try {
            return renderer.submit(task);
        } catch (RejectedExecutionException e) {
            return null;
        }
    }
}
