package com.didichuxing.upgrade.sixtyfivenwrehe;

import com.didichuxing.upgrade.util.UpgradeLog;

import java.io.File;

/**
 * Follows the download that an upgrade check started: times it from its start and, once the file
 * is verified, reports the success on a thread of its own.
 */
class DownloadStatusListener implements DownloadCallback {
    private static final String TAG = "UpgradeSDK";

    final UpgradeManager owner;

    DownloadStatusListener(UpgradeManager owner) {
        this.owner = owner;
    }

    @Override
    public void onStart() {
        owner.startTime = System.currentTimeMillis();
    }

    @Override
    public void onProgress(int percent) {
        UpgradeLog.d(TAG, "download " + percent + "%");
    }

    @Override
    public void onDownloadFinished() {
        UpgradeLog.d(TAG, "download finished");
    }

    @Override
    public void onError(int code, String msg) {
        UpgradeLog.e(TAG, "download error " + code + ": " + msg);
    }

    @Override
    public void onVerifyStart() {
        UpgradeLog.d(TAG, "verify");
    }

    @Override
    public void onFailed(int code) {
        UpgradeLog.e(TAG, "verify failed " + code);
    }

    @Override
    public void onComplete(File file) {
        new ReportThread(this, "upgrade_report").start();
    }
}
