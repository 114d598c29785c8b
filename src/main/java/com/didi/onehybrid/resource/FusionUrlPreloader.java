package com.didi.onehybrid.resource;

import android.content.Context;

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

    public synchronized void reset() {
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
