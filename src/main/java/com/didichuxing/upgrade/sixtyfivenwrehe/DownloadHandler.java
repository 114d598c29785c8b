/*
 * Runs on the looper it is given and turns the download manager's message codes into listener
 * callbacks, keeping the manager's downloading flag in step. The start and progress codes set the
 * flag, the finish and error codes clear it, and the prepare, failed and complete codes leave it
 * unchanged.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.upgrade.util.FileUtil;

import java.io.File;

class DownloadHandler extends Handler {
    /**
     * Shared with the manager: this handler reads its listener and context and writes its
     * downloading flag.
     */
    final DownloadManager downloadManager;

    DownloadHandler(DownloadManager manager, Looper looper) {
        super(looper);
        downloadManager = manager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case DownloadManager.MSG_START:
                // The flag is set before the null check, so it tracks state even when no listener
                // is registered.
                downloadManager.downloading = true;
                if (downloadManager.listener != null) {
                    downloadManager.listener.onStart();
                }
                return;
            case DownloadManager.MSG_PROGRESS:
                downloadManager.downloading = true;
                if (downloadManager.listener != null) {
                    // arg1 carries the progress value sent by the manager.
                    downloadManager.listener.onProgress(msg.arg1);
                    return;
                }
                return;
            case DownloadManager.MSG_FINISH:
                downloadManager.downloading = false;
                if (downloadManager.listener != null) {
                    downloadManager.listener.onDownloadFinished();
                    return;
                }
                return;
            case DownloadManager.MSG_ERROR:
                downloadManager.downloading = false;
                if (downloadManager.listener != null) {
                    // arg1 is an error code and obj an error message string.
                    downloadManager.listener.onError(msg.arg1, (String) msg.obj);
                    return;
                }
                return;
            case DownloadManager.MSG_PREPARE:
                if (downloadManager.listener != null) {
                    downloadManager.listener.onVerifyStart();
                    return;
                }
                return;
            case DownloadManager.MSG_FAILED:
                if (downloadManager.listener != null) {
                    // arg1 holds the code the manager chose for the step that failed.
                    downloadManager.listener.onFailed(msg.arg1);
                    return;
                }
                return;
            case DownloadManager.MSG_COMPLETE:
                if (downloadManager.listener != null) {
                    File file = (File) msg.obj;
                    downloadManager.listener.onComplete(file);
                    // The APK path is saved only inside the listener check, after onComplete has
                    // run.
                    FileUtil.saveApkPath(downloadManager.context, file.getAbsolutePath());
                    return;
                }
                return;
            default:
                return;
        }
    }
}
