/*
 * Stand-in for the in-house download engine (outside code): one download at a time.
 */
package com.didichuxing.download.engine;

import com.didichuxing.download.engine.task.DownloadRequest;

public interface Downloader {
    void start(DownloadRequest request);

    void cancel();
}
