package com.didi.hawaii.mapsdkv2.core;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * An object drawn by the native renderer. Its native side is created by prepareNative and dropped
 * by releaseNative, both on the render thread; changes reach it as tasks posted there.
 */
public abstract class Overlay extends BaseOverlay {
    private static final int LEVEL_STEP = 10000;

    private final MapContext mapContext;
    public final NativeBridge nativeBridge;
    /** The renderer's id: -1 before prepareNative, -2 once released. */
    public int nativeId = -1;
    protected int nativeHandle;
    public int displayType;
    protected int zIndex;
    protected int level;
    protected float alpha;
    protected boolean shown;
    private volatile boolean ready;

    protected Overlay(MapContext mapContext, OverlayOptions options) {
        this.mapContext = mapContext;
        nativeBridge = mapContext.getNativeBridge();
        copyOptions(options);
    }

    public void applyOptions(OverlayOptions options) {
        copyOptions(options);
    }

    private void copyOptions(OverlayOptions options) {
        zIndex = options.zIndex;
        level = options.getLevel();
        alpha = options.alpha;
    }

    /** The options' type unless the overlay is shown as another type. */
    public static int resolveType(int displayType, int optionType) {
        return displayType != 0 ? displayType : optionType;
    }

    /** Draw order: by level first, then by z-index. */
    protected static int computeZIndex(int zIndex, int level) {
        return level * LEVEL_STEP + zIndex;
    }

    protected abstract void setVisibleInternal(boolean visible);

    public abstract void setAlpha(float alpha);

    public boolean isReady() {
        return ready;
    }

    protected void prepareNative() {
        ready = true;
    }

    protected void releaseNative() {
        ready = false;
    }

    /** Called on the render thread after the visibility has been applied. */
    public void applyVisibility(boolean visible) {
    }

    protected void updateVisible(boolean visible) {
        shown = visible;
        post(() -> {
            setVisibleInternal(visible);
            applyVisibility(visible);
        });
    }

    protected boolean isRenderThread() {
        return mapContext.isRenderThread();
    }

    protected Future<?> post(Runnable task) {
        return mapContext.post(task);
    }

    protected <T> Future<T> post(Callable<T> task) {
        return mapContext.post(task);
    }
}
