/*
 * Stand-in for the in-house download engine (outside code): what a download tells, on its worker
 * thread.
 */
package com.didichuxing.download.engine;

import java.io.File;

public interface DownloadListener {
    void onProgress(long current, long total);

    void onSuccess(File file);

    /** code is the HTTP status, or -1 when no answer came. */
    void onError(int code, String message);
}
