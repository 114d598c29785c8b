/*
 * Stand-in for the in-house download engine (outside code): where downloads are kept, one file per
 * URL.
 */
package com.didichuxing.download.engine.task;

import java.io.File;

public final class DownloadStorage {
    private static final DownloadStorage INSTANCE = new DownloadStorage();

    private File dir;

    public static DownloadStorage getInstance() {
        return INSTANCE;
    }

    public void init(File dir) {
        dir.mkdirs();
        this.dir = dir;
    }

    /** The file that a download of {@code url} goes to. */
    public File fileFor(String url) {
        return new File(dir, Integer.toHexString(url.hashCode()) + ".download");
    }

    /** The downloaded file of {@code url}, or null when there is none. */
    public File getTargetFile(String url) {
        File file = fileFor(url);
        return file.exists() ? file : null;
    }
}
