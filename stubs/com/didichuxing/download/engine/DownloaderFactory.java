/*
 * Stand-in for the in-house download engine (outside code): a downloader that GETs the request's
 * URL over HTTP on a worker thread into the engine's storage, telling the progress at most once per
 * progress interval and when the last byte is in. A cancelled download stops and tells nothing.
 */
package com.didichuxing.download.engine;

import android.content.Context;

import com.didichuxing.download.engine.task.DownloadRequest;
import com.didichuxing.download.engine.task.DownloadStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloaderFactory {
    public DownloaderFactory(Context context) {
        DownloadStorage.getInstance().init(new File(context.getFilesDir(), "download"));
    }

    public Downloader create() {
        return new HttpDownloader();
    }

    private static final class HttpDownloader implements Downloader {
        private volatile boolean cancelled;

        @Override
        public void start(DownloadRequest request) {
            Thread thread = new Thread(() -> download(request), "download");
            thread.setDaemon(true);
            thread.start();
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        private void download(DownloadRequest request) {
            DownloadListener listener = request.getListener();
            File file = DownloadStorage.getInstance().fileFor(request.getUrl());
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
                try {
                    int status = connection.getResponseCode();
                    if (status != HttpURLConnection.HTTP_OK) {
                        listener.onError(status, "HTTP " + status);
                        return;
                    }
                    long total = connection.getContentLengthLong();
                    long current = 0;
                    long told = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            if (cancelled) {
                                return;
                            }
                            out.write(buffer, 0, n);
                            current += n;
                            long now = System.currentTimeMillis();
                            if (current == total || now - told >= request.getProgressInterval()) {
                                told = now;
                                listener.onProgress(current, total);
                            }
                        }
                    }
                } finally {
                    connection.disconnect();
                }
                listener.onSuccess(file);
            } catch (IOException e) {
                listener.onError(-1, e.toString());
            } finally {
                if (cancelled) {
                    file.delete();
                }
            }
        }
    }
}
