package com.didichuxing.upgrade.sixtyfivenwrehe;

import com.didichuxing.upgrade.bean.UpgradeInfo;

import java.io.File;

/**
 * Turns the engine's callbacks into DownloadManager's messages: the progress in whole percent, each
 * percent once (lastPercent[0] holds the last one told), then finish and the file's check, or the
 * error.
 */
class DownloadTaskListener implements com.didichuxing.download.engine.DownloadListener {
    final DownloadManager manager;
    final int[] lastPercent;
    final UpgradeInfo info;

    DownloadTaskListener(DownloadManager manager, int[] lastPercent, UpgradeInfo info) {
        this.manager = manager;
        this.lastPercent = lastPercent;
        this.info = info;
    }

    @Override
    public void onProgress(long current, long total) {
        int percent = total > 0 ? (int) (current * 100 / total) : 0;
        if (percent != lastPercent[0]) {
            lastPercent[0] = percent;
            manager.sendMessage(DownloadManager.MSG_PROGRESS, percent, null);
        }
    }

    @Override
    public void onSuccess(File file) {
        manager.sendState(DownloadManager.MSG_FINISH);
        manager.onDownloadComplete(info, file);
    }

    @Override
    public void onError(int code, String message) {
        manager.sendMessage(DownloadManager.MSG_ERROR, code, message);
    }
}
