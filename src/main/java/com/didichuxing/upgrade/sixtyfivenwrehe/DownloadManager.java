/*
 * Process-wide download coordinator: startDownload hands a request to the download engine, and
 * onDownloadComplete verifies the file. When the package is not a full APK, it first builds a new
 * APK from a patch. Each outcome is posted as a message to a DownloadHandler on the main looper,
 * which updates the downloading flag and calls the listener. startDownload must run first, because
 * the completion path reads the context it stores.
 */
package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.didichuxing.upgrade.bean.UpgradeInfo;

import java.io.File;

public class DownloadManager {
    private static final String TAG = "UpgradeSDK_DownLoad";

    /**
     * Created lazily by getInstance using double-checked locking.
     */
    private static DownloadManager instance;

    /**
     * Message codes shared with DownloadHandler; several are also reused as arg1 codes on
     * MSG_FAILED.
     */
    static final int MSG_START = 1;
    static final int MSG_PROGRESS = 2;
    static final int MSG_FINISH = 3;
    static final int MSG_ERROR = 4;
    static final int MSG_PREPARE = 5;
    static final int MSG_FAILED = 6;
    static final int MSG_COMPLETE = 7;

    Context context;
    com.didichuxing.download.engine.Downloader downloader;
    DownloadCallback listener;
    private Handler handler;
    boolean downloading;

    private DownloadManager() {
        this.downloading = false;
        // Binding to the main looper makes every listener callback run on the main thread,
        // whichever thread sends the message.
        this.handler = new DownloadHandler(this, Looper.getMainLooper());
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            synchronized (DownloadManager.class) {
                if (instance == null) {
                    instance = new DownloadManager();
                }
            }
        }
        return instance;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void startDownload(Context context, UpgradeInfo info, DownloadCallback listener) {
        this.context = context;
        this.listener = listener;
        // Each call creates a new downloader, replacing the one that cancel would act on.
        downloader = new com.didichuxing.download.engine.DownloaderFactory(this.context).create();

        // A one-element array starting at 0, handed to the task listener by reference so the
        // listener can keep an updatable value between its callbacks.
        int[] lastPercent = {0};

        // 下载任务
        com.didichuxing.download.engine.task.DownloadRequest request
                = new com.didichuxing.download.engine.task.DownloadRequest.Builder()
                .setListener(new DownloadTaskListener(this, lastPercent, info))
                .setProgressInterval(100)
                .setUrl(info.downloadUrl)
                .setMd5(info.apkMd5).build();

        // Queued before downloader.start, so the start message comes ahead of any message sent
        // after it through the same handler.
        sendState(MSG_START);
        downloader.start(request);
    }

    public void cancel() {
        if (downloader != null) {
            downloader.cancel();
        }
    }

    /**
     * Example for a patch package: MSG_PREPARE, patch MD5 check, space check, create and clear
     * upgrade.apk, apply the patch, check the APK MD5, rename to the storage target, then
     * MSG_COMPLETE with the renamed file. A failed step sends MSG_FAILED instead.
     */
    final void onDownloadComplete(UpgradeInfo updateInfo, File file) {
        sendState(MSG_PREPARE);

        if (updateInfo.isFullApk) {
            // 下载完成后对文件进行校验
            boolean verify = com.didichuxing.upgrade.util.FileUtil.checkMd5(updateInfo.apkMd5, file);
            if (verify) {
                sendMessage(MSG_COMPLETE, 0, file);
            } else {
                sendMessage(MSG_FAILED, MSG_COMPLETE, null);
            }
            return;
        }
        // 校验补丁包 md5
        boolean verify = com.didichuxing.upgrade.util.FileUtil.checkMd5(updateInfo.patchMd5, file);
        if (!verify) {
            com.didichuxing.upgrade.util.UpgradeLog.e(TAG, "patch md5 = ");

            sendMessage(MSG_FAILED, MSG_FAILED, null);

            return;
        }
        // Requires room for packageSize before building the new APK; when there is not enough, the
        // downloaded patch is removed.
        if (!com.didichuxing.upgrade.util.StorageUtil.hasEnoughSpace(updateInfo.packageSize)) {
            sendMessage(MSG_FAILED, MSG_PREPARE, null);

            // 删除下载文件
            com.didichuxing.upgrade.util.FileUtil.deleteFile(file);

            com.didichuxing.upgrade.util.UpgradeLog.e(TAG, "文件空间不足");
            return;
        }

        com.didichuxing.download.engine.task.DownloadStorage dir = com.didichuxing.download.engine.task.DownloadStorage.getInstance();
        File newApk = com.didichuxing.upgrade.util.FileUtil.createFile(context, "upgrade.apk");
        if (newApk == null) {
            com.didichuxing.upgrade.util.UpgradeLog.e(TAG, "文件创建失败");

            sendMessage(MSG_FAILED, 9, null);
            return;
        }

        // Clears the freshly created file so applyPatch writes to a path with nothing left in it.
        com.didichuxing.upgrade.util.FileUtil.deleteFile(newApk);
        // 旧 apk 加补丁合成新 apk，再校验
        com.didichuxing.upgrade.util.FileUtil.applyPatch(context, file, newApk);
        // Checks the rebuilt APK against the full-package MD5, so a patch result that does not
        // match is reported as failed, not complete.
        verify = com.didichuxing.upgrade.util.FileUtil.checkMd5(updateInfo.apkMd5, newApk);
        if (!verify) {
            com.didichuxing.upgrade.util.UpgradeLog.e(TAG, "apk 文件md5 校验失败");

            sendMessage(MSG_FAILED, MSG_COMPLETE, null);

            com.didichuxing.upgrade.util.FileUtil.deleteFile(file);
            return;
        }

        // 重命名为下载目标文件，取不到目标文件时沿用原文件
        File res = dir.getTargetFile("");
        // With no target file, res equals newApk and renameTo targets its own path.
        if (res == null) {
            res = newApk;
        }

        if (newApk.renameTo(res)) {
            sendMessage(MSG_COMPLETE, 0, res);
        } else {
            com.didichuxing.upgrade.util.UpgradeLog.e(TAG, "apk 重新命名失败");

            sendMessage(MSG_FAILED, 4, null);
            return;
        }
    }

    // 发送不带参数的标记
    final void sendState(int state) {
        handler.sendEmptyMessage(state);
    }

    // 发送带参数的标记
    final void sendMessage(int type, int arg1, Object msg) {
        Message message = new Message();
        message.what = type;
        message.arg1 = arg1;
        message.obj = msg;
        handler.sendMessage(message);
    }
}
