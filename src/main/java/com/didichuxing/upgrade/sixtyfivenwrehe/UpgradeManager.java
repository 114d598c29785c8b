package com.didichuxing.upgrade.sixtyfivenwrehe;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.didichuxing.upgrade.analytics.ReportKeys;
import com.didichuxing.upgrade.bean.UpgradeInfo;
import com.didichuxing.upgrade.net.UpgradeRequest;
import com.peltelin.driver.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 升级入口：检查新版本，有新版本时下载（全量 apk 或补丁）并校验，下载成功后上报
 */
public class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<String, Object> reportParams = new HashMap<>();
    boolean isRequesting;
    Context context;
    int ipVersion;
    long startTime;
    private UpgradeRequest request;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    /**
     * Checks once the main thread is free: a forced check when UpgradeConfig asks for one (it tells
     * the user of a failure or that the app is current), else a silent one.
     */
    public void init(Context context) {
        mainHandler.post(UpgradeConfig.isForceUpgrade
                ? new ForcedUpdateRunnable(this, context) : new SilentUpdateRunnable(this, context));
    }

    /**
     * Asks the upgrade service for a new version, unless a check is under way.
     */
    public void checkUpgrade(Context context, boolean force) {
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        this.context = context.getApplicationContext();
        ipVersion = UpgradeConfig.ipVersion;
        request = new UpgradeRequest(this.context);
        request.send(new ProgressListener(this, this.context, force));
    }

    /**
     * The check's answer: update type 0 means the app is current; else the new version is
     * downloaded, unless a download is under way.
     */
    static void handleProgress(UpgradeManager owner, Context context, int updateType, boolean showToast) {
        owner.isRequesting = false;
        if (updateType == 0) {
            if (showToast) {
                owner.mainHandler.post(() -> Toast.makeText(context, R.string.upgrade_newest, Toast.LENGTH_SHORT).show());
            }
            return;
        }
        DownloadManager downloadManager = DownloadManager.getInstance();
        if (downloadManager.isDownloading()) {
            return;
        }
        UpgradeInfo info = owner.request.getUpgradeInfo();
        owner.reportParams.clear();
        owner.reportParams.put(ReportKeys.VERSION_ID_KEY, info.versionName);
        owner.reportParams.put(ReportKeys.UPDATE_TYPE_KEY, updateType);
        owner.reportParams.put(ReportKeys.DOWNLOAD_TYPE_KEY, info.isFullApk ? "apk" : "patch");
        downloadManager.startDownload(context, info, new DownloadStatusListener(owner));
    }
}
