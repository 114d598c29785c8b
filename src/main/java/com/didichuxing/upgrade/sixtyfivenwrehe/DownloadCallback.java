package com.didichuxing.upgrade.sixtyfivenwrehe;

import java.io.File;

/**
 * What a download tells, on the main thread (see DownloadHandler).
 */
public interface DownloadCallback {

    void onStart();

    void onProgress(int percent);

    void onDownloadFinished();

    void onError(int code, String msg);

    void onVerifyStart();

    /**
     * code: 4 rename failed, 5 not enough space, 6 patch md5, 7 apk md5, 9 apk file not created.
     */
    void onFailed(int code);

    void onComplete(File file);
}
