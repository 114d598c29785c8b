/*
 * Builds the upgrade check's parameters from UpgradeConfig and the installed package, sends them
 * through the UpgradeService that sixtyfivebuxav makes for ENDPOINT, and turns the answer into
 * Callback calls. A good answer's UpgradeInfo is stored before onProgress runs, so getUpgradeInfo
 * read inside onProgress already gives the new data. A failed check leaves the earlier upgradeInfo
 * unchanged.
 */
package com.didichuxing.upgrade.net;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didichuxing.foundation.rpc.sixtyfivebuxav;
import com.didichuxing.foundation.rpc.sixtyfivexdogyeker;
import com.didichuxing.upgrade.bean.UpgradeInfo;
import com.didichuxing.upgrade.sixtyfivenwrehe.UpgradeConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 升级检查请求：把本应用的包名和版本发给升级服务，取回升级信息
 */
public class UpgradeRequest {

    /**
     * The upgrade service, a path on the app's server.
     */
    public static final String ENDPOINT = "/upgrade";

    private final Context context;
    private final UpgradeService service;
    private UpgradeInfo upgradeInfo;

    public UpgradeRequest(Context context) {
        this.context = context;
        // One service is made per UpgradeRequest and reused by each send.
        service = new sixtyfivebuxav(context).sixtyfiveuzlyyhuzs(UpgradeService.class, ENDPOINT);
    }

    /**
     * The answer of the last check, null before one came.
     */
    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Sends the check; an answer tells onProgress(new version code, update type), an error errno or
     * no answer tells onFailure(errno, -1 for no answer).
     */
    public void send(final Callback callback) {
        // Extra parameters go in first, so the fixed keys below replace any extra entry with the
        // same name.
        Map<String, Object> params = new HashMap<>();
        if (UpgradeConfig.extraParams != null) {
            params.putAll(UpgradeConfig.extraParams);
        }
        params.put("app_key", UpgradeConfig.appKey);
        params.put("package", context.getPackageName());
        try {
            // If the app's own package info cannot be read, nothing is sent and the callback gets
            // -1, the same code as no answer.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            params.put("version_code", info.versionCode);
            params.put("version_name", info.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            callback.onFailure(-1);
            return;
        }
        service.check(params, new sixtyfivexdogyeker.sixtyfiveuzlyyhuzs_2<UpgradeResponse>() {
            @Override
            public void onSuccess(UpgradeResponse response) {
                // Only errno 0 with data counts as an answer; errno 0 without data calls
                // onFailure(0), a null response calls onFailure(-1).
                if (response == null || response.errno != 0 || response.data == null) {
                    callback.onFailure(response == null ? -1 : response.errno);
                    return;
                }
                // Stored before the callback so the listener can fetch the full info through
                // getUpgradeInfo.
                upgradeInfo = response.data;
                callback.onProgress(upgradeInfo.versionCode, upgradeInfo.updateType);
            }

            @Override
            public void onFailure(IOException e) {
                // Any transport error is reduced to -1; the exception itself is dropped.
                callback.onFailure(-1);
            }
        });
    }

    public interface Callback {

        void onProgress(int versionCode, int updateType);

        void onFailure(int errorCode);
    }

    interface UpgradeService extends sixtyfivexdogyeker {

        void check(Map<String, Object> params, sixtyfiveuzlyyhuzs_2<UpgradeResponse> callback);
    }

    static class UpgradeResponse {
        int errno;
        String errmsg;
        UpgradeInfo data;
    }
}
