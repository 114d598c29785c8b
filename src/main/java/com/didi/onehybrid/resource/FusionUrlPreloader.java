package com.didi.onehybrid.resource;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 预加载类
 *
 */
public class FusionUrlPreloader {

    private static final String TAG = "FusionUrlPreLoader";

    private static final short STATE_TAKEN = 202;
    private static final short STATE_IDLE = 201;

    private static final short STATE_DONE = 203;

    public static long lastUpdateTime = -1L;

    private static final Map<String, FusionUrlPreloader> PRELOADERS = new ConcurrentHashMap<>();

    private Context context;
    private String url;

    private PreloadConfig config = null;
    private PreloadSource preloadSource = null;
    private volatile int state = -1;
    private PreloadTask.PreloadResult result;


    public FusionUrlPreloader(Context context, String url) {
        this.context = context;
        this.url = url;

        // Static, so shared by all instances: it holds the creation time of the newest preloader.
        lastUpdateTime = System.currentTimeMillis();
        config = PreloadConfig.DEFAULT;
    }

    /**
     * Starts loading the page at url ahead, unless it is loading or waits to be taken; the web
     * view that loads url is given the result.
     */
    public static FusionUrlPreloader preload(Context context, String url) {
        FusionUrlPreloader preloader = PRELOADERS.get(url);
        if (preloader == null || preloader.state == STATE_TAKEN || preloader.state == STATE_IDLE) {
            preloader = new FusionUrlPreloader(context, url);
            PRELOADERS.put(url, preloader);
            preloader.start();
        }
        return preloader;
    }

    /** The preloader of the page at url, or null. */
    public static FusionUrlPreloader get(String url) {
        return PRELOADERS.get(url);
    }

    /** Loads the page on a worker thread: done with its result, or idle when it failed. */
    public synchronized void start() {
        reset();
        if (preloadSource == null) {
            preloadSource = new PreloadSource();
        }
        new Thread(new PreloadTask(url, config, preloadSource, this), TAG).start();
    }

    synchronized void onPreloaded(PreloadTask.PreloadResult result) {
        this.result = result;
        state = result != null ? STATE_DONE : STATE_IDLE;
    }

    public synchronized void reset() {
        result = null;
        state = -1;
    }

    /**
     * Marks the result as taken, so isFinished() returns false afterwards; repeated calls return
     * the same result.
     */
    public synchronized PreloadTask.PreloadResult takeResult() {
        state = STATE_TAKEN;
        return result;
    }

    public synchronized boolean isFinished() {
        // -1 表示尚未开始
        return state != -1 && state != STATE_TAKEN;
    }

    /**
     * Not synchronized; it reads the volatile state directly.
     */
    public boolean isDone() {
        return state == STATE_DONE;
    }

}
